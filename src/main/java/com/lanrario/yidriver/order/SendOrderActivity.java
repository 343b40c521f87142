/*
 * Runs the driver's screen for one chauffeur order, from heading to the customer through waiting,
 * driving, ending and payment. The order id comes from the launching intent. The order is polled
 * through mHandler, and each answer in onOrderDetailsSuccess picks which panels show and whether
 * to schedule the next poll. Tapping start-driving sets up a terminal and track with the AMap
 * track client. Once point gathering starts, a repeating handler message asks for the distance
 * travelled, which refreshes the live price. A one-minute CountDownTimer adds up the waiting fee,
 * and EventBus events bring in edited destinations, driver addresses and navigation progress.
 */
package com.lanrario.yidriver.order;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.ErrorCode;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.addr.AddressSearchActivity;
import com.lanrario.yidriver.addr.SeeUserMapActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.HisDestinationData;
import com.lanrario.yidriver.bean.RouteData;
import com.lanrario.yidriver.bean.WaitTimeBean;
import com.lanrario.yidriver.bean.YuGuPriceEntity;
import com.lanrario.yidriver.dialog.DriverPaySureDialog;
import com.lanrario.yidriver.event.DataEvent;
import com.lanrario.yidriver.event.DestinationEvent;
import com.lanrario.yidriver.event.DriverLocationEvent;
import com.lanrario.yidriver.event.NavEvent;
import com.lanrario.yidriver.http.SimpleOnTrackLifecycleListener;
import com.lanrario.yidriver.map.base.BaseMapActivity;
import com.lanrario.yidriver.map.entity.MapPointData;
import com.lanrario.yidriver.map.view.MapPolylineView;
import com.lanrario.yidriver.nav.NavigationActivity;
import com.lanrario.yidriver.nav.NavigationUserActivity;
import com.lanrario.yidriver.order.bean.OrderDetailsEntity;
import com.lanrario.yidriver.order.bean.OrderStatusBean;
import com.lanrario.yidriver.order.send.ISendOrder;
import com.lanrario.yidriver.order.send.SendOrderPresenterImpl;
import com.lanrario.yidriver.price.PredictPriceActivity;
import com.lanrario.yidriver.util.AppLog;
import com.lanrario.yidriver.util.SimpleOnTrackListener;
import com.yisingle.amapview.lib.view.LocationMarkerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendOrderActivity extends BaseMapActivity<SendOrderPresenterImpl> implements ISendOrder.SendOrderView {

    /**
     * Handler message codes. TIME_CODE runs one order query. TIME_CODE_TRACT queries the distance
     * travelled and re-arms itself. REFSH_ORDER queries the order and re-arms itself.
     */
    public static final int TIME_CODE = 1001;
    public static final int TIME_CODE_TRACT = 1002;
    public static final int REFSH_ORDER = 1003;
    /**
     * Delay for REFSH_ORDER. After endOrder the order is re-queried every 3000 ms until a status-5
     * result removes the message.
     */
    public static final int REFSH_ORDER_MESSAGE = 3000;
    /**
     * Delay before the next TIME_CODE poll, which onOrderDetailsSuccess schedules while the status
     * is 1, 2 or 3.
     */
    public static final int TIME_QUERY = 2000;
    /**
     * Delay between distance queries on the TIME_CODE_TRACT loop.
     */
    public static final int TIME_TRACT_QUERY = 4000;
    /**
     * Id of the notification channel that createNotification registers for the track client's
     * foreground-service notification on Android 8.0 and later.
     */
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    @BindView(R.id.tv_start_place)
    TextView tvStartPlace;
    @BindView(R.id.tv_start_place_details)
    TextView tvStartPlaceDetails;
    @BindView(R.id.tv_end_place)
    TextView tvEndPlace;
    @BindView(R.id.tv_end_place2)
    TextView tvEndPlace2;
    @BindView(R.id.tv_end_place_details)
    TextView tvEndPlaceDetails;
    @BindView(R.id.tv_end_place_details2)
    TextView tvEndPlaceDetails2;
    /**
     * Waiting panel: the minutes waited, the free-minute rule and the wait fee so far, all written
     * by the timer and onWaitTimeSuccess.
     */
    @BindView(R.id.wait_time_tv)
    TextView tvWaitTime;
    @BindView(R.id.every_time_price_tv)
    TextView tvFreeAndOut;
    @BindView(R.id.wait_price_tv)
    TextView tvWaitPrice;
    /**
     * Main action button. Its text holds the driver-side step: onClick decides what to do by
     * comparing this text, and a status-1 result leaves it alone once it reads 开始等待客人.
     */
    @BindView(R.id.btn_next)
    TextView tvBtNext;
    /**
     * This panel, llGoing, llPriceEnd and vStart are shown or hidden per order status in
     * onOrderDetailsSuccess.
     */
    @BindView(R.id.ll_wait_view)
    LinearLayout llWaitView;
    @BindView(R.id.ll_going_view)
    LinearLayout llGoing;
    @BindView(R.id.ll_have_end)
    LinearLayout llPriceEnd;
    /**
     * Live price, written by onYuGuSuccess.
     */
    @BindView(R.id.going_price_tv)
    TextView tvShiSHiPrice;
    @BindView(R.id.tv_all_money)
    TextView tvPriceTotal;
    /**
     * Back arrow. It is made visible only for status 4 and 5, and dispatchKeyEvent uses its
     * visibility to decide whether the hardware back key may close the screen.
     */
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.parent_start)
    View vStart;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    /**
     * Kilometres travelled, written by onChaDistanceSuccess. endOrder parses this text as the
     * mileage it sends to the server.
     */
    @BindView(R.id.going_distance_tv)
    TextView tvShiSHiLiCheng;
    @BindView(R.id.going_distance_tv2)
    TextView tvShiSHiLiChengDanWei;
    @BindView(R.id.textureMapView)
    TextureMapView textureMapView;


    /**
     * Free waiting minutes from onWaitTimeSuccess. The fee grows only for minutes past this count.
     */
    int freeWaitMinute;
    /**
     * Whole minutes waited so far, raised by one each time the timer finishes a cycle.
     */
    int waitMinuteTime;
    boolean isStartWait;
    /**
     * Set when the driver taps start-driving on this screen. It keeps the status-3 branch from
     * resuming tracking that startTrack is already setting up.
     */
    boolean isUserStart;
    /**
     * Set once tracking has been resumed from a status-3 order result, so later polls do not start
     * it again.
     */
    boolean isTrackResumed=false;
    /**
     * waitMoney is the wait fee so far. It grows by waitMinuteMoney for each charged minute and is
     * capped at waitMaxMoney; endOrder sends it as orderMoney.
     */
    double waitMaxMoney, waitMoney, waitMinuteMoney;
    /**
     * Created once, in initMapLoad.
     */
    MapPolylineView mapPolylineView;
    /**
     * Order id from the launching intent's "id" extra, 0 when the extra is absent. It is sent with
     * every presenter request.
     */
    int orderId;

    /**
     * Driver's address from DriverLocationEvent. It is handed to the address search screen when
     * the destination is edited.
     */
    MapPointData mapPointData;
    /**
     * startLatLng and endLatLng are parsed from the order's start and end coordinates.
     * changeLatLng is a destination picked through DestinationEvent and, when set, is used for
     * navigation first. driverLatLng is the latest location fix.
     */
    LatLng startLatLng, endLatLng,changeLatLng,driverLatLng;

    /**
     * Shows and follows the driver's position. Started in initMapLoad and released in onDestroy.
     */
    private LocationMarkerView<String> locationMarkerView;
    public int GPS_REQUEST_CODE = 7001;
    private static boolean isClickStart;
    /**
     * Track client built in initViews. It creates the terminal and track, starts and stops
     * tracking, and gathers points.
     */
    private AMapTrackClient aMapTrackClient;
    /**
     * Track id from addTrack or from the order's trid. It is sent with distance queries and with
     * endOrder.
     */
    long trackId;
    /**
     * True after a start-track callback reports success or an already-started service. It gates
     * the stopTrack calls and the status-3 resume path.
     */
    private boolean isServiceRunning;
    /**
     * Lifecycle callbacks shared by the startTrack calls and by endOrder's stopTrack. A successful
     * start begins gathering, a successful gather start begins distance polling, and a successful
     * stop ends gathering.
     */
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {

        @Override
        public void onBindServiceCallback(int status, String msg) {
            Log.d("--han", "onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // Status 2006 is accepted alongside the two named success codes. Any of the three
            // marks the service as running and starts gathering.
            if (status == ErrorCode.TrackListen.START_TRACK_SUCCESS || status == 2006 || status == ErrorCode.TrackListen.START_TRACK_ALREADY_STARTED) {
                // 成功启动
                Log.e("--han", "猎鹰服务 开启成功");
                ToastUtils.showShort("猎鹰服务 开启成功");
                isServiceRunning = true;
                // Gathering starts only after the service is up. Its callback then arms the first
                // TIME_CODE_TRACT message.
                aMapTrackClient.startGather(this);
                Log.e("--------han", "猎鹰服务 上报信息--" + msg);

            } else {
                // 错误信息，参照文档
                Log.e("--han", "error onStartTrackCallback, status: " + status + ", msg: " + msg);
                isServiceRunning = false;
            }
        }


        @Override
        public void onStopTrackCallback(int status, String msg) {
            if (status == ErrorCode.TrackListen.STOP_TRACK_SUCCESS) {
                // 成功停止
                Log.e("-han", "猎鹰服务 停止服务");
                // Passing the shared listener lets onStopGatherCallback log the outcome.
                aMapTrackClient.stopGather(onTrackListener);
            } else {
                // 错误信息，参考文档
                Log.e("-han", "error onStopTrackCallback, status: " + status + ", msg: " + msg);

            }
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            if (status == ErrorCode.TrackListen.START_GATHER_SUCCESS || status == ErrorCode.TrackListen.START_GATHER_ALREADY_STARTED) {
                Log.e("-han", "定位采集 开启成功");
                // Starts the distance loop, which re-arms every 4000 ms. The handler case removes
                // pending copies before rescheduling, so a repeated gather callback does not leave
                // two loops running.
                mHandler.sendEmptyMessageDelayed(TIME_CODE_TRACT, TIME_TRACT_QUERY);
                ToastUtils.showShort("定位采集 开启成功");

            } else {
                // 错误信息，参考文档
                ToastUtils.showShort("定位采集:" + msg);
                Log.e("-han", "定位采集 error onStartGatherCallback, status: " + status + ", msg: " + msg);

            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            if (status == ErrorCode.TrackListen.STOP_GATHER_SUCCESS) {
                // 成功停止
                Log.e("-han", "定位采集 成功停止");

            } else {
                // 错误信息，参考文档
                Log.e("-han", "定位采集 error onStopGatherCallback, status: " + status + ", msg: " + msg);

            }
        }
    };

    /**
     * Last status read from the order detail. A value of -1 makes the action buttons report the
     * cancellation and close the screen.
     */
    int orderStatus;
    /**
     * Latest order detail. It is read by price details, the call buttons, distance queries and
     * price estimates, so those paths expect one successful order query to have arrived first.
     */
    OrderStatusBean orderStatusBean;

    /**
     * Service id passed in every terminal, track, start and stop request.
     */
    long serviceId = 194578;
    /**
     * Terminal id from queryTerminal, addTerminal or the order's tid. It stays 0 until one of them
     * sets it.
     */
    long terminalId;
    String terminalName = "";


    //订单状态轮询、轨迹距离查询
    private Handler mHandler = new Handler() {
        // Runs on the main thread. TIME_CODE makes one query and does not reschedule itself. The
        // next poll is set by onOrderDetailsSuccess for status 1 to 3, so polling stops when the
        // status leaves that range or all messages are cleared.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIME_CODE://2000毫秒执行一次，查看订单状态
                    mPresenter.onQueryOrder(orderId);
                    break;
                case REFSH_ORDER:
                    mPresenter.onQueryOrder(orderId);
                    // Removing before sending keeps only one refresh pending, even if REFSH_ORDER
                    // was also posted from another path.
                    mHandler.removeMessages(REFSH_ORDER);
                    mHandler.sendEmptyMessageDelayed(REFSH_ORDER, REFSH_ORDER_MESSAGE);
                    break;
                case TIME_CODE_TRACT:
                    long tract_end = System.currentTimeMillis();
                    mHandler.removeMessages(TIME_CODE_TRACT);
                    // Stores the poll time as tract_end. searchTractDistance takes its own
                    // timestamp for the query.
                    SPUtils.getInstance().put("tract_end", tract_end);
                    mHandler.sendEmptyMessageDelayed(TIME_CODE_TRACT, TIME_TRACT_QUERY);
                    //查询路程距离
                    searchTractDistance();
                    break;
            }
        }
    };

    /**
     * 查询 路程距离
     */
    private void searchTractDistance() {

        // Builds a distance query for the time from trip start to now. The start is the order's
        // kaishishijian when the server has one, otherwise the tract_start millis saved when
        // start-driving was tapped, formatted as yyyy-MM-dd HH:mm:ss. It needs orderStatusBean to
        // be loaded; the answer arrives in onChaDistanceSuccess.
        Map<String, String> params = new HashMap<>();
        long tract_end = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String kaishishijian = orderStatusBean.getKaishishijian();
        if (TextUtils.isEmpty(kaishishijian)) {
            long tract_start = SPUtils.getInstance().getLong("tract_start");
            params.put("kaishishijian", formatter.format(new Date(tract_start)));
        } else {
            params.put("kaishishijian", kaishishijian);
        }
        params.put("jieshushijian", formatter.format(new Date(tract_end)));
        // Ids are sent as decimal strings. terminalId and trackId are 0 until startTrack or the
        // order detail sets them.
        params.put("tid", terminalId + "");
        params.put("trid", trackId + "");
        params.put("id", orderId + "");
        mPresenter.chaDistance(params);

    }

    //每隔一分钟等待计费
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        // Counts one waiting minute per 60-second run. onTick does nothing and onFinish starts the
        // timer again, so it repeats until start-driving cancels it.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Returning here also skips timer.start, which ends the loop once the activity is
            // destroyed.
            if (isDestroyed()) {
                return;
            }
            waitMinuteTime = waitMinuteTime + 1;
            // Example with 5 free minutes, 2.0 per minute and a 10.0 cap. Minutes 1 to 5 cost
            // nothing, minute 6 makes 2.0 and minute 9 makes 8.0. At minute 10, 8.0 + 2.0 is not
            // below 10.0, so the fee is set to the cap and stays there.
            if (waitMinuteTime > freeWaitMinute) {
                if (waitMoney + waitMinuteMoney < waitMaxMoney) {
                    waitMoney = waitMoney + waitMinuteMoney;
                } else {
                    waitMoney = waitMaxMoney;
                }
            }
            tvWaitPrice.setText("" + waitMoney);
            timer.start();
            tvWaitTime.setText(String.valueOf(waitMinuteTime));
        }
    };

    @Override
    protected TextureMapView getTextureMapView() {
        return textureMapView;
    }

    @Override
    protected void initMapLoad() {
        setMapUiSetting();


        // Location fixes arrive every 2000 ms. Each one updates driverLatLng, the start point for
        // navigation to the customer, and recentres the map on the driver.
        LocationMarkerView.Builder builder = new LocationMarkerView.Builder(this, getaMap());
        builder.setLocationDurtion(2000)
                .setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
        locationMarkerView = builder.create();
        locationMarkerView.startLocation();
        locationMarkerView.setListener(new LocationMarkerView.OnLocationMarkerViewListenerAdapter() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                super.onLocationSuccess(aMapLocation);
                double driverLatitude = aMapLocation.getLatitude();
                double driverLongitude = aMapLocation.getLongitude();
                driverLatLng=new LatLng(driverLatitude,driverLongitude);
                moveToCamera(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            }
        });
        // The null check makes a repeated map load reuse the existing polyline view.
        if (mapPolylineView == null) {
            mapPolylineView = new MapPolylineView(getApplicationContext(), getaMap());
        }

    }


    @Override
    protected SendOrderPresenterImpl createPresenter() {
        return new SendOrderPresenterImpl(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_send_order;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        //一直打开屏幕，不会熄灭
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A missing extra gives 0, and that 0 is still sent with every query.
        orderId = getIntent().getIntExtra("id", 0);
        Log.e("han", "订单Id==" + orderId);
        // Fills freeWaitMinute, waitMinuteMoney and waitMaxMoney through onWaitTimeSuccess. Until
        // then all three are 0, so the timer keeps the fee at 0.
        mPresenter.waitTime();
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        // Gather and pack intervals for the track client, with up to 30 cached points. These are
        // set before any startTrack call.
        aMapTrackClient.setInterval(2, 5);
        aMapTrackClient.setCacheSize(30);

        // First order query. Its answer starts the polling loop for status 1 to 3.
        mPresenter.onQueryOrder(orderId);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavEvent(NavEvent navEvent) {
        // A NavEvent with status 1 moves the button to the waiting step locally, the same as
        // tapping 开始代驾服务. Clearing all messages also stops the pending order poll.
        if (navEvent.getStatus() == 1) {
            mHandler.removeCallbacksAndMessages(null);
            tvBtNext.setText("开始等待客人");
            tvTitle.setText("等待客人");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDestinationEvent(DestinationEvent destinationEvent) {
        if (isDestroyed()) {
            return;
        }
        // Only edits to this running order are handled here; events flagged isCreateOrder return
        // early.
        if (destinationEvent.isCreateOrder) {
            return;
        }
        HisDestinationData bean = destinationEvent.getBean();
        String tilte = bean.getName();
        String Content = bean.getAllName();
        // changeLatLng and endLatLng both take the new point, so navigation and the map view use
        // it at once, before the server confirms.
        changeLatLng=bean.getLatLng();
        if(!TextUtils.isEmpty(tilte)){
            tvEndPlace.setText(tilte);
        }

        if(!TextUtils.isEmpty(Content)){
            tvEndPlaceDetails.setText(Content);
        }
        endLatLng=bean.getLatLng();
        Log.e("han","修改目的地");
        // The loading view stays up until onEditOrderSuccess dismisses it.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId+"");
        params.put("endAddr", tilte);
        params.put("endAddr1", Content);
        // Coordinates go out as longitude,latitude, the same order the order detail uses in
        // startIp and endIp.
        params.put("endIp", endLatLng.longitude+","+endLatLng.latitude);
        mPresenter.editOrderPlace(params);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation(DriverLocationEvent bean) {
       // addrIp holds longitude,latitude, so "116.4,39.9" becomes LatLng(39.9, 116.4). The string
       // must contain a comma-separated pair.
       String addr= bean.getAddr();
       String []addrIp=bean.getAddrIp().split(",");
       //纬度，经度
       LatLng latLng=new LatLng(Double.valueOf(addrIp[1]),Double.valueOf(addrIp[0]));
        // Kept only to seed the address search opened by the edit-destination buttons.
        mapPointData=new MapPointData(addr,latLng,0);


    }


    @OnClick({R.id.back_iv, R.id.btn_end, R.id.tv_edit_place, R.id.price_details_tv, R.id.btn_next, R.id.btn_wait, R.id.call_phone_iv, R.id.call_phone_iv1, R.id.btn_pay, R.id.place_mudidi_iv,R.id.tv_edit_place1,R.id.ll_daoh,R.id.fl_dao_to_user})
    public void onClick(View view) {
        // One handler for every bound view. Most actions first check orderStatus for a cancelled
        // order.
        switch (view.getId()) {
            case R.id.ll_daoh:
                // changeLatLng is used before endLatLng. The null check looks only at endLatLng,
                // and onDestinationEvent always sets both together.
                if(endLatLng==null){
                    ToastUtils.showShort("目的地未知");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putParcelable("start", startLatLng);
                if(changeLatLng!=null){
                    bundle.putParcelable("end",changeLatLng);
                }else{
                bundle.putParcelable("end",endLatLng);}
                ActivityUtils.startActivity(bundle, NavigationActivity.class);
                break;
            case R.id.fl_dao_to_user:
                if(startLatLng==null){
                    ToastUtils.showShort("客人地点未知");
                    return;
                }
                Bundle bundle1=new Bundle();
                // driverLatLng stays null until the first location fix arrives.
                bundle1.putParcelable("start", driverLatLng);
                bundle1.putParcelable("end",startLatLng);
                ActivityUtils.startActivity(bundle1, NavigationUserActivity.class);
                break;
            // Falls through, so both edit buttons open the same address search.
            case R.id.tv_edit_place1:
                //最后修改目的地
            case R.id.tv_edit_place:
                Bundle bundle2 = new Bundle();
                // isStart false asks for a destination. The choice comes back through
                // onDestinationEvent.
                bundle2.putBoolean("isStart", false);
                bundle2.putParcelable("location", mapPointData);
                ActivityUtils.startActivity(bundle2, AddressSearchActivity.class);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_end:
                // A cancelled order just closes the screen. Otherwise endOrder reports status 4.
                if (orderStatus == -1) {
                    ToastUtils.showShort("客人已取消订单");
                    finish();
                    return;
                }
                endOrder();
                break;
            case R.id.price_details_tv:
                Bundle bundle3 = new Bundle();
                // Needs a loaded orderStatusBean.
                bundle3.putString("distance", String.valueOf(orderStatusBean.getMileageNum()));
                bundle3.putString("startTime", orderStatusBean.getStartTime());
                bundle3.putDouble("money", orderStatusBean.getOrderMoney());
                ActivityUtils.startActivity(bundle3, PredictPriceActivity.class);
                break;
            // The button's own text holds the step. 开始代驾服务 only moves the text forward locally.
            // 开始等待客人 reports status 2 and starts the wait timer. Any other text reaches
            // changeOrderStatus with an empty map.
            case R.id.btn_next:
                Map<String, String> params = new HashMap<>();
                String txWaitOrStart = tvBtNext.getText().toString();
                //开始   开始等待客人
                if ("开始代驾服务".equals(txWaitOrStart)) {
                    if (orderStatus == -1) {
                        EventBus.getDefault().post(new DataEvent(3));
                        ToastUtils.showShort("客人已取消订单");
                        finish();
                        return;
                    }
                    // Clearing every message stops the pending status poll and any distance query.
                    // Nothing is sent to the server for this step.
                    mHandler.removeCallbacksAndMessages(null);

                    tvBtNext.setText("开始等待客人");
                    return;
                } else if ("开始等待客人".equals(txWaitOrStart)) {
                    if (orderStatus == -1) {
                        EventBus.getDefault().post(new DataEvent(3));
                        ToastUtils.showShort("客人已取消订单");
                        finish();
                        return;
                    }
                    params.put("id", "" + orderId);
                    params.put("orderStatus", "2");

                    // isStartWait records that the wait timer is running. Start-driving and
                    // payment confirmation reset it.
                    isStartWait = true;
                    if (timer != null) {
                        timer.start();
                    }
                    // Set locally right away. The next status-2 query result writes 开始等待客人 back
                    // onto this button.
                    tvBtNext.setText("开始行驶");

                }

                // On success, onOrderStatusSuccess triggers an immediate order query.
                mPresenter.changeOrderStatus(params);
                break;
            // Start-driving. It saves the start time both in preferences, for searchTractDistance
            // when the server has none yet, and as kaishishijian in the status-3 request. Then it
            // stops wait charging and starts tracking and navigation.
            case R.id.btn_wait:
                isClickStart = true;
                if (orderStatus == -1) {
                    ToastUtils.showShort("客人已取消订单");
                    finish();
                    return;
                }

                long tract_start=System.currentTimeMillis();
                SPUtils.getInstance().put("tract_start",tract_start);

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String formatDate = formatter.format(new Date(tract_start));
                Map<String, String> map = new HashMap<>();
                map.put("id", "" + orderId);
                map.put("orderStatus", "3");
                map.put("kaishishijian", formatDate);
                mPresenter.changeOrderStatus(map);
                isStartWait = false;
                if (timer != null) {
                    timer.cancel();
                }
                // Marks tracking as started here, so the status-3 result that follows does not
                // start it a second time.
                isUserStart=true;
                //行驶中，启动轨迹服务
                startTrack();

                //计费
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //预估费用
                        mPresenter.getYuGuPrice(orderStatusBean.getStartTime(), "1");
                    }
                }, 500);

                // Opens navigation at once. Tracking setup goes on asynchronously in the track
                // client callbacks.
                navigateToDestination();

                break;
            case R.id.call_phone_iv:
            case R.id.call_phone_iv1:
                // Opens the dialer with the customer's phone from the loaded order.
                callPhone(orderStatusBean.getPhone());
                break;
            case R.id.btn_pay:
                DriverPaySureDialog paySureDialog = new DriverPaySureDialog(this);
                // Confirming reports status 5. The query that follows opens the payment success
                // screen and closes this one.
                paySureDialog.setClick(new DriverPaySureDialog.ItemOnClick() {

                    @Override
                    public void onConfirm(String content) {
                        Map<String, String> params = new HashMap<>();
                        params.put("id", "" + orderId);
                        params.put("orderStatus", "5");
                        mPresenter.changeOrderStatus(params);
                        isStartWait = false;
                        paySureDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        paySureDialog.dismiss();
                    }
                });
                XPopup.Builder builderMoney = new XPopup
                        .Builder(this);
                builderMoney.asCustom(paySureDialog)
                        .show();
                break;
            //查看目的地地图
            case R.id.place_mudidi_iv:
                // Sends the destination text shown on screen along with the two points.
                Bundle bundle4 = new Bundle();
                bundle4.putParcelable("start", startLatLng);
                // This uses the same preference for the edited destination as ll_daoh and
                // navigateToDestination.
                if(changeLatLng!=null){
                    bundle4.putParcelable("end",changeLatLng);
                }else{
                bundle4.putParcelable("end", endLatLng);
                }
                bundle4.putString("addr", tvEndPlace.getText().toString());
                bundle4.putString("addr1", tvEndPlaceDetails.getText().toString());
                ActivityUtils.startActivity(bundle4, SeeUserMapActivity.class);
                break;

        }
    }

    /**
     * 导航至目的地
     */
    private void navigateToDestination() {
        // Chooses the destination the same way as the ll_daoh button: changeLatLng when set, else
        // endLatLng.
        if(endLatLng==null){
            ToastUtils.showShort("目的地未知");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("start", startLatLng);
        if(changeLatLng!=null){
            bundle.putParcelable("end",changeLatLng);
        }else{
            bundle.putParcelable("end", endLatLng);
        }
        ActivityUtils.startActivity(bundle, NavigationActivity.class);
    }


    //订单详情
    @Override
    public void onOrderDetailsSuccess(OrderDetailsEntity entity) {

        // Code 0 means success. Each answer sets the panels for the status and re-reads both
        // addresses and the order money. Statuses 1 to 3 schedule the next query 2000 ms later,
        // removing any pending one first so only one poll waits.
        if (entity.getCode() == 0) {
            orderStatusBean = entity.getData();
            if (orderStatusBean == null) {
                return;
            }
            orderStatus = orderStatusBean.getOrderStatus();

            switch (orderStatus) {
                //-1订单已取消，1代驾中，2等待中，3服务中，4结束服务，5已支付、5:已完成，

                case -1:
                    // DataEvent(3) is posted for cancellation, for ending and from several action
                    // paths; here the screen then closes.
                    EventBus.getDefault().post(new DataEvent(3));
                    ToastUtils.showShort("用户已取消订单");
                    finish();
                    break;
                case 1:
                    mHandler.removeMessages(TIME_CODE);
                    mHandler.sendEmptyMessageDelayed(TIME_CODE, TIME_QUERY);
                    vStart.setVisibility(View.VISIBLE);
                    llWaitView.setVisibility(View.GONE);
                    llGoing.setVisibility(View.GONE);
                    llPriceEnd.setVisibility(View.GONE);

                    // Keeps the local waiting step set by a tap or a NavEvent. Otherwise a
                    // status-1 poll resets the title and the button.
                    if (!"开始等待客人".equals(tvBtNext.getText().toString())) {
                        tvTitle.setText("前往客人地点");
                        tvBtNext.setText("开始代驾服务");
                    }
                    ivBack.setVisibility(View.GONE);
                    break;


                case 2:
                    ivBack.setVisibility(View.GONE);
                    mHandler.removeMessages(TIME_CODE);
                    mHandler.sendEmptyMessageDelayed(TIME_CODE, TIME_QUERY);

                    vStart.setVisibility(View.GONE);
                    llWaitView.setVisibility(View.VISIBLE);
                    llPriceEnd.setVisibility(View.GONE);
                    llGoing.setVisibility(View.GONE);
                    tvTitle.setText("等待客人");

                    tvBtNext.setText("开始等待客人");

                    break;
                case 3:
                    ivBack.setVisibility(View.GONE);
                    mHandler.removeMessages(TIME_CODE);
                    mHandler.sendEmptyMessageDelayed(TIME_CODE, TIME_QUERY);

                    vStart.setVisibility(View.GONE);
                    llGoing.setVisibility(View.VISIBLE);
                    llWaitView.setVisibility(View.GONE);
                    llPriceEnd.setVisibility(View.GONE);
                    tvTitle.setText("服务中");
                    tvBtNext.setText("结束服务");

                    //半路开启轨迹服务
                    if (!isTrackResumed&&!isUserStart) {
                        // Resumes tracking when the screen opens on an order already in service.
                        // This happens once per activity and not when the driver started the trip
                        // here. With no stored tid it runs the full startTrack setup; with one it
                        // reuses tid and trid and starts the service directly.
                        isTrackResumed=true;
                        //预估费用
                        mPresenter.getYuGuPrice(orderStatusBean.getStartTime(), "0");

                        Log.e("--han", "初始化 猎鹰");

                        String tid = orderStatusBean.getTid();
                        String trid = orderStatusBean.getTrid();
                        if (TextUtils.isEmpty(tid)) {
                            Log.e("--han", "订单详情 终端id " + tid);
                            startTrack();
                        } else {

                            if (!isServiceRunning) {
                                Log.e("--han", "订单详情 轨迹ID isServiceRunning " + isServiceRunning);
                                // Long.valueOf throws on a tid that is not a number. An empty trid
                                // leaves trackId at its previous value, which is 0 on a fresh
                                // screen.
                                terminalId = Long.valueOf(tid);
                                if (!TextUtils.isEmpty(trid)) {
                                    trackId = Long.valueOf(trid);
                                }
                                // Same TrackParam setup as in startTrack, but no new track is
                                // created.
                                TrackParam trackParam = new TrackParam(serviceId, terminalId);
                                // Android 8.0 及以上使用前台服务通知
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    trackParam.setNotification(createNotification());
                                }
                                trackParam.setTrackId(trackId);
                                aMapTrackClient.startTrack(trackParam, onTrackListener);
                            }


                        }
                    }
                    break;


                // Ending. Back is allowed and the final price panel shows. No TIME_CODE is
                // scheduled in this state, so further queries come only from REFSH_ORDER when
                // endOrder has armed it.
                case 4:
                    ivBack.setVisibility(View.VISIBLE);
                    vStart.setVisibility(View.GONE);
                    llWaitView.setVisibility(View.GONE);
                    llGoing.setVisibility(View.GONE);

                    llPriceEnd.setVisibility(View.VISIBLE);
                    tvTitle.setText("已到达目的地");

                    EventBus.getDefault().post(new DataEvent(3));
                    break;

                case 5:
                    ivBack.setVisibility(View.VISIBLE);
                    llWaitView.setVisibility(View.GONE);
                    llPriceEnd.setVisibility(View.VISIBLE);
                    tvTitle.setText("已完成");
                    // Stops the refresh loop started by endOrder, then leaves for the payment
                    // success screen with the distance, start time and money.
                    mHandler.removeMessages(REFSH_ORDER);

                    Bundle sendMoney = new Bundle();
                    sendMoney.putString("distance", String.valueOf(orderStatusBean.getMileageNum()));
                    sendMoney.putString("startTime", orderStatusBean.getStartTime());
                    sendMoney.putDouble("money", orderStatusBean.getOrderMoney());
                    ActivityUtils.startActivity(sendMoney, PaySuccessActivity.class);
                    finish();
                    break;

            }
            // Runs for every status, including right after finish() was called. Empty fields keep
            // the previous text.
            String startAddr = orderStatusBean.getStartAddr();
            String startAddr1 = orderStatusBean.getStartAddr1();
            if (!TextUtils.isEmpty(startAddr)) {
                tvStartPlace.setText(startAddr);
            }
            if (!TextUtils.isEmpty(startAddr1)) {
                tvStartPlaceDetails.setText(startAddr1);
            }

            String endAddr = orderStatusBean.getEndAddr();
            String endAddr1 = orderStatusBean.getEndAddr1();
            if (!TextUtils.isEmpty(endAddr)) {
                tvEndPlace.setText(endAddr);
                tvEndPlace2.setText(endAddr);
            }
            if (!TextUtils.isEmpty(endAddr1)) {
                tvEndPlaceDetails.setText(endAddr1);
                tvEndPlaceDetails2.setText(endAddr1);
            }
            String startAddrIp = orderStatusBean.getStartIp();
            String endAddrIp = orderStatusBean.getEndIp();
            // Coordinates arrive as longitude,latitude, so index 1 is the latitude: "120.1,30.2"
            // becomes LatLng(30.2, 120.1).
            if (!TextUtils.isEmpty(startAddrIp)) {
                String[] split = startAddrIp.split(",");
                //纬度，经度
                startLatLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            }
            if (!TextUtils.isEmpty(endAddrIp)) {
                String[] split = endAddrIp.split(",");
                //纬度，经度
                endLatLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            }

            double orderMoney = orderStatusBean.getOrderMoney();
            tvPriceTotal.setText("" + orderMoney);
        } else {
            ToastUtils.showShort("error " + entity.getMsg());
        }


    }

    //改变订单状态成功
    @Override
    public void onOrderStatusSuccess(BaseBean baseBean) {
        // A successful change queries at once instead of waiting for the 2000 ms poll. The pending
        // poll is removed first so the two do not double up.
        dismissLoading();
        if (baseBean != null && baseBean.getCode() == 0) {
            //立即刷新
            mHandler.removeMessages(TIME_CODE);
            mHandler.sendEmptyMessage(TIME_CODE);
        } else {
            ToastUtils.showShort("error " + baseBean.getMsg());
        }
    }


    //等待时间
    @Override
    public void onWaitTimeSuccess(WaitTimeBean timeBean) {
        // Stores the rules for the timer and shows the fee built up so far.
        if (timeBean != null&&timeBean.getCode()==0) {
            WaitTimeBean.DataBean data = timeBean.getData();
            freeWaitMinute = data.getFreeTime();
            waitMaxMoney = data.getMaxmoney();
            waitMinuteMoney = data.getMoney();
            tvFreeAndOut.setText(freeWaitMinute+"分钟后按照每分钟"+waitMinuteMoney+"元计算等候费");
            tvWaitPrice.setText("" + waitMoney);
        }else{
            ToastUtils.showShort(timeBean.getMsg());
        }
    }

    @Override
    public void onEditOrderSuccess(OrderDetailsEntity entity) {
        dismissLoading();
        // On success the returned status decides whether to re-query: statuses 2, 3 and 4 refresh
        // the details, and the others only drop the loading view.
        if(entity!=null&&entity.getCode()==0){
            Log.e("han","修改订单  "+entity.getData().getEndAddr());
            int orderStatus = entity.getData().getOrderStatus();
            switch (orderStatus) {
                //-1订单已取消，1代驾中，2等待中，3服务中，4结束服务，5已支付、5:已完成，

                case -1:

                    break;
                case 1:

                    break;


                case 2:
                    mPresenter.onQueryOrder(orderId);
                    break;
                case 3:
                    mPresenter.onQueryOrder(orderId);
                    break;


                case 4:
                    EventBus.getDefault().post(new DataEvent(3));
                    mPresenter.onQueryOrder(orderId);
                    break;

                case 5:
                    break;
            }

        }else{
            ToastUtils.showShort(entity.getMsg());
        }
    }

    //预估费用
    @Override
    public void onYuGuSuccess(YuGuPriceEntity entity) {
        // The money arrives as text and is shown as given. An empty value keeps the previous
        // price.
        if (entity != null) {
            String money = entity.getMoney();
            if(!TextUtils.isEmpty(money)){
            tvShiSHiPrice.setText(money);}
        }

    }


    @Override
    public void onDrawRouteSuccess(List<RouteData> routeDataList) {

    }

    @Override
    public void onDrawRouteFailed(Throwable e) {

    }


    //实际路程距离
    @Override
    public void onChaDistanceSuccess(BaseBean distanceBean) {
        // On success the msg field carries the distance, shown beside 公里. It is also passed as the
        // second argument to getYuGuPrice, where the start-driving path passes "1" and the resume
        // path passes "0".
        if (distanceBean != null && distanceBean.getCode() == 0) {
            String msg = distanceBean.getMsg();
            if(!TextUtils.isEmpty(msg)){
                mPresenter.getYuGuPrice(orderStatusBean.getStartTime(), msg);
                tvShiSHiLiCheng.setText(msg);
                tvShiSHiLiChengDanWei.setText("公里");
            }
        }
    }


    /**
     * 启动轨迹服务 --- 关键方法
     */
    private void startTrack() {
        // The terminal name is the logged-in driver's phone, looked up under serviceId. Setup runs
        // as nested callbacks: query the terminal, create it when the returned tid is not
        // positive, add a new track, then start the service with onTrackListener.
        terminalName =mLogin.getUserInfo().getDjUser().getPhone();
        AppLog.i("唯一标识--" + terminalName + "服务ID:" + serviceId);
        // 查询终端，不存在时创建一个新的终端
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(serviceId, terminalName), new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (queryTerminalResponse.isSuccess()) {
                    // A tid of zero or less means no terminal with this name exists yet.
                    if (queryTerminalResponse.getTid() <= 0) {
                        // terminal不存在，创建一个
                        aMapTrackClient.addTerminal(new AddTerminalRequest(terminalName, serviceId), new SimpleOnTrackListener() {
                            @Override
                            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                if (addTerminalResponse.isSuccess()) {
                                    // 创建成功，启动猎鹰
                                    terminalId = addTerminalResponse.getTid();
                                    AppLog.e("-terminalId" + terminalId);
                                    TrackParam trackParam = new TrackParam(serviceId, terminalId);
                                    // Android 8.0 及以上使用前台服务通知
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        trackParam.setNotification(createNotification());
                                    }

                                    // A new track is created on each start. Its trid is put on
                                    // trackParam before startTrack so the gathered points belong
                                    // to that track.
                                    aMapTrackClient.addTrack(new AddTrackRequest(serviceId, terminalId), new OnTrackListener() {
                                        @Override
                                        public void onAddTrackCallback(AddTrackResponse response) {
                                            if (response.isSuccess()) {
                                                trackId = response.getTrid();
                                                AppLog.i("--1047id" + "queryTerminalResponse.getTid() <= 0   trackId" + trackId);
                                                trackParam.setTrackId(trackId);
                                                aMapTrackClient.startTrack(trackParam, onTrackListener);

                                            } else {
                                                ToastUtils.showShort("轨迹创建失败");
                                            }

                                        }

                                        @Override
                                        public void onQueryTrackCallback(QueryTrackResponse response) {

                                        }

                                        @Override
                                        public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                                        }

                                        @Override
                                        public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        }

                                        @Override
                                        public void onDistanceCallback(DistanceResponse distanceResponse) {
                                            AppLog.e("---距离onDistanceCallback" + distanceResponse.getDistance());
                                        }

                                        @Override
                                        public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                                        }

                                        @Override
                                        public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                        }

                                        @Override
                                        public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                                        }
                                    });

                                } else {
                                    ToastUtils.showShort("网络请求 Terminal 失败");
                                }

                            }
                        });
                    } else {
                        // id对应的terminal存在，直接启动猎鹰
                        terminalId = queryTerminalResponse.getTid();
                        AppLog.e("--终端id存在terminalId::" + terminalId);
                        TrackParam trackParam = new TrackParam(serviceId, terminalId);

                        // Android 8.0 及以上使用前台服务通知
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            trackParam.setNotification(createNotification());
                        }


                        aMapTrackClient.addTrack(new AddTrackRequest(serviceId, terminalId), new OnTrackListener() {

                            @Override
                            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                                if (addTrackResponse.isSuccess()) {
                                    trackId = addTrackResponse.getTrid();
                                    AppLog.e("--on1115AddTrackCallback:轨迹id::" + trackId);
                                    trackParam.setTrackId(trackId);
                                    aMapTrackClient.startTrack(trackParam, onTrackListener);
                                } else {
                                    ToastUtils.showShort("轨迹创建失败");
                                }
                            }

                            @Override
                            public void onQueryTrackCallback(QueryTrackResponse response) {

                            }

                            @Override
                            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                            }

                            @Override
                            public void onDistanceCallback(DistanceResponse distanceResponse) {
                                AppLog.e("---距离onDistanceCallback" + distanceResponse.getDistance());

                            }

                            @Override
                            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                            }

                            @Override
                            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                            }

                            @Override
                            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                            }

                            @Override
                            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                            }
                        });


                    }
                } else {
                    // A failed query only logs. Tracking is not started and isServiceRunning stays
                    // false.
                    Log.e("han", "请求失败，" + queryTerminalResponse.getErrorCode() + "  " + queryTerminalResponse.getErrorMsg());
                }
            }
        });
    }


    /**
     * 适配8.0创建Notification，用于开启前台服务
     *
     * @return 返回一个用于开启前台服务的Notification
     */
    private Notification createNotification() {

        Notification.Builder builder;
        // Registering the channel on every call is fine, because creating a channel again with the
        // same id does not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // IMPORTANCE_LOW shows the notification without sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "app service", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        // Tapping the notification brings this activity back to the top instead of stacking a new
        // copy.
        Intent nfIntent = new Intent(this, SendOrderActivity.class);
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                .setSmallIcon(R.mipmap.ico_logo)
                .setContentTitle("安途代驾运行中")
                .setContentText("安途代驾运行中");
        return builder.build();
    }


    /**
     * ACTION_DIAL only fills the dialer with the number. The user still places the call, so no
     * call permission is needed.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // 传递 要拨打的电话号码以及拨号类型
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    //结束服务
    private void endOrder() {
        // Records the end time, then clears every handler message so status polling and distance
        // queries stop before the final report.
        long tract_end = System.currentTimeMillis();
        SPUtils.getInstance().put("tract_end", tract_end);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endTime = formatter.format(new Date(tract_end));

        mHandler.removeCallbacksAndMessages(null);

        // Parses the kilometres shown on screen. Double.valueOf throws NumberFormatException if
        // the view does not hold a number yet.
        double distance = Double.valueOf(tvShiSHiLiCheng.getText().toString());
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + orderId);
        params.put("orderStatus", "4");
        // orderMoney carries waitMoney, the wait fee built up so far.
        params.put("orderMoney", String.valueOf(waitMoney));
        params.put("mileageNum", "" + distance);
        params.put("jieshushijian", endTime);
        params.put("tid", "" + terminalId);
        params.put("trid", "" + trackId);
        mPresenter.changeOrderStatus(params);
        // After the status-4 request, REFSH_ORDER re-queries every 3000 ms until a status-5 result
        // removes it.
        mHandler.sendEmptyMessageDelayed(REFSH_ORDER, REFSH_ORDER_MESSAGE);
        EventBus.getDefault().post(new DataEvent(3));


        // Tracking is stopped only when a start callback succeeded. The stop callback then stops
        // gathering.
        if (isServiceRunning) {
            aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), onTrackListener);
        }

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes pending messages so no query runs after the views are gone, releases the
        // location marker, and stops tracking if it is running.
        super.onDestroy();
        mHandler.removeMessages(TIME_CODE);
        mHandler.removeMessages(TIME_CODE_TRACT);
        mHandler.removeMessages(TIME_TRACT_QUERY);
        mHandler.removeMessages(REFSH_ORDER);
        locationMarkerView.destory();
        if (isServiceRunning) {
            aMapTrackClient.stopTrack(new TrackParam(serviceId, terminalId), new SimpleOnTrackLifecycleListener());
            AppLog.e("--onDestroy-11111");
        }
        AppLog.e("--onDestroy-11111");

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed while ivBack is hidden, which is during statuses 1 to 3. Once the arrow
        // is visible, the key goes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (ivBack.getVisibility() == View.VISIBLE) {

            } else {
                ToastUtils.showShort("订单进行中...");
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
