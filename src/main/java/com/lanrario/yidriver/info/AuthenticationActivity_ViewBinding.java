/*
 * Connects AuthenticationActivity's annotated fields and back-button handler to views in a layout
 * hierarchy. The constructor finds each required view by id, checks its type and stores it in the
 * activity's field. It also hooks a debouncing click listener on back_iv that forwards to onClick.
 * unbind reverses this by nulling the fields and removing the listener; it must follow
 * construction and may run only once.
 */
package com.lanrario.yidriver.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.yidriver.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View backIvView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups throw.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.idCard1 = Utils.findRequiredViewAsType(source, R.id.id_card_iv1, "field 'idCard1'", RoundedImageView.class);
    target.idCard2 = Utils.findRequiredViewAsType(source, R.id.id_card_iv2, "field 'idCard2'", RoundedImageView.class);
    target.idCard3 = Utils.findRequiredViewAsType(source, R.id.id_card_iv3, "field 'idCard3'", RoundedImageView.class);
    target.idCard4 = Utils.findRequiredViewAsType(source, R.id.id_card_iv4, "field 'idCard4'", RoundedImageView.class);
    target.idCard5 = Utils.findRequiredViewAsType(source, R.id.id_card_iv5, "field 'idCard5'", RoundedImageView.class);
    target.idCard6 = Utils.findRequiredViewAsType(source, R.id.id_card_iv6, "field 'idCard6'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'tvUserName'", TextView.class);
    target.tvSexName = Utils.findRequiredViewAsType(source, R.id.user_sex_tv, "field 'tvSexName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.user_city_tv, "field 'tvCity'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.user_level_tv, "field 'tvLevel'", TextView.class);
    target.tvLianXiRen = Utils.findRequiredViewAsType(source, R.id.user_lianxiren_tv, "field 'tvLianXiRen'", TextView.class);
    target.tvLianXiRenPhone = Utils.findRequiredViewAsType(source, R.id.user_lianxiren_phone_tv, "field 'tvLianXiRenPhone'", TextView.class);
    // The view is kept in backIvView only so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idCard1 = null;
    target.idCard2 = null;
    target.idCard3 = null;
    target.idCard4 = null;
    target.idCard5 = null;
    target.idCard6 = null;
    target.tvUserName = null;
    target.tvSexName = null;
    target.tvCity = null;
    target.tvLevel = null;
    target.tvLianXiRen = null;
    target.tvLianXiRenPhone = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
