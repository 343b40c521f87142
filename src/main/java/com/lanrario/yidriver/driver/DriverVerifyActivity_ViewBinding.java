/*
 * Connects DriverVerifyActivity's annotated fields to views in its layout and routes clicks on
 * next_bt and back_iv to its onClick. The constructor looks up each view and attaches debouncing
 * listeners. unbind reverses this and may be called only once.
 */
package com.lanrario.yidriver.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class DriverVerifyActivity_ViewBinding implements Unbinder {
  private DriverVerifyActivity target;

  private View tvNextView;

  private View backIvView;

  public DriverVerifyActivity_ViewBinding(DriverVerifyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DriverVerifyActivity_ViewBinding(final DriverVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.ivVertify = Utils.findRequiredViewAsType(source, R.id.iv_vertify, "field 'ivVertify'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    // One lookup serves both the tvNext field and the click binding; the view is kept in
    // tvNextView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.next_bt, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverVerifyActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVertify = null;
    target.tvStatus = null;
    target.tvStatus2 = null;
    target.tvNext = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
