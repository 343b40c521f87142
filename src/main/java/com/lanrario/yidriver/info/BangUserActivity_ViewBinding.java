/*
 * Connects BangUserActivity's annotated fields and its three click targets to views in a layout
 * hierarchy. The constructor looks up each required view by id, assigns the typed fields, and
 * wires debouncing listeners on get_code_tv, back_iv and tv_confirm that all call onClick. unbind
 * nulls the fields and detaches those listeners, and it throws if called a second time.
 */
package com.lanrario.yidriver.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.yidriver.R;

public class BangUserActivity_ViewBinding implements Unbinder {
  private BangUserActivity target;

  private View backIvView;

  private View getCodeTvView;

  private View tvConfirmView;

  public BangUserActivity_ViewBinding(BangUserActivity target) {
    // Searches from the window's decor view, so the content view must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BangUserActivity_ViewBinding(final BangUserActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // get_code_tv is both a field and a click target. It is found once, cast to TextView for
    // tvCode, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.get_code_tv, "field 'tvCode'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BangUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvName = null;
    target.ivHead = null;

    // Each saved click view is detached and dropped, so the bound views no longer hold the
    // activity through their listeners.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
