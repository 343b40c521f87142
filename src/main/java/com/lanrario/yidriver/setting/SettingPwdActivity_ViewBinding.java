/*
 * Binds SettingPwdActivity to its layout. It finds the three password EditTexts and stores them in
 * the activity, then attaches one debouncing click listener to each of the back, forget and next
 * views, and every listener forwards to the activity's single onClick. The clicked views are kept
 * in fields so that unbind can detach their listeners and drop every reference to the activity.
 */
package com.lanrario.yidriver.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class SettingPwdActivity_ViewBinding implements Unbinder {
  private SettingPwdActivity target;

  private View backIvView;

  private View forgetTvView;

  private View nextBtView;

  public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
    // quoted text names the field in that error.
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.pwd_et1, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.pwd_et2, "field 'etPwd2'", EditText.class);
    target.etPwd3 = Utils.findRequiredViewAsType(source, R.id.pwd_et3, "field 'etPwd3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap on next_bt does not call changePwd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "method 'onClick'");
    forgetTvView = view;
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
    SettingPwdActivity target = this.target;
    // this.target is cleared at once, so a second unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd1 = null;
    target.etPwd2 = null;
    target.etPwd3 = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    backIvView.setOnClickListener(null);
    backIvView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;
  }
}
