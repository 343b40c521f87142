/*
 * Connects PhoneCodeActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each view by id, assigns the four fields and attaches one listener to each
 * of the five clickable views. unbind later reverses all of it. The clickable views are kept in
 * fields only so that unbind can detach their listeners.
 */
package com.lanrario.yidriver.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  private View timeDownView;

  private View backView;

  private View loginView;

  private View xieyiTv1View;

  private View xieyiTv2View;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCodeActivity_ViewBinding(final PhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'tvPhone'", TextView.class);
    target.fourCodeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'fourCodeView'", FourCodeView.class);
    // The resend label is both a field and a click target, so it is looked up once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.time_down_tv, "field 'tvTimeDown' and method 'onClick'");
    target.tvTimeDown = Utils.castView(view, R.id.time_down_tv, "field 'tvTimeDown'", TextView.class);
    timeDownView = view;
    // Each listener forwards to the single onClick, which switches on the view id; the debouncing
    // base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llXieYi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieYi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_tv1, "method 'onClick'");
    xieyiTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_tv2, "method 'onClick'");
    xieyiTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCodeActivity target = this.target;
    // A second call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.fourCodeView = null;
    target.tvTimeDown = null;
    target.llXieYi = null;

    // Detaching the listeners and dropping the references stops the views and the anonymous
    // listeners from holding the activity after unbind.
    timeDownView.setOnClickListener(null);
    timeDownView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    xieyiTv1View.setOnClickListener(null);
    xieyiTv1View = null;
    xieyiTv2View.setOnClickListener(null);
    xieyiTv2View = null;
  }
}
