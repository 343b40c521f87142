/*
 * Shows the fare breakdown after a payment. initViews takes the paid total, start time and
 * distance from the intent, shows the total, prepares the list of extra charges and asks
 * CarDriverPresenter for an estimated price. onYuGuSuccess then fills the base fare, included
 * mileage, over-distance charge and extra charge rows from that estimate. Any amount paid above
 * the estimate is added to the list as an "其他" row. The other view callbacks do nothing on this
 * screen.
 */
package com.lanrario.yidriver.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.ChoosePointData;
import com.lanrario.yidriver.bean.YuGuPriceEntity;
import com.lanrario.yidriver.map.ICarDriver;
import com.lanrario.yidriver.map.CarDriverPresenter;
import com.lanrario.yidriver.order.bean.OrderEntity;
import com.lanrario.yidriver.price.ItemOtherAdapter;
import com.lanrario.yidriver.xieyi.XieYiActivity;

import java.util.List;

public class PaySuccessActivity extends BaseActivity<CarDriverPresenter> implements ICarDriver.IFastCarView
{

    @BindView(R.id.rv_item)
    RecyclerView mrv;
    @BindView(R.id.price_total_tv)
    TextView tvTotalPrice;
    @BindView(R.id.price_qibu_tv)
    TextView tvQibuPrice;
    @BindView(R.id.qibu_tv)
    TextView tvQiBuTip;
    @BindView(R.id.licheng_tv)
    TextView tvLiCheng;
    @BindView(R.id.price_distance_tv)
    TextView tvLiChengPrice;
    @BindView(R.id.qibu_tv2)
    TextView tvQiBuTip2;
    @BindView(R.id.chao_qibu_tv)
    TextView tvChaoLiCheng;
    /**
     * Amount paid, from the "money" extra, with 0 as the default. It is compared with the estimate
     * to find any unexplained remainder.
     */
    double allMoney;
    /**
     * Replaced in initViews by the "distance" extra. onYuGuSuccess parses it with Double.valueOf,
     * so the extra must be a numeric string.
     */
    String distance="1";
    ItemOtherAdapter mAdapter;

    @Override
    protected CarDriverPresenter createPresenter() {
        return new CarDriverPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        allMoney = getIntent().getDoubleExtra("money", 0);
        String startTime = getIntent().getStringExtra("startTime");
        distance = getIntent().getStringExtra("distance");
        // The loading indicator stays up until onYuGuSuccess calls dismissLoading.
        showLoading();
        tvTotalPrice.setText(String.valueOf(allMoney));
        // The adapter is created before the request is sent, because onYuGuSuccess writes its rows
        // into mAdapter.
        initRv();
        mPresenter.getYuGuPrice(startTime,distance);
    }

    private void initRv() {
        mrv.setLayoutManager(new LinearLayoutManager(this));
        mrv.setNestedScrollingEnabled(false);
        mAdapter = new ItemOtherAdapter(R.layout.item_other_price);
        mrv.setAdapter(mAdapter);
    }


    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onAddressSuccess(ChoosePointData data) {

    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onOrderStatus(OrderEntity orderBean) {

    }

    /**
     * ll_jifeiguize opens XieYiActivity and passes the screen title "计费规则" in the bundle.
     */
    @OnClick({R.id.back_iv, R.id.ll_jifeiguize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ll_jifeiguize:
                Bundle bundle = new Bundle();
                bundle.putString("title", "计费规则");
                ActivityUtils.startActivity(bundle, XieYiActivity.class);
                break;
        }
    }

    @Override
    public void onYuGuSuccess(YuGuPriceEntity priceEntity) {
        // Loading is dismissed before the null check, so the indicator closes whether or not data
        // arrived.
        dismissLoading();
        if (priceEntity != null) {
            YuGuPriceEntity.QibuBean qibu = priceEntity.getQibu();
            double qibuMoney = qibu.getMoney();
            tvQibuPrice.setText(qibuMoney + "元");
            double bhgl = qibu.getBhgl();
            tvQiBuTip.setText("含时常5分钟,含里程" + bhgl +"公里");
            tvLiCheng.setText("里程费(" + distance + ")公里");
            double ccgl = qibu.getCcgl();
            tvQiBuTip2.setText("起步里程("+bhgl+"公里)");
            double distanceAll = Double.valueOf(distance);
            // Only the distance beyond the included mileage is charged at the per-km rate ccgl.
            // With qibuMoney 10, bhgl 3, ccgl 2 and distance "5": price = (5-3)*2 = 4, so the row
            // shows "14.00元" and the over-distance row shows "2.00公里". With distance "2", the row
            // shows the base fare alone and "0" km over.
            if (distanceAll > bhgl){
                double price=(distanceAll - bhgl)*ccgl;
                tvLiChengPrice.setText(String.format("%.2f", qibuMoney+price)+ "元");
                String format = String.format("%.2f", distanceAll - bhgl);
                tvChaoLiCheng.setText("超出起步里程("+format+"公里)");
            }else {
                tvLiChengPrice.setText(qibuMoney + "元");
                tvChaoLiCheng.setText("超出起步里程("+"0"+"公里)");
            }
            List<YuGuPriceEntity.QitasBean> qitas = priceEntity.getQitas();
            double money = Double.valueOf(priceEntity.getMoney());
            //说明有其他费用
            if (allMoney>money && qitas!=null){
                YuGuPriceEntity.QitasBean qitasBean = new YuGuPriceEntity.QitasBean();
                qitasBean.setTitle("其他");
                qitasBean.setMoney(String.format("%.2f", allMoney-money));
                qitas.add(qitasBean);
            }
            // The adapter keeps its previous rows when the estimate has no extra charge list.
            if (qitas!=null) {
                mAdapter.setNewData(qitas);
            }
        } else {
            ToastUtils.showShort("数据异常");
        }
    }
}
