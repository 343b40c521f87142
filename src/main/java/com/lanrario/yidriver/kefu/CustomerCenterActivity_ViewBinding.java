/*
 * Connects CustomerCenterActivity to its inflated layout. It looks up the tab layout and the pager
 * into the activity's fields and sends clicks on the back and contact views to the activity's
 * onClick. It keeps both clickable views so that unbind can take their listeners off again.
 */
package com.lanrario.yidriver.kefu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanrario.yidriver.R;

public class CustomerCenterActivity_ViewBinding  implements Unbinder{
    private CustomerCenterActivity target;

  private View backIvView;

  private View tvLianxiView;



  public CustomerCenterActivity_ViewBinding(CustomerCenterActivity target) {
    // The window's decor view is used as the root, so this constructor only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }
  
  public CustomerCenterActivity_ViewBinding(CustomerCenterActivity target, View source) {
    this.target = target;

    // This throws if the id is missing or the view has the wrong type. The quoted text names the
    // field in that error.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.slid_tab, "field 'mTab'", SlidingTabLayout.class);
    target.mPager =Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);

    View view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // The debouncing listener drops clicks that come in quick succession. Both listeners pass the
    // clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_lianxi, "method 'onClick'");
    tvLianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerCenterActivity target = this.target;
    // Unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mPager = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    tvLianxiView.setOnClickListener(null);
    tvLianxiView = null;
  }
}
