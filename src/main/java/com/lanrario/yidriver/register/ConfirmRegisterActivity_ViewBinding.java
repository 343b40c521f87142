/*
 * Connects ConfirmRegisterActivity's three fields to its layout views and routes clicks on the
 * back, next and two agreement views to its onClick. Views are looked up under the given root,
 * which by default is the window's decor view. A missing view or one of the wrong type fails in
 * the constructor. unbind clears the fields and listeners, and it may run only once.
 */
package com.lanrario.yidriver.register;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class ConfirmRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private ConfirmRegisterActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener later.
   */
  private View viewBack;

  private View viewNext;

  private View viewXieyi1;

  private View viewXieyi2;

  public ConfirmRegisterActivity_ViewBinding(ConfirmRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmRegisterActivity_ViewBinding(final ConfirmRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has another type, naming the field in its message.
    target.llXieYi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieYi'", LinearLayout.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'etPwd2'", EditText.class);
    // Lookups that only serve a click handler name the method instead of a field in their error
    // message.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBack = view;
    // A debouncing listener ignores clicks that come too soon after the previous one, then
    // forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_tv1, "method 'onClick'");
    viewXieyi1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_tv2, "method 'onClick'");
    viewXieyi2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmRegisterActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llXieYi = null;
    target.etPwd1 = null;
    target.etPwd2 = null;

    // Removing the listeners drops their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewXieyi1.setOnClickListener(null);
    viewXieyi1 = null;
    viewXieyi2.setOnClickListener(null);
    viewXieyi2 = null;
  }
}
