/*
 * Shows one day's earnings for the stored driver: a total, three itemised amounts and a list of
 * flow entries with a count. initViews reads the driver id from SharedPreferences, sizes the top
 * spacer to the status bar, sets up the list and requests today's figures. Choosing a day in the
 * popup requests that day instead. Each request goes through WaterPresenterImpl, which calls
 * onSuccess on the main thread with the parsed WaterMoneyBean.
 */
package com.lanrario.yidriver.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.dialog.WaterTimePop;
import com.lanrario.yidriver.wallet.bean.DyLiuEntity;
import com.lanrario.yidriver.wallet.bean.WaterMoneyBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class WaterActivity extends BaseActivity<WaterPresenterImpl> implements IWaterController.IWaterView {

    @BindView(R.id.v_bar)
    View vTopBar;
    @BindView(R.id.rv_rv)
    RecyclerView mRv;
    @BindView(R.id.all_shouru)
    TextView tvAllShou;
    @BindView(R.id.chun_money)
    TextView tvChunMoney;
    @BindView(R.id.fuwu_money)
    TextView tvFuWu;
    @BindView(R.id.baoxian_money)
    TextView tvBaoXian;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.today_tv)
    TextView tvToday;
    WaterAdapter mAdapter;
    /**
     * Read once in initViews and sent with every later day query.
     */
    int driverId;


    @Override
    protected WaterPresenterImpl createPresenter() {
        return new WaterPresenterImpl(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_water;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        driverId = SPUtils.getInstance().getInt("driver_id");
        // The cast holds only while the spacer's parent is a LinearLayout; the spacer's height is
        // set to the status bar height so the content below starts under the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTopBar.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        vTopBar.setLayoutParams(layoutParams);
        // initRv runs before the first query because onSuccess writes into mAdapter, which is
        // created here.
        initRv();
        // Two formats of the same moment: the full year-month-day string is sent to the server,
        // while the shorter month-day form is only shown in the header.
        SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat dFormat2 = new SimpleDateFormat("MM-dd", Locale.getDefault());
        String nowString = TimeUtils.getNowString(dFormat);
        String nowString2 = TimeUtils.getNowString(dFormat2);
        tvToday.setText(nowString2);
        mPresenter.onQueryWaterDay(nowString,driverId);
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WaterAdapter(R.layout.item_rv_water_lay);
        mRv.setAdapter(mAdapter);
    }

    @OnClick({R.id.back_iv, R.id.ll_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ll_day:
                WaterTimePop timePop = new WaterTimePop(WaterActivity.this);
                timePop.setClick(new WaterTimePop.ItemClick() {
                    @Override
                    public void onClickItemTime(String str, String date) {
                        tvToday.setText(date);
                        timePop.dismiss();
                        // The popup's first string carries the year, month and day markers;
                        // replacing them turns a value shaped Y年M月D日 into Y-M-D, the same shape as
                        // the initial request. The header shows the popup's separate display
                        // string.
                        String dateStr = str.replace("年", "-").replace("月", "-").replace("日", "");
                        mPresenter.onQueryWaterDay(dateStr,driverId);
                    }
                });
                // The popup is centred horizontally and shifted 110 dp down, converted to pixels
                // for the current screen density.
                new XPopup.Builder(WaterActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .isCenterHorizontal(true)
                        .offsetY(SizeUtils.dp2px(110))
                        .asCustom(timePop)
                        .show();
                break;
        }
    }

    @Override
    public void onError(int code) {

    }

    /**
     * If data is null, the previous day's figures stay on screen. A null list empties the rows
     * and the count.
     */
    @Override
    public void onSuccess(WaterMoneyBean data) {
        if(data != null){
            double zong = data.getZong();
            // The total is shown as a bare number, while the three amounts below get the 元 suffix.
            tvAllShou.setText(""+zong);
            double baoxian = data.getBaoxian();
            tvBaoXian.setText(baoxian+"元");
            double fuwu = data.getFuwu();
            tvFuWu.setText(fuwu+"元");
            double jichu = data.getJichu();
            tvChunMoney.setText(jichu+"元");
            List<DyLiuEntity> liushui = data.getLiushui();
            if(liushui != null){
                mAdapter.setNewData(liushui);
                // The count equals the number of list rows, so three entries show 共3单.
                tvNum.setText("共"+liushui.size()+"单");
            }else {
                mAdapter.setNewData(null);
                tvNum.setText("共0单");
            }
        }
    }
}
