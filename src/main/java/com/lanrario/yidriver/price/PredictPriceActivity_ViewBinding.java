/*
 * Connects PredictPriceActivity to its layout. The constructor looks up ten views by id into the
 * activity's fields and routes taps on the back view and the fee-rules entry to onClick, and
 * unbind clears all of them. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.lanrario.yidriver.price;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class PredictPriceActivity_ViewBinding implements Unbinder {
  private PredictPriceActivity target;

  private View backIvView;

  private View llJifeiguizeView;

  public PredictPriceActivity_ViewBinding(PredictPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PredictPriceActivity_ViewBinding(final PredictPriceActivity target, View source) {
    this.target = target;

    View view;

    // Each lookup throws if the id is missing or the view is not of the requested type, naming the
    // field in the message. A layout mismatch therefore surfaces at bind time rather than on first
    // use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);

    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.title_tv1, "field 'tvTitle1'", TextView.class);

    target.mrv = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mrv'", RecyclerView.class);

    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.price_total_tv, "field 'tvTotalPrice'", TextView.class);

    target.tvQibuPrice = Utils.findRequiredViewAsType(source, R.id.price_qibu_tv, "field 'tvQibuPrice'", TextView.class);

    target.tvQiBuTip = Utils.findRequiredViewAsType(source, R.id.qibu_tv, "field 'tvQiBuTip'", TextView.class);

    target.tvLiCheng = Utils.findRequiredViewAsType(source, R.id.licheng_tv, "field 'tvLiCheng'", TextView.class);

    target.tvLiChengPrice = Utils.findRequiredViewAsType(source, R.id.price_distance_tv, "field 'tvLiChengPrice'", TextView.class);

    target.tvQiBuTip2 = Utils.findRequiredViewAsType(source, R.id.qibu_tv2, "field 'tvQiBuTip2'", TextView.class);

    target.tvChaoLiCheng = Utils.findRequiredViewAsType(source, R.id.chao_qibu_tv, "field 'tvChaoLiCheng'", TextView.class);

    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // Both click views get a listener that forwards the tapped view to onClick, which switches on
    // its id. Adding a clickable view means adding a case there as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_jifeiguize, "method 'onClick'");
    llJifeiguizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PredictPriceActivity target = this.target;
    // Unbinding twice throws; target is cleared first so that any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitle1 = null;
    target.mrv = null;
    target.tvTotalPrice = null;
    target.tvQibuPrice = null;
    target.tvQiBuTip = null;
    target.tvLiCheng = null;
    target.tvLiChengPrice = null;
    target.tvQiBuTip2 = null;
    target.tvChaoLiCheng = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    llJifeiguizeView.setOnClickListener(null);
    llJifeiguizeView = null;
  }
}
