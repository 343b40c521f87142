/*
 * Connects the payment-summary screen to its layout. It fills the RecyclerView and the seven price
 * and mileage TextViews that onYuGuSuccess writes to, and it sends clicks on the back view and the
 * billing-rules row to the activity's onClick. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.lanrario.yidriver.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View backIvView;

  private View llJifeiguizeView;

  /**
   * The decor view is used as the search root, so the activity's content view must be set first.
   */
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.mrv = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mrv'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.price_total_tv, "field 'tvTotalPrice'", TextView.class);
    target.tvQibuPrice = Utils.findRequiredViewAsType(source, R.id.price_qibu_tv, "field 'tvQibuPrice'", TextView.class);
    target.tvQiBuTip = Utils.findRequiredViewAsType(source, R.id.qibu_tv, "field 'tvQiBuTip'", TextView.class);
    target.tvLiCheng = Utils.findRequiredViewAsType(source, R.id.licheng_tv, "field 'tvLiCheng'", TextView.class);
    target.tvLiChengPrice = Utils.findRequiredViewAsType(source, R.id.price_distance_tv, "field 'tvLiChengPrice'", TextView.class);
    target.tvQiBuTip2 = Utils.findRequiredViewAsType(source, R.id.qibu_tv2, "field 'tvQiBuTip2'", TextView.class);
    target.tvChaoLiCheng = Utils.findRequiredViewAsType(source, R.id.chao_qibu_tv, "field 'tvChaoLiCheng'", TextView.class);
    // Both clickable views share the activity's onClick, which chooses its action by view id.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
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
    PaySuccessActivity target = this.target;
    // A null target marks a binding that has already been cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrv = null;
    target.tvTotalPrice = null;
    target.tvQibuPrice = null;
    target.tvQiBuTip = null;
    target.tvLiCheng = null;
    target.tvLiChengPrice = null;
    target.tvQiBuTip2 = null;
    target.tvChaoLiCheng = null;

    // Detaching the listeners removes their captured reference to the activity before the view
    // fields are cleared.
    backIvView.setOnClickListener(null);
    backIvView = null;
    llJifeiguizeView.setOnClickListener(null);
    llJifeiguizeView = null;
  }
}
