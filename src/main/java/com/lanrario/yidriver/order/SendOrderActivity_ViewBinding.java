/*
 * Connects a SendOrderActivity to its layout through Butterknife. The constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches debounced click listeners.
 * All of these listeners forward to the one target.onClick, which has to tell the clicked views
 * apart. Views that take clicks are also kept in this object's own fields, so unbind can later
 * detach their listeners. unbind clears the activity's bound fields and every listener, and drops
 * the target; it can succeed only once per binding.
 */
package com.lanrario.yidriver.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.lanrario.yidriver.R;

public class SendOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private SendOrderActivity target;

  /**
   * Each of these fields holds a view whose listener was set here, so unbind can remove it.
   * btnNextView and backIvView are the same objects as target.tvBtNext and target.ivBack.
   */
  private View btnNextView;
  private View backIvView;
  private View callPhoneIvView;
  private View callPhoneIv1View;
  private View tvEditPlaceView;
  private View tvEditPlace1View;
  private View placeMudidiIvView;
  private View llDaohView;
  private View btnWaitView;
  private View btnEndView;
  private View btnPayView;
  private View priceDetailsTvView;
  private View flDaoToUserView;

  public SendOrderActivity_ViewBinding(SendOrderActivity target) {
    // Binds against the window's decor view, so lookups search the whole activity window; the
    // layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SendOrderActivity_ViewBinding(final SendOrderActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each view that gets a click listener.
    View view;
    // findRequiredViewAsType finds the view by id and casts it; a missing id or wrong type throws,
    // and the message quotes the description string.
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", TextureMapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tvStartPlace = Utils.findRequiredViewAsType(source, R.id.tv_start_place, "field 'tvStartPlace'", TextView.class);
    target.tvStartPlaceDetails = Utils.findRequiredViewAsType(source, R.id.tv_start_place_details, "field 'tvStartPlaceDetails'", TextView.class);
    target.tvEndPlace = Utils.findRequiredViewAsType(source, R.id.tv_end_place, "field 'tvEndPlace'", TextView.class);
    target.tvEndPlaceDetails = Utils.findRequiredViewAsType(source, R.id.tv_end_place_details, "field 'tvEndPlaceDetails'", TextView.class);
    // btn_next is both a field and a click source, so it is looked up once, cast for the field and
    // also kept in btnNextView.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'tvBtNext' and method 'onClick'");
    target.tvBtNext = Utils.castView(view, R.id.btn_next, "field 'tvBtNext'", TextView.class);
    btnNextView = view;
    // Butterknife's debouncing listener drops a click that arrives before the previous click's
    // reset has run on the main thread, and that reset state is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onClick must branch on its id.
        target.onClick(p0);
      }
    });
    target.tvWaitPrice = Utils.findRequiredViewAsType(source, R.id.wait_price_tv, "field 'tvWaitPrice'", TextView.class);
    target.tvWaitTime = Utils.findRequiredViewAsType(source, R.id.wait_time_tv, "field 'tvWaitTime'", TextView.class);
    target.tvFreeAndOut = Utils.findRequiredViewAsType(source, R.id.every_time_price_tv, "field 'tvFreeAndOut'", TextView.class);
    target.llWaitView = Utils.findRequiredViewAsType(source, R.id.ll_wait_view, "field 'llWaitView'", LinearLayout.class);
    target.llGoing = Utils.findRequiredViewAsType(source, R.id.ll_going_view, "field 'llGoing'", LinearLayout.class);
    target.llPriceEnd = Utils.findRequiredViewAsType(source, R.id.ll_have_end, "field 'llPriceEnd'", LinearLayout.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvPriceTotal'", TextView.class);
    // vStart is kept as a plain View with no cast.
    target.vStart = Utils.findRequiredView(source, R.id.parent_start, "field 'vStart'");
    target.tvEndPlace2 = Utils.findRequiredViewAsType(source, R.id.tv_end_place2, "field 'tvEndPlace2'", TextView.class);
    target.tvEndPlaceDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_end_place_details2, "field 'tvEndPlaceDetails2'", TextView.class);
    target.tvShiSHiLiCheng = Utils.findRequiredViewAsType(source, R.id.going_distance_tv, "field 'tvShiSHiLiCheng'", TextView.class);
    target.tvShiSHiLiChengDanWei = Utils.findRequiredViewAsType(source, R.id.going_distance_tv2, "field 'tvShiSHiLiChengDanWei'", TextView.class);
    target.tvShiSHiPrice = Utils.findRequiredViewAsType(source, R.id.going_price_tv, "field 'tvShiSHiPrice'", TextView.class);
    // back_iv follows the same pattern as btn_next: one lookup feeds both ivBack and backIvView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views get only a listener and no activity field; their references live just in
    // this binding.
    view = Utils.findRequiredView(source, R.id.call_phone_iv, "method 'onClick'");
    callPhoneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_iv1, "method 'onClick'");
    callPhoneIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_edit_place and tv_edit_place1 are separate views with separate listeners, so each needs
    // its own field.
    view = Utils.findRequiredView(source, R.id.tv_edit_place, "method 'onClick'");
    tvEditPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_place1, "method 'onClick'");
    tvEditPlace1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_mudidi_iv, "method 'onClick'");
    placeMudidiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_daoh is bound like the other click-only views.
    view = Utils.findRequiredView(source, R.id.ll_daoh, "method 'onClick'");
    llDaohView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wait, "method 'onClick'");
    btnWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end, "method 'onClick'");
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_pay also forwards to the same onClick as the other buttons.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_details_tv, "method 'onClick'");
    priceDetailsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_dao_to_user is the last click binding; unbind releases it last too.
    view = Utils.findRequiredView(source, R.id.fl_dao_to_user, "method 'onClick'");
    flDaoToUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendOrderActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeat call always hits the check above.
    this.target = null;

    // After this, activity code that reads these fields gets null, so no view may be used once
    // unbind has run.
    target.textureMapView = null;
    target.tvTitle = null;
    target.tvStartPlace = null;
    target.tvStartPlaceDetails = null;
    target.tvEndPlace = null;
    target.tvEndPlaceDetails = null;
    target.tvBtNext = null;
    target.tvWaitPrice = null;
    target.tvWaitTime = null;
    target.tvFreeAndOut = null;
    target.llWaitView = null;
    target.llGoing = null;
    target.llPriceEnd = null;
    target.tvPriceTotal = null;
    target.vStart = null;
    target.tvEndPlace2 = null;
    target.tvEndPlaceDetails2 = null;
    target.tvShiSHiLiCheng = null;
    target.tvShiSHiLiChengDanWei = null;
    target.tvShiSHiPrice = null;
    target.ivBack = null;

    // The listener is removed before the reference is dropped, so a later click cannot call
    // onClick on the cleared activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    callPhoneIvView.setOnClickListener(null);
    callPhoneIvView = null;
    callPhoneIv1View.setOnClickListener(null);
    callPhoneIv1View = null;
    tvEditPlaceView.setOnClickListener(null);
    tvEditPlaceView = null;
    tvEditPlace1View.setOnClickListener(null);
    tvEditPlace1View = null;
    placeMudidiIvView.setOnClickListener(null);
    placeMudidiIvView = null;
    llDaohView.setOnClickListener(null);
    llDaohView = null;
    btnWaitView.setOnClickListener(null);
    btnWaitView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    priceDetailsTvView.setOnClickListener(null);
    priceDetailsTvView = null;
    // Each field set in the constructor is released in the same order, ending with fl_dao_to_user.
    flDaoToUserView.setOnClickListener(null);
    flDaoToUserView = null;
  }
}
