package com.lanrario.yidriver.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

/**
 * Binds the status bar placeholder and wires the back button and the four share options to
 * ShareActivity.onClick.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Each clicked view is kept in a field so unbind can detach its listener.
   */
  private View view7f080061;

  private View view7f0801a0;

  private View view7f08019e;

  private View view7f08019f;

  private View view7f0801a1;

  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // v_bar is looked up as a plain View, so any view type works there. ShareActivity still casts
    // its layout params.
    target.vTopBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vTopBar'");
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wx, "method 'onClick'");
    view7f0801a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_pyq, "method 'onClick'");
    view7f08019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "method 'onClick'");
    view7f08019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_zone, "method 'onClick'");
    view7f0801a1 = view;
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
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopBar = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity after unbind.
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f0801a0.setOnClickListener(null);
    view7f0801a0 = null;
    view7f08019e.setOnClickListener(null);
    view7f08019e = null;
    view7f08019f.setOnClickListener(null);
    view7f08019f = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
  }
}
