/*
 * Shows the details of one order. initViews reads the order id and asks SendOrderPresenterImpl to
 * load it, and onOrderDetailsSuccess fills in the addresses, remark, creation time and amount and
 * switches between the paid and cancelled panels. It implements the send-order view contract, but
 * only onOrderDetailsSuccess changes the screen. The loaded OrderStatusBean is kept so the
 * price-details row can pass its mileage, start time and amount to PredictPriceActivity.
 */
package com.lanrario.yidriver.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.RouteData;
import com.lanrario.yidriver.bean.WaitTimeBean;
import com.lanrario.yidriver.bean.YuGuPriceEntity;
import com.lanrario.yidriver.kefu.CustomerCenterActivity;
import com.lanrario.yidriver.order.bean.OrderDetailsEntity;
import com.lanrario.yidriver.order.bean.OrderStatusBean;
import com.lanrario.yidriver.order.send.ISendOrder;
import com.lanrario.yidriver.order.send.SendOrderPresenterImpl;
import com.lanrario.yidriver.price.PredictPriceActivity;

import java.util.List;

public class DriverOrderDetailsActivity extends BaseActivity<SendOrderPresenterImpl> implements ISendOrder.SendOrderView {


    //开始地址
    @BindView(R.id.start_tv1)
    TextView tvStartBig;
    @BindView(R.id.start_tv2)
    TextView tvStartSmall;
    //目的地址
    @BindView(R.id.end_tv1)
    TextView tvEndBig;
    @BindView(R.id.end_tv2)
    TextView tvEndSmall;
    @BindView(R.id.order_liuyan)
    TextView tvLiuYan;
    @BindView(R.id.order_time_tv)
    TextView tvOrderTime;
    @BindView(R.id.v_cancel)
    TextView tvCancelView;
    @BindView(R.id.ll_have_pay)
    LinearLayout llHavePay;
    @BindView(R.id.price_pay_tv)
    TextView tvOrderMoney;

    /**
     * Defaults to 0 when the intent has no "id" extra, and is queried either way.
     */
    int orderId;
    /**
     * Stays null until details load successfully, so price-details taps before then do nothing.
     */
    OrderStatusBean orderBean;

    @Override
    protected SendOrderPresenterImpl createPresenter() {
        return new SendOrderPresenterImpl(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        orderId = getIntent().getIntExtra("id", 0);
        // The query runs during setup, and the screen fills in when onOrderDetailsSuccess fires.
        mPresenter.onQueryOrder(orderId);
    }


    @OnClick({R.id.back_iv, R.id.fl_kefu, R.id.ll_price_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.fl_kefu:
                ActivityUtils.startActivity(CustomerCenterActivity.class);
                break;
            case R.id.ll_price_details:
                // This guard covers a tap before the order has loaded, or after a load that
                // failed.
                if (orderBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Mileage goes out as text through String.valueOf, while the amount goes out as a
                // double.
                bundle.putString("distance", String.valueOf(orderBean.getMileageNum()));
                bundle.putString("startTime", orderBean.getStartTime());
                bundle.putDouble("money", orderBean.getOrderMoney());
                ActivityUtils.startActivity(bundle, PredictPriceActivity.class);
                break;
        }
    }

    @Override
    public void onOrderStatusSuccess(BaseBean bean) {

    }

    @Override
    public void onWaitTimeSuccess(WaitTimeBean extraTime) {

    }

    @Override
    public void onChaDistanceSuccess(BaseBean bean) {

    }

    @Override
    public void onDrawRouteFailed(Throwable e) {

    }

    @Override
    public void onDrawRouteSuccess(List<RouteData> datas) {

    }

    @Override
    public void onYuGuSuccess(YuGuPriceEntity price) {

    }

    @Override
    public void onOrderDetailsSuccess(OrderDetailsEntity bean) {
        // Code 0 fills the screen; any other code shows the server message, and a null bean is
        // ignored.
        if (bean != null && bean.getCode() == 0) {
            orderBean = bean.getData();
            int status = orderBean.getOrderStatus();
            //已取消
            if (status == -1) {
                llHavePay.setVisibility(View.GONE);
                tvCancelView.setVisibility(View.VISIBLE);
            } else if (status == 5) {//已付款
                llHavePay.setVisibility(View.VISIBLE);
                tvCancelView.setVisibility(View.GONE);
            }
            String big_start = orderBean.getStartAddr();
            String big_end = orderBean.getEndAddr();
            String small_start = orderBean.getStartAddr1();
            String small_end = orderBean.getEndAddr1();

            // Each text is replaced only when the value is non-empty, so a missing field keeps the
            // layout's text.
            if (!TextUtils.isEmpty(big_start)) {
                tvStartBig.setText(big_start);
            }
            if (!TextUtils.isEmpty(small_start)) {
                tvStartSmall.setText(small_start);
            }
            if (!TextUtils.isEmpty(big_end)) {
                tvEndBig.setText(big_end);
            }
            if (!TextUtils.isEmpty(small_end)) {
                tvEndSmall.setText(small_end);
            }
            String liuyan = orderBean.getRemark();
            if (!TextUtils.isEmpty(liuyan)) {
                tvLiuYan.setText("订单留言: " + liuyan);
            }
            String xdTime = orderBean.getCreateTime();
            if (!TextUtils.isEmpty(xdTime)) {
                tvOrderTime.setText("下单时间: " + xdTime);
            }
            // The amount is printed with Java's default number-to-text conversion, with no
            // currency sign or rounding.
            tvOrderMoney.setText(""+orderBean.getOrderMoney());
        }else if (bean != null) {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void onEditOrderSuccess(OrderDetailsEntity bean) {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_driver_order_details;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // This screen subscribes to no EventBus events.
        return false;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }
}
