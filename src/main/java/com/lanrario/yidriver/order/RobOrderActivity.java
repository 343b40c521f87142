/*
 * Offers an incoming order to the driver for 15 seconds. It shows the addresses, remark, creation
 * time and estimated fare from the "bean" extra, and the distance from the driver's "location"
 * extra to the pickup point. A straight-line distance and a derived durTime are shown first. An
 * asynchronous ride-route search then replaces both if it succeeds. Accepting sends the order id
 * and durTime through RobOrderPresenterImpl, and jieOrderSuccess either opens SendOrderActivity or
 * reports the failure. Each shown exit posts a RobEvent: true only after a successful accept,
 * false on timeout, back or failure.
 */
package com.lanrario.yidriver.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.YuGuPriceEntity;
import com.lanrario.yidriver.event.RobEvent;
import com.lanrario.yidriver.order.bean.DjOrderBean;
import com.lanrario.yidriver.order.bean.DjOrderSystemBean;
import com.lanrario.yidriver.order.bean.DriverOrderBean;
import com.yisingle.amapview.lib.utils.ditance.DistanceUtils;

import org.greenrobot.eventbus.EventBus;

public class RobOrderActivity extends BaseActivity<RobOrderPresenterImpl> implements IRobOrder.IRobView, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.rob_time)
    RobTimeView robTimeView;
    /**
     * Offer window of 15000 ms. This field must stay declared before timer, because timer is built
     * from it during field initialisation.
     */
    int allLastTime = 15 * 1000;
    DjOrderSystemBean bean;
    @BindView(R.id.start_tv1)
    TextView tvStartBig;
    @BindView(R.id.start_tv2)
    TextView tvStartSmall;
    @BindView(R.id.end_tv1)
    TextView tvEndBig;
    @BindView(R.id.end_tv2)
    TextView tvEndSmall;
    @BindView(R.id.order_liuyan)
    TextView tvLiuYan;
    @BindView(R.id.order_time_tv)
    TextView tvOrderTime;
    @BindView(R.id.wait_price_tv)
    TextView tvPrice;
    @BindView(R.id.wait_time_tv)
    TextView tvDistance;
    @BindView(R.id.tv_dis_dan)
    TextView tvDan;
    RouteSearch routeSearch;
    LatLng userLatLng, driverLatLng;
    /**
     * Holds the straight-line estimate first and is overwritten by the route duration when that
     * arrives. The value present at the moment of the click is what gets sent to startjieDan.
     */
    int durTime;

    String startTime;

    /**
     * Counts down in 1-second steps. Integer division turns the remaining time into whole seconds,
     * so 14999 ms shows as 14. Reaching 0 in onTick, or onFinish, counts as declining the order.
     */
    private CountDownTimer timer = new CountDownTimer(allLastTime, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int mSecond = (int) (millisUntilFinished / 1000);
            robTimeView.setLen(mSecond);
            if (mSecond == 0) {
                //取消接单
                EventBus.getDefault().post(new RobEvent(false));
                finish();
            }
        }

        @Override
        public void onFinish() {
            EventBus.getDefault().post(new RobEvent(false));
            finish();
        }
    };

    @Override
    protected RobOrderPresenterImpl createPresenter() {
        return new RobOrderPresenterImpl(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Keeps the screen awake while the offer is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // Both extras are dereferenced directly, so they must be present.
        bean = (DjOrderSystemBean) getIntent().getSerializableExtra("bean");
        Log.e("han", "抢单Id " + bean.getId());
        driverLatLng = getIntent().getParcelableExtra("location");
        DjOrderBean djOrderBean = bean.getDjOrder();
        startTime = djOrderBean.getStartTime();
        String startAddr = djOrderBean.getStartAddr();
        String startAddr1 = djOrderBean.getStartAddr1();
        String endAddr = djOrderBean.getEndAddr();
        String endAddr1 = djOrderBean.getEndAddr1();
        //用户位置
        String startIp = djOrderBean.getStartIp();
        //终点位置
        String endIp = djOrderBean.getEndIp();
        // startIp is read as "longitude,latitude": split[1] gives the latitude and split[0] the
        // longitude. endIp is only checked for emptiness. The route target is the pickup point.
        if (!TextUtils.isEmpty(startIp) && !TextUtils.isEmpty(endIp)) {
            String[] split = startIp.split(",");
            LatLonPoint first = new LatLonPoint(driverLatLng.latitude, driverLatLng.longitude);
            LatLonPoint end = new LatLonPoint(Double.valueOf(split[1]), Double.valueOf(split[0]));
            float meters = DistanceUtils.calculateTwoPointDistance(first, end);
            // A rough estimate of one unit per 4 m, so 2000 m gives 500.
            durTime = ((int) meters) / 4;
            Log.e("han", "两点距离 " + meters + "预计时间 =" + durTime);
            float kilometers = meters / 1000F;
            // Up to 1000 m is shown in metres, so 850 shows as "850.00" 米. Longer distances are
            // shown in kilometres, so 2500 shows as "2.50" 公里.
            if (meters <= 1000f) {
                tvDistance.setText(String.format("%.2f", meters));
                tvDan.setText("米");
            } else {
                tvDistance.setText(String.format("%.2f", kilometers));
                tvDan.setText("公里");
            }
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(first, end);
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
            // The result arrives in onRideRouteSearched, which overwrites the straight-line
            // values.
            routeSearch.calculateRideRouteAsyn(query);
        }
        if (!TextUtils.isEmpty(startAddr)) {
            tvStartBig.setText(startAddr);
        }
        if (!TextUtils.isEmpty(startAddr1)) {
            tvStartSmall.setText(startAddr1);
        }
        if (!TextUtils.isEmpty(endAddr)) {
            tvEndBig.setText(endAddr);
        }
        if (!TextUtils.isEmpty(endAddr1)) {
            tvEndSmall.setText(endAddr1);
        }
        String remark = djOrderBean.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            tvLiuYan.setText("订单留言: " + remark);
        }
        String createTime = bean.getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            tvOrderTime.setText("下单时间: " + createTime);
        }
        String yuguMoney = djOrderBean.getYuguMoney();
        if (!TextUtils.isEmpty(yuguMoney)) {
            // onYuGuSuccess may later overwrite this estimated fare.
            tvPrice.setText(djOrderBean.getYuguMoney());
        }
        // The countdown starts only after every view has been filled.
        if (timer != null) timer.start();
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rob_order;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onError(int error) {

    }

    @OnClick({R.id.back_iv, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // Going back counts as declining the order, the same as a timeout.
                EventBus.getDefault().post(new RobEvent(false));
                finish();
                break;
            case R.id.btn_next:
                //开始接单
                int id = bean.getId();
                mPresenter.startjieDan(id, durTime);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending tick from posting RobEvent or calling finish after
        // destruction. Setting the field to null makes later null checks skip it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onYuGuSuccess(YuGuPriceEntity priceEntity) {
        if (priceEntity == null) return;
        // Ignores a result that arrives after the screen is gone.
        if (isDestroyed()) return;
        String money = priceEntity.getMoney();
        if (!TextUtils.isEmpty(money)){
            tvPrice.setText(money);
        }
    }

    @Override
    public void jieOrderSuccess(DriverOrderBean orderBean) {
        // Stops the countdown first, so a timeout cannot post false after the accept response.
        if (timer != null) timer.cancel();
        // Code 0 means accepted. The order screen opens by the id; start and end are added when the
        // accepted order carries its DjOrder.
        if (orderBean != null && orderBean.getCode() == 0) {//接单成功
            Bundle bundle = new Bundle();
            DriverOrderBean.DataBean data = orderBean.getData();
            bundle.putInt("id", data.getOrderId());
            DjOrderBean djOrder = data.getDjOrder();
            if (djOrder != null) {
                String startIp = djOrder.getStartIp();
                String endIp = djOrder.getEndIp();
                bundle.putString("start", startIp);
                bundle.putString("end", endIp);
            }
            EventBus.getDefault().post(new RobEvent(true));
            ActivityUtils.startActivity(bundle, SendOrderActivity.class);

        } else {
            // On failure or a null response, listeners are told the offer lapsed. The server
            // message is shown when a response exists.
            EventBus.getDefault().post(new RobEvent(false));
            if (orderBean != null) {
                ToastUtils.showShort(orderBean.getMsg());
            }
        }
        // The offer screen closes after any response, whether or not the order was accepted.
        finish();
    }


    /**
     * Only ride routes are requested, so the bus, drive and walk callbacks have nothing to handle.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

        // 1000 is the success code checked here. Only the first path is used, and its distance and
        // duration replace the straight-line values.
        if (i == 1000) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                if (rideRouteResult.getPaths().size() > 0) {
                    RidePath ridePath = rideRouteResult.getPaths().get(0);
                    if (ridePath == null) {
                        return;
                    } else {
                        final float dis = ridePath.getDistance();
                        durTime = (int) ridePath.getDuration();
                        Log.e("han", "骑行距离: " + dis + "时间 " + durTime);
                        // The view updates are posted to the UI thread and use the same
                        // metre/kilometre formatting as initViews.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                float kilometers = dis / 1000F;
                                if (dis <= 1000f) {
                                    tvDistance.setText(String.format("%.2f", dis));
                                    tvDan.setText("米");
                                } else {
                                    tvDistance.setText(String.format("%.2f", kilometers));
                                    tvDan.setText("公里");
                                }
                                Log.e("han", "骑行距离:UI设置");
                            }
                        });
                    }
                }
            }

        } else {
            // On any other code, the straight-line distance and durTime remain in use.
            ToastUtils.showShort("骑行距离查询失败");
        }

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
