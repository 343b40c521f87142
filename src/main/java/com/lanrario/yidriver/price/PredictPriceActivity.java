/*
 * Shows a fare breakdown for one trip. The quoted total ("money"), start time and distance come in
 * as intent extras. The total is shown at once, and the start time and distance go to the
 * presenter to fetch the server's pricing data. onYuGuSuccess then fills the starting-fare,
 * distance-fare and extra-charge rows from that reply. It also adds a row for any part of the
 * quoted total the reply does not cover. The fee-rules entry opens XieYiActivity with a title.
 */
package com.lanrario.yidriver.price;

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
import com.lanrario.yidriver.xieyi.XieYiActivity;

import java.util.List;

/**
 * 预估价格
 */
public class PredictPriceActivity extends BaseActivity<CarDriverPresenter>  implements
        ICarDriver.IFastCarView {
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.title_tv1)
    TextView tvTitle1;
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
     * Quoted total from the "money" extra, 0 when missing; it is compared with the server total to
     * derive the extra row.
     */
    double allMoney;
    /**
     * This initializer is replaced in initViews by the "distance" extra, which the fare math
     * parses as a number of kilometres.
     */
    String distance="1";

    ItemOtherAdapter mAdapter;
    @Override
    protected CarDriverPresenter createPresenter() {
        return new CarDriverPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        allMoney=getIntent().getDoubleExtra("money",0);
        String time=getIntent().getStringExtra("startTime");
        distance=getIntent().getStringExtra("distance");
        tvTotalPrice.setText(String.valueOf(allMoney));
        // The loading indicator is cleared in onYuGuSuccess.
        showLoading();
        mPresenter.getYuGuPrice(time,distance);
        initRv();
    }

    private void initRv() {
        mrv.setLayoutManager(new LinearLayoutManager(this));
        mrv.setNestedScrollingEnabled(false);
        mAdapter=new ItemOtherAdapter(R.layout.item_other_price);
        mrv.setAdapter(mAdapter);
    }

    @OnClick({R.id.back_iv,R.id.ll_jifeiguize})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.ll_jifeiguize:
                Bundle bundle=new Bundle();
                bundle.putString("title","计费规则");
                ActivityUtils.startActivity(bundle,XieYiActivity.class);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_price_predict;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isStatusBarEnabled() {
            return false;
    }


    @Override
    public void onYuGuSuccess(YuGuPriceEntity entity) {
        dismissLoading();
        if(entity!=null){
            YuGuPriceEntity.QibuBean qibuBean=entity.getQibu();
            //起步价
            double qibuPrice=qibuBean.getMoney();
            tvQibuPrice.setText(String.valueOf(qibuPrice)+"元");
            //含时间  几公里
            double hanLiCheng=qibuBean.getBhgl();
            tvQiBuTip.setText("含时常5分钟,含里程"+hanLiCheng+"公里");
            tvLiCheng.setText("里程费("+distance+")公里");
            //超出起步里程单价
            double chaoLi=qibuBean.getCcgl();
            tvQiBuTip2.setText("起步里程("+hanLiCheng+"公里)");
            // The distance string must parse as a number here; Double.valueOf throws otherwise.
            double distanceDouble= Double.valueOf(distance);
            // Beyond the included distance, the excess is rounded up to whole kilometres and
            // charged at the per-kilometre rate. Take distance "7.3", included 5, rate 2 and
            // starting fare 10. The excess is 2.3, ceil gives 3, and 10 + 3 × 2 shows "16.00元",
            // with "2.30" shown as the excess.
            if(distanceDouble>hanLiCheng){
                //正常计费
                double result=distanceDouble-hanLiCheng;
                double currentMoney=qibuPrice+Math.ceil(result)*chaoLi;
                tvLiChengPrice.setText(String.format("%.2f",currentMoney)+"元");
                String tip=String.format("%.2f",result);
                tvChaoLiCheng.setText("超出起步里程("+tip+"公里)");
            }else {
                tvLiChengPrice.setText(String.valueOf(qibuPrice)+"元");
                tvChaoLiCheng.setText("超出起步里程(0公里)");
            }

            // The server total arrives as a string and is parsed here; it is used only for the
            // comparison below.
            double totalPrice=Double.valueOf(entity.getMoney());

            List<YuGuPriceEntity.QitasBean> list=entity.getQitas();

            // When the quoted total exceeds the server estimate, the gap is listed as a "其他" row.
            // For example, 58.5 - 50 gives "8.50". The row is appended to the entity's own list.
            if(allMoney>totalPrice&&list!=null){
                //有其他
                YuGuPriceEntity.QitasBean qitasBean=new YuGuPriceEntity.QitasBean();
                qitasBean.setTitle("其他");
                qitasBean.setMoney(String.format("%.2f",allMoney-totalPrice));
                list.add(qitasBean);
            }
            // With a null list, setNewData is skipped and no extra-charge rows are bound.
            if(list!=null){
                mAdapter.setNewData(list);
            }
        }else {
            ToastUtils.showShort("数据异常");
        }

    }

    @Override
    public void onAddressSuccess(ChoosePointData baseData) {

    }

    @Override
    public void onOrderStatus(OrderEntity orderEntity) {

    }

    @Override
    public void onError(int code) {

    }
}
