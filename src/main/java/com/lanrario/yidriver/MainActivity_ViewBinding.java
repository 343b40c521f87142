/*
 * Connects MainActivity's views to its fields and its click handler, and disconnects them again.
 * The two-argument constructor looks up each required view under the given root and assigns twelve
 * of them to the activity's fields. It routes clicks on fourteen views to the activity's single
 * onClick(View). The one-argument constructor searches the window's decor view, so the activity's
 * layout must already be set. Views that only take clicks are kept in this class's own fields and
 * never reach the activity. unbind works once per binding, and a second call throws.
 */
package com.lanrario.yidriver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.yidriver.view.RippleView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * Click targets held here so unbind can detach their listeners. Only robTvView and userMoneyView
   * are also given to the activity, as tvRobBt and tvUserMoney.
   */
  private View robTvView;
  private View userMoneyView;
  private View openOffIvView;
  private View msgIvView;
  private View userInfoVView;
  private View llOrderView;
  private View llAddrView;
  private View llKefuView;
  private View llSetView;
  private View flShareView;
  private View flDriverView;
  private View createTvView;
  private View flWaterView;
  private View btnChongzhiView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window as the search root, so any id in the activity's layout can be found.
    // Calling this before the content view is set makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when the id is absent from source, and its message names the
    // quoted field. The AsType variants also check the view's class. A layout that drops or
    // retypes one of these views fails here, during binding, rather than at first use.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.vTopBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vTopBar'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'ivHead'", RoundedImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'tvPhone'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast. That way the
    // activity's field and the click listener refer to the same view object.
    view = Utils.findRequiredView(source, R.id.rob_tv, "field 'tvRobBt' and method 'onClick'");
    target.tvRobBt = Utils.castView(view, R.id.rob_tv, "field 'tvRobBt'", TextView.class);
    robTvView = view;
    // Every listener forwards to the one onClick(View), which must tell the sources apart by the
    // clicked view passed as p0. The debouncing base class ignores rapid repeat clicks before
    // doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", LinearLayout.class);
    target.llTopMoneyContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_money_container, "field 'llTopMoneyContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_money, "field 'tvUserMoney' and method 'onClick'");
    target.tvUserMoney = Utils.castView(view, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    userMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRipView = Utils.findRequiredViewAsType(source, R.id.ripview, "field 'mRipView'", RippleView.class);
    target.vMsg = Utils.findRequiredView(source, R.id.v_msg, "field 'vMsg'");
    target.tvToDayOrderMoney = Utils.findRequiredViewAsType(source, R.id.today_order_money_tv, "field 'tvToDayOrderMoney'", TextView.class);
    target.tvToDayNum = Utils.findRequiredViewAsType(source, R.id.today_order_num_tv, "field 'tvToDayNum'", TextView.class);
    // From here on the views are click-only. They are found with only a 'method' description, kept
    // in this class, and never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.open_off_iv, "method 'onClick'");
    openOffIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_iv, "method 'onClick'");
    msgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_v, "method 'onClick'");
    userInfoVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addr, "method 'onClick'");
    llAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onClick'");
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'onClick'");
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "method 'onClick'");
    flShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_driver, "method 'onClick'");
    flDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_tv, "method 'onClick'");
    createTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_water, "method 'onClick'");
    flWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "method 'onClick'");
    btnChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call stops at the check above.
    this.target = null;

    // Drops the activity's references to the view tree. Code in the activity that reads these
    // fields after unbinding gets null.
    target.mDrawer = null;
    target.vTopBar = null;
    target.ivHead = null;
    target.tvPhone = null;
    target.tvRobBt = null;
    target.llTopContainer = null;
    target.llTopMoneyContainer = null;
    target.tvUserMoney = null;
    target.mRipView = null;
    target.vMsg = null;
    target.tvToDayOrderMoney = null;
    target.tvToDayNum = null;

    // Each listener captures target, so the listeners are removed before the references are
    // dropped. Otherwise a view that outlives the binding would still reach the activity through
    // its listener.
    robTvView.setOnClickListener(null);
    robTvView = null;
    userMoneyView.setOnClickListener(null);
    userMoneyView = null;
    openOffIvView.setOnClickListener(null);
    openOffIvView = null;
    msgIvView.setOnClickListener(null);
    msgIvView = null;
    userInfoVView.setOnClickListener(null);
    userInfoVView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llAddrView.setOnClickListener(null);
    llAddrView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
    flShareView.setOnClickListener(null);
    flShareView = null;
    flDriverView.setOnClickListener(null);
    flDriverView = null;
    createTvView.setOnClickListener(null);
    createTvView = null;
    flWaterView.setOnClickListener(null);
    flWaterView = null;
    btnChongzhiView.setOnClickListener(null);
    btnChongzhiView = null;
  }
}
