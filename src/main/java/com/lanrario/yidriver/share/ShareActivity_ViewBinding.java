/*
 * Binds ShareActivity to its layout. It stores the top spacer view in the activity and attaches a
 * debouncing click listener to each of the five click targets: back, WeChat, Moments, QQ and
 * QZone. Every listener forwards to the activity's one onClick, which tells the buttons apart by
 * view id. unbind clears the spacer field, detaches each listener and drops its own views, after
 * which a second call fails.
 */
package com.lanrario.yidriver.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View backIvView;

  private View llShareWxView;

  private View llSharePyqView;

  private View llShareQqView;

  private View llShareZoneView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // The decor view is used as the search root, so the bars and buttons are found anywhere in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The plain findRequiredView is used with no type check, because the field is declared as
    // View; it still throws if v_bar is absent.
    target.vTopBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vTopBar'");
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // This listener and the four below it all call the same onClick, so adding a button means
    // handling its id there as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wx, "method 'onClick'");
    llShareWxView = view;
    // Debouncing drops a second tap that arrives while the first is still being dispatched, so one
    // tap opens one share flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_pyq, "method 'onClick'");
    llSharePyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "method 'onClick'");
    llShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_zone, "method 'onClick'");
    llShareZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // target is nulled right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the activity release its spacer view once bindings are gone.
    target.vTopBar = null;

    // Each clickable view lets go of its listener, which referenced the activity, before its field
    // is cleared.
    backIvView.setOnClickListener(null);
    backIvView = null;
    llShareWxView.setOnClickListener(null);
    llShareWxView = null;
    llSharePyqView.setOnClickListener(null);
    llSharePyqView = null;
    llShareQqView.setOnClickListener(null);
    llShareQqView = null;
    llShareZoneView.setOnClickListener(null);
    llShareZoneView = null;
  }
}
