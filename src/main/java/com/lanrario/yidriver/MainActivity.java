/*
 * Runs the driver's home screen: it places the map fragment, starts a background service, shows
 * the driver's profile, balance, today's earnings and unread-message dot, and drives the
 * order-listening loop. Calls go out through the presenter, and the results come back through the
 * view callbacks, which update the views and the shared fields userEntity, statusDriver and
 * isReadSystem. The text on tvRobBt serves as the listening state, moving between the start, stop
 * and in-service labels. Listening needs a location from DriverLocationEvent first. After that a 3
 * s CountDownTimer and the mHandlerRob retries keep sending the start request until isReadSystem
 * is cleared.
 */
package com.lanrario.yidriver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UserData;
import com.lanrario.yidriver.bean.UserEntity;
import com.lanrario.yidriver.dialog.CustomIdCardDialog;
import com.lanrario.yidriver.dialog.MoneyBuZuDialog;
import com.lanrario.yidriver.dialog.ShenHeDialog;
import com.lanrario.yidriver.driver.ApplyDriverActivity;
import com.lanrario.yidriver.event.DataEvent;
import com.lanrario.yidriver.event.DriverLocationEvent;
import com.lanrario.yidriver.event.RobEvent;
import com.lanrario.yidriver.info.UserInfoActivity;
import com.lanrario.yidriver.kefu.CustomerCenterActivity;
import com.lanrario.yidriver.map.HomeMapFragment;
import com.lanrario.yidriver.map.entity.MapPointData;
import com.lanrario.yidriver.msg.MsgCenterActivity;
import com.lanrario.yidriver.msg.MsgEntity;
import com.lanrario.yidriver.order.CreateOrderActivity;
import com.lanrario.yidriver.order.MineOrderActivity;
import com.lanrario.yidriver.order.RobOrderActivity;
import com.lanrario.yidriver.order.bean.DjOrderSystemBean;
import com.lanrario.yidriver.order.bean.DriverOrderBean;
import com.lanrario.yidriver.order.bean.SystemPaiOrderEntity;
import com.lanrario.yidriver.service.NotKillService;
import com.lanrario.yidriver.setting.SettingActivity;
import com.lanrario.yidriver.share.ShareActivity;
import com.lanrario.yidriver.user.OrderController;
import com.lanrario.yidriver.user.OrderPresenter;
import com.lanrario.yidriver.view.RippleView;
import com.lanrario.yidriver.wallet.ChongZhiActivity;
import com.lanrario.yidriver.wallet.MineWalletActivity;
import com.lanrario.yidriver.wallet.WaterActivity;
import com.lanrario.yidriver.wallet.bean.DyLiuEntity;
import com.lanrario.yidriver.wallet.bean.WaterMoneyBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<OrderPresenter> implements OrderController.IOrderInfoView {

    /**
     * Holds the last sound cue; each player helper releases it before creating the next one, and
     * onDestroy releases the last one.
     */
    MediaPlayer mMediaPlayer;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.ripview)
    RippleView mRipView;

    @BindView(R.id.today_order_num_tv)
    TextView tvToDayNum;
    @BindView(R.id.today_order_money_tv)
    TextView tvToDayOrderMoney;

    public static final int REQUEST_ACTIVITY = 3;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @BindView(R.id.v_msg)
    View vMsg;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //防止息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Sizes the spacer view to the status bar height; the cast only works while v_bar sits
        // directly inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTopBar.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        vTopBar.setLayoutParams(layoutParams);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ts = fm.beginTransaction();
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost of it not being restored if the activity is recreated.
        ts.replace(R.id.fl_map, new HomeMapFragment());
        ts.commitAllowingStateLoss();

        Intent i = new Intent(this, NotKillService.class);
        // From API 26 a service started from here must go through startForegroundService;
        // onDestroy stops the same service.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(i);
        } else {
            startService(i);
        }
    }

    @Override
    protected void onResume() {
        // Each return to this screen re-reads the driver id and refreshes the profile and today's
        // turnover, so changes made on other screens show up.
        super.onResume();
        userId = SPUtils.getInstance().getInt("driver_id");
        mPresenter.getUserInfo(userId);
        String isodate = "yyyy-MM-dd";
        // Formats today in the device's default locale as zero-padded year-month-day, the key the
        // turnover query is sent with.
        String now = TimeUtils.getNowString(new SimpleDateFormat(isodate, Locale.getDefault()));
        mPresenter.onQueryWaterDay(now, userId);
    }

    /**
     * Checks only the GPS provider, so a device with just network location turned on still counts
     * as off.
     */
    private boolean checkGPSIsOpen() {
        LocationManager mLocationManager =
                ((LocationManager) getSystemService(Context.LOCATION_SERVICE));

        return mLocationManager
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    /**
     * Request code attached when the system location settings screen is opened from the
     * create-order gate.
     */
    public int GPS_REQUEST_CODE = 6000;

    @OnClick({R.id.fl_share, R.id.ll_order, R.id.msg_iv, R.id.fl_water,
            R.id.ll_set, R.id.ll_kefu, R.id.btn_chongzhi,
            R.id.open_off_iv, R.id.create_tv, R.id.ll_addr,
            R.id.fl_driver, R.id.rob_tv,
            R.id.user_info_v, R.id.tv_user_money})
    public void onClick(View view) {
        // Most entries just open a screen; create_tv and rob_tv first run a chain of gates and
        // stop at the first one that fails.
        switch (view.getId()) {
            case R.id.fl_share:
                ActivityUtils.startActivity(ShareActivity.class);
                break;
            case R.id.ll_order:
                ActivityUtils.startActivity(MineOrderActivity.class);
                break;
            case R.id.msg_iv:
                ActivityUtils.startActivity(MsgCenterActivity.class);

                break;
            case R.id.ll_set:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.ll_kefu:
                ActivityUtils.startActivity(CustomerCenterActivity.class);
                break;
            case R.id.btn_chongzhi:
                ActivityUtils.startActivity(ChongZhiActivity.class);
                break;
            case R.id.create_tv:
                // The gate order is: logged in, GPS on, ID photo present, status 1, balance at
                // least 100; each failure shows its own toast or dialog and returns.
                if (userEntity == null) {
                    ToastUtils.showShort("登录过期,请重新登录");
                    return;
                }
                if (!checkGPSIsOpen()) {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("当前GPS未打开,无法获取当前定位")
                            .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int whichButton) {
                                    //跳转GPS设置界面
                                    Intent intent = new Intent(
                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, GPS_REQUEST_CODE);
                                }
                            }).setCancelable(false)
                            .show();
                    return;
                }
                if (TextUtils.isEmpty(userEntity.getPhoto())) {
                    new XPopup.Builder(this)
                            .asCustom(new CustomIdCardDialog(this))
                            .show();
                    return;
                }
                // statusDriver here is whatever getUserInfoSuccess or the last rob_tv click
                // stored; this branch does not re-read it from userEntity.
                if (statusDriver != 1) {
                    ShenHeDialog shenHeDialog = new ShenHeDialog(this);
                    shenHeDialog.setStatus(statusDriver);
                    new XPopup.Builder(this)
                            .asCustom(shenHeDialog)
                            .show();
                    return;
                }
                // A balance of 99.99 shows the top-up dialog; 100.00 passes.
                if (userEntity.getUserMoney() < 100) {
                    MoneyBuZuDialog moneyBuZuDialog = new MoneyBuZuDialog(this);
                    new XPopup.Builder(this)
                            .asCustom(moneyBuZuDialog)
                            .show();
                    return;
                }
                //取消上一次的设置
                if (timer != null) {
                    timer.cancel();
                }
                // Clearing pending retries and the flag before leaving stops a delayed start
                // request or a late dispatched order from reopening listening while an order is
                // being created; the views are put back to the idle layout.
                mHandlerRob.removeCallbacksAndMessages(null);
                isReadSystem = false;
                tvRobBt.setText("开始听单");
                llTopMoneyContainer.setVisibility(View.VISIBLE);
                llTopContainer.setVisibility(View.VISIBLE);
                mRipView.setVisibility(View.GONE);
                mRipView.stopRippleAnimation();
                Bundle bundle = new Bundle();
                // mapPointData is still null if no location event has arrived yet, and it is
                // passed on as it is.
                bundle.putParcelable("location", mapPointData);
                ActivityUtils.startActivity(bundle, CreateOrderActivity.class);
                break;
            case R.id.fl_driver:
                ActivityUtils.startActivity(ApplyDriverActivity.class);
                break;
            case R.id.fl_water:
                ActivityUtils.startActivity(WaterActivity.class);
                break;
            case R.id.open_off_iv:
                if (mDrawer.isDrawerOpen(GravityCompat.START)) {
                    mDrawer.closeDrawer(GravityCompat.START);
                } else {
                    mDrawer.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.ll_addr:
            case R.id.tv_user_money:
                ActivityUtils.startActivity(MineWalletActivity.class);
                break;
            case R.id.rob_tv:
                if (userEntity != null) {
                    // Unlike create_tv, this branch refreshes statusDriver from userEntity before
                    // checking it, and it does not check GPS.
                    statusDriver = userEntity.getStatus();
                    if (TextUtils.isEmpty(userEntity.getPhoto())) {
                        new XPopup.Builder(this)
                                .asCustom(new CustomIdCardDialog(this))
                                .show();
                        return;
                    }
                    if (statusDriver != 1) {
                        ShenHeDialog shenHeDialog = new ShenHeDialog(this);
                        shenHeDialog.setStatus(statusDriver);
                        new XPopup.Builder(this)
                                .asCustom(shenHeDialog)
                                .show();
                        return;
                    }
                    if (userEntity.getUserMoney() < 100) {
                        MoneyBuZuDialog moneyBuZuDialog = new MoneyBuZuDialog(this);
                        new XPopup.Builder(this)
                                .asCustom(moneyBuZuDialog)
                                .show();
                        return;
                    }
                    String text = tvRobBt.getText().toString();
                    if ("开始听单".equals(text)) {
                        // addr is only filled by a DriverLocationEvent, so listening cannot start
                        // before the first location report.
                        if (TextUtils.isEmpty(addr)) {
                            ToastUtils.showShort("暂未获取到当前定位");
                            return;
                        }
                        startPlayerToWork();
                        if (timer != null) {
                            // Starts the 3 s countdown whose onFinish keeps resending the start
                            // request while isReadSystem is true.
                            timer.start();
                        }
                        isReadSystem = true;
                        // The button switches to the stop label only when startSuccess gets code
                        // 0, not here.
                        mPresenter.startRobOrder(userId, addr, addrIp);
                    } else if ("结束听单".equals(text)) {
                        // Clearing the flag first makes any countdown finish or dispatched order
                        // that is already on its way do nothing.
                        isReadSystem = false;
                        if (timer != null) {
                            timer.cancel();
                        }
                        mHandlerRob.removeCallbacksAndMessages(null);
                        stopPlayerOffWork();
                        tvRobBt.setText("开始听单");
                        llTopMoneyContainer.setVisibility(View.VISIBLE);
                        llTopContainer.setVisibility(View.VISIBLE);
                    } else if ("服务中".equals(text)) {
                        ToastUtils.showShort("当前订单还未完成");
                    }
                } else {
                    ToastUtils.showShort("登录过期,请重新登录");
                }
                break;
            case R.id.user_info_v:
                ActivityUtils.startActivity(UserInfoActivity.class);
                break;
        }
    }

    /**
     * Null until the first successful profile response, which is why both gated clicks treat null
     * as an expired login.
     */
    UserEntity userEntity;
    @BindView(R.id.head_iv)
    RoundedImageView ivHead;
    @BindView(R.id.phone_tv)
    TextView tvPhone;
    int userId;
    /**
     * Only 1 passes the gates; any other value is handed to ShenHeDialog to choose its message.
     */
    int statusDriver;
    @BindView(R.id.tv_user_money)
    TextView tvUserMoney;

    @BindView(R.id.ll_top_container)
    LinearLayout llTopContainer;
    @BindView(R.id.ll_top_money_container)
    LinearLayout llTopMoneyContainer;

    /**
     * Its text is the listening state read by onClick: the start, stop or in-service label.
     */
    @BindView(R.id.rob_tv)
    TextView tvRobBt;

    @Override
    public void getUserInfoSuccess(UserData data) {
        if (data != null && data.getCode() == 0) {
            userEntity = data.getData();
            String phone = userEntity.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                // Masks the middle of the phone number, for example 12345678901 becomes
                // 123****8901.
                String start = phone.substring(0, 3);
                String end = phone.substring(phone.length() - 4, phone.length());
                tvPhone.setText(start + "****" + end);
            }
            // Placeholder shows while loading, fallback when the URL is null, error when loading
            // fails; all three use the default head image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ico_default_head)
                    .fallback(R.drawable.ico_default_head)
                    .error(R.drawable.ico_default_head);
            String touxiang = userEntity.getTouxiang();
            Glide.with(this).load(touxiang).apply(options).into(ivHead);
            // Two decimals in the default locale, for example 123.456 shows as 123.46.
            String money = String.format("%.2f", userEntity.getUserMoney());
            tvUserMoney.setText(money);

            statusDriver = userEntity.getStatus();
            // Runs on every successful refresh, so the ID-card dialog comes back on each resume
            // and each type 1 event until a photo exists.
            if (TextUtils.isEmpty(userEntity.getPhoto())) {
                new XPopup.Builder(this)
                        .asCustom(new CustomIdCardDialog(this))
                        .show();

            }
        } else {
            ToastUtils.showShort("error " + (data != null ? data.getMsg() : ""));
        }

    }

    @Override
    public void startSuccess(BaseBean bean) {
        if (bean != null && bean.getCode() == 0) {
            // On success the button moves to the stop label, the top panels are hidden and the
            // presenter is asked for a dispatched order.
            tvRobBt.setText("结束听单");
            llTopContainer.setVisibility(View.GONE);
            llTopMoneyContainer.setVisibility(View.GONE);
            mPresenter.paiOrder(userId);
        } else {
            // A null bean or non-zero code sends the same start request again 3 s later. This method
            // adds no retry limit.
            mHandlerRob.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.startRobOrder(userId, addr, addrIp);
                }
            }, 3000);
        }
    }

    /**
     * Read by systemOrderSuccess and the countdown. It is set when listening starts or a failed
     * grab retries, and cleared on stop, on create-order and once an order screen is opened.
     */
    boolean isReadSystem = true;

    @Override
    public void systemOrderSuccess(SystemPaiOrderEntity entity) {
        if (entity != null && entity.getCode() == 0) {
            // The alert sound and vibration play for every code-0 response, even when no order
            // data is present or listening has stopped.
            startPlayerOrderComing();
            DjOrderSystemBean orderSystemBean = entity.getData();
            if (orderSystemBean != null && isReadSystem) {
                //取消倒计时
                if (timer != null) {
                    timer.cancel();
                }
                // Clearing the flag before opening RobOrderActivity lets only one dispatched order
                // open a grab screen per listening round.
                isReadSystem = false;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", orderSystemBean);
                // locationLatLng is null until a location event has been received.
                bundle.putParcelable("location", locationLatLng);
                ActivityUtils.startActivity(bundle, this, RobOrderActivity.class);
            }

        }
    }

    /**
     * Swaps the listening ripple for the order alert sound and a one-second vibration.
     */
    private void startPlayerOrderComing() {
        mRipView.setVisibility(View.GONE);
        mRipView.stopRippleAnimation();
        // Stops and resets a sound that is still playing, and releases the player, before a new
        // player is created for the next cue.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
            }
            mMediaPlayer.release();
        }
        mMediaPlayer = MediaPlayer.create(this, R.raw.ordering);
        mMediaPlayer.start();
        //类比震动
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
    }

    /**
     * Shows the listening ripple and plays the start-of-work cue.
     */
    private void startPlayerToWork() {
        mRipView.setVisibility(View.VISIBLE);
        mRipView.startRippleAnimation();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
            }
            mMediaPlayer.release();
        }
        mMediaPlayer = MediaPlayer.create(this, R.raw.shangb);
        mMediaPlayer.start();
    }

    /**
     * Hides the ripple and plays the end-of-work cue.
     */
    private void stopPlayerOffWork() {
        mRipView.setVisibility(View.GONE);
        mRipView.stopRippleAnimation();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
            }
            mMediaPlayer.release();
        }
        mMediaPlayer = MediaPlayer.create(this, R.raw.xiab);
        mMediaPlayer.start();
    }

    @Override
    public void onError(int type) {

    }

    @Override
    public void onMessageListSuccess(MsgEntity msgEntity) {
        // Reset first, so a failed or empty response hides the dot.
        isHaveNoRead = false;
        if (msgEntity != null && msgEntity.getCode() == 0) {
            List<MsgEntity.MsgItemBean> rows = msgEntity.getRows();
            if (rows != null && rows.size() > 0) {
                // Stops at the first unread row; for statuses [1, 0, 1] the loop breaks at index 1
                // and the dot shows.
                for (int i = 0; i < rows.size(); i++) {
                    MsgEntity.MsgItemBean msgItemBean = rows.get(i);
                    if (msgItemBean != null) {
                        int status = msgItemBean.getStatus();
                        //查询是否有未读
                        if (status == 0) {
                            isHaveNoRead = true;
                            break;
                        }
                    }
                }
            }
        }
        if (isHaveNoRead) {
            vMsg.setVisibility(View.VISIBLE);
        } else {
            vMsg.setVisibility(View.GONE);
        }

    }

    @Override
    public void onWaterSuccess(WaterMoneyBean waterMoneyBean) {
        if (waterMoneyBean != null) {
            double zong = waterMoneyBean.getZong();
            // zong is today's total, for example 56.5 shows as 56.50.
            String money = String.format("%.2f", zong);
            tvToDayOrderMoney.setText(money);
            List<DyLiuEntity> liushui = waterMoneyBean.getLiushui();
            // The order count is the number of turnover entries; a null list leaves the previous
            // count on screen.
            if (liushui != null) {
                tvToDayNum.setText("" + liushui.size());
            }
        } else {
            ToastUtils.showShort("数据异常");
        }
    }

    //是否有未读消息
    boolean isHaveNoRead;

    @BindView(R.id.v_bar)
    View vTopBar;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DataEvent event) {
        // Type 1 refreshes the profile and messages, 2 the messages only, 3 restores the idle
        // layout, 4 shows the in-service label and 5 re-queries today's turnover; any other type
        // only re-reads the driver id.
        userId = SPUtils.getInstance().getInt("driver_id");
        if (event.getType() == 1) {
            mPresenter.getUserInfo(userId);
            mPresenter.getMessageList(userId, 0);
        } else if (event.getType() == 2) {
            mPresenter.getMessageList(userId, 0);
        } else if (event.getType() == 3) {
            // Type 3 changes only the views; it leaves the countdown, pending retries and
            // isReadSystem as they are.
            tvRobBt.setText("开始听单");
            llTopMoneyContainer.setVisibility(View.VISIBLE);
            llTopContainer.setVisibility(View.VISIBLE);
        } else if (event.getType() == 4) {
            tvRobBt.setText("服务中");
        } else if (event.getType() == 5) {
            String isodate = "yyyy-MM-dd";
            String now = TimeUtils.getNowString(new SimpleDateFormat(isodate, Locale.getDefault()));
            mPresenter.onQueryWaterDay(now, userId);
        }
    }

    /**
     * These four fields are set only by DriverLocationEvent and stay null until the first one
     * arrives.
     */
    LatLng locationLatLng;
    MapPointData mapPointData;
    String addr, addrIp;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DriverLocationEvent event) {
        addr = event.getAddr();
        addrIp = event.getAddrIp();
        // addrIp carries longitude first, then latitude, and LatLng takes latitude first, so
        // "1.5,2.5" becomes LatLng(2.5, 1.5).
        String[] split = addrIp.split(",");
        if (split != null) {
            locationLatLng = new LatLng(Double.valueOf(split[1]), Double.valueOf(split[0]));
            mapPointData = new MapPointData(addr, locationLatLng, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(RobEvent event) {
        // A successful grab ends listening: the flag is cleared, the label becomes in-service and
        // the countdown stops.
        if (event.isSuccess()) {
            isReadSystem = false;
            //取消上一次的设置
            tvRobBt.setText("服务中");
            if (timer != null) {
                timer.cancel();
            }
        } else {
            // A failed grab goes back to the listening look and, after 3 s, resends the start
            // request, sets the flag again and restarts the countdown from its full 3 s.
            mRipView.setVisibility(View.VISIBLE);
            mRipView.startRippleAnimation();
            tvRobBt.setText("结束听单");
            //如果抢单失败的话
            mHandlerRob.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.startRobOrder(userId, addr, addrIp);
                    isReadSystem = true;
                    Log.e("han", "延长3秒");
                    if (timer != null) {
                        timer.cancel();
                        timer.start();
                    }
                }
            }, 3000);
        }
    }

    /**
     * Three-second countdown with one-second ticks that do nothing. onFinish reads the timer field
     * when it runs, after the field has been assigned, and restarts it, so while isReadSystem is
     * true the start request is sent about every 3 s.
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {
        public void onTick(long millisUntilFinished) {

        }
        public void onFinish() {
            if (isReadSystem) {
                mPresenter.startRobOrder(userId, addr, addrIp);
                if (timer != null) {
                    timer.start();
                }
            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open drawer; otherwise a second press within 2 s finishes the
        // activity, and a single press only shows a toast and arms mIsExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawer.isDrawerOpen(GravityCompat.START)) {
                mDrawer.closeDrawer(GravityCompat.START);
            } else {
                if (mIsExit) {
                    finish();
                } else {
                    ToastUtils.showShort("再按一次退出");
                    mIsExit = true;
                    mHandlerExit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIsExit = false;
                        }
                    }, 2000);
                }
            }

            // Back is always consumed here, so the default back handling never runs.
            return true;
        }
        return false;
    }

    private boolean mIsExit = false;
    /**
     * Separate handlers let the rob retries be cleared without dropping the pending reset of
     * mIsExit.
     */
    private Handler mHandlerExit = new Handler();
    private Handler mHandlerRob = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and removing all queued runnables stops countdown finishes or
        // retries from calling the presenter after this screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        mHandlerRob.removeCallbacksAndMessages(null);
        mHandlerExit.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Stops the service started in initViews.
        stopService(new Intent(this, NotKillService.class));
    }

    @Override
    public void jieOrderSuccess(DriverOrderBean driverOrderBean) {

    }

}
