/*
 * Connects ChongZhiActivity's bound fields and its onClick handler to the layout views, and later
 * disconnects them. The constructor finds each view by id in source and stores it into the
 * activity field. For the eight clickable ids it also keeps its own reference so unbind can remove
 * the listener. All eight route to the single target.onClick, which switches on the view id.
 * unbind clears target first, so a second call throws.
 */
package com.lanrario.yidriver.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class ChongZhiActivity_ViewBinding implements Unbinder {
  private ChongZhiActivity target;

  /**
   * Held only so unbind can detach listeners; the four price views are also activity fields, while
   * the other four clickable views are not.
   */
  private View tvPrice100View;
  private View tvPrice200View;
  private View tvPrice300View;
  private View tvPrice400View;
  private View backIvView;
  private View btnPayView;
  private View flPayZfbView;
  private View flPayWxView;

  public ChongZhiActivity_ViewBinding(ChongZhiActivity target) {
    // Without a source view, lookups run against the window's decor view, so the content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChongZhiActivity_ViewBinding(final ChongZhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, reporting the given
    // description, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_price_100, "field 'tvPrice100' and method 'onClick'");
    target.tvPrice100 = Utils.castView(view, R.id.tv_price_100, "field 'tvPrice100'", TextView.class);
    tvPrice100View = view;
    // Debounced listener: a click that arrives right after another, before the posted re-enable
    // runs, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_200, "field 'tvPrice200' and method 'onClick'");
    target.tvPrice200 = Utils.castView(view, R.id.tv_price_200, "field 'tvPrice200'", TextView.class);
    tvPrice200View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_300, "field 'tvPrice300' and method 'onClick'");
    target.tvPrice300 = Utils.castView(view, R.id.tv_price_300, "field 'tvPrice300'", TextView.class);
    tvPrice300View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_400, "field 'tvPrice400' and method 'onClick'");
    target.tvPrice400 = Utils.castView(view, R.id.tv_price_400, "field 'tvPrice400'", TextView.class);
    tvPrice400View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only read or updated, never clicked, so no listener reference is stored for
    // them.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb_select, "field 'ivZfb'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx_select, "field 'ivWx'", ImageView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'tvPayMoney'", TextView.class);
    // Click-only views; the description names just the method because no activity field is bound
    // to them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pay_zfb, "method 'onClick'");
    flPayZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pay_wx, "method 'onClick'");
    flPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChongZhiActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice100 = null;
    target.tvPrice200 = null;
    target.tvPrice300 = null;
    target.tvPrice400 = null;
    target.etInput = null;
    target.ivZfb = null;
    target.ivWx = null;
    target.tvPayMoney = null;

    // Each stored view loses its listener so the anonymous callback, which captures the activity,
    // is no longer reachable from the view.
    tvPrice100View.setOnClickListener(null);
    tvPrice100View = null;
    tvPrice200View.setOnClickListener(null);
    tvPrice200View = null;
    tvPrice300View.setOnClickListener(null);
    tvPrice300View = null;
    tvPrice400View.setOnClickListener(null);
    tvPrice400View = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    flPayZfbView.setOnClickListener(null);
    flPayZfbView = null;
    flPayWxView.setOnClickListener(null);
    flPayWxView = null;
  }
}
