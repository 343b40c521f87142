/*
 * Binds MineOrderActivity's views by id. The constructor assigns the list and refresh layout into
 * the activity's fields and routes back-button clicks to the activity's onClick. unbind nulls
 * those fields and removes the listener, and may run only once per binding.
 */
package com.lanrario.yidriver.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrario.yidriver.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  private View backIvView;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineOrderActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.refreshLayout = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
