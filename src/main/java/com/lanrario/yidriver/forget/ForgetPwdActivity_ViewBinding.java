/*
 * Wires ForgetPwdActivity's views. The constructor finds the phone and code inputs and the
 * get-code text view inside the source view. It routes clicks on get-code, back and next to the
 * activity's onClick through debouncing listeners. unbind undoes all of this.
 */
package com.lanrario.yidriver.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View getCodeTvView;

  private View backIvView;

  private View nextBtView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'etCode'", EditText.class);
    // Each find is required: a missing id or a wrong type throws, and the message names the field
    // or method.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.get_code_tv, "field 'tvGetCode'", TextView.class);
    // Kept so that unbind can clear its listener later.
    getCodeTvView = view;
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
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onClick'");
    nextBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;

    // Clearing the listeners stops the views from holding references to the activity.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;
  }
}
