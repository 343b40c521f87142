/*
 * Wires UserInfoActivity's four profile views and five clickable rows from the inflated layout,
 * and unbind undoes the wiring. The constructor looks up each view by id and assigns it to the
 * activity's fields. Every click is sent to the activity's single onClick, which tells rows apart
 * by view id. The row views are also kept in this object so unbind can remove their listeners.
 */
package com.lanrario.yidriver.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.yidriver.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private UserInfoActivity target;

  /**
   * Kept only so unbind can detach this row's listener.
   */
  private View backIvView;

  private View flAdminView;

  private View flNicknameView;

  private View flAttestationView;

  private View flHeadView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or has a different view type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'ivHead'", RoundedImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'tvNickName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not, for example, start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_admin, "method 'onClick'");
    flAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_nickname, "method 'onClick'");
    flNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_attestation, "method 'onClick'");
    flAttestationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_head, "method 'onClick'");
    flHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners releases the views and the activity for garbage collection.
    target.ivHead = null;
    target.tvPhone = null;
    target.tvNickName = null;
    target.tvStatus = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    flAdminView.setOnClickListener(null);
    flAdminView = null;
    flNicknameView.setOnClickListener(null);
    flNicknameView = null;
    flAttestationView.setOnClickListener(null);
    flAttestationView = null;
    flHeadView.setOnClickListener(null);
    flHeadView = null;
  }
}
