/*
 * Connects PhoneLoginActivity's phone input field and four click targets to the layout, routing
 * each click through a debouncing listener to the activity's onClick. unbind detaches the
 * listeners and clears the field so that nothing keeps the activity reachable.
 */
package com.lanrario.yidriver.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View nextView;

  private View adminView;

  private View registerView;

  private View wxLoginView;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // The two-argument constructor searches from the window's decor view, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws at bind time, and the quoted description names the field or method
    // that needed it.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'etPhone'", EditText.class);
    // Clickable views are stored only so unbind can remove their listeners; no field on the
    // activity refers to them.
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.admin_tv, "method 'onClick'");
    adminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_iv, "method 'onClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;

    nextView.setOnClickListener(null);
    nextView = null;
    adminView.setOnClickListener(null);
    adminView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}
