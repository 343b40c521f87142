/*
 * Recharge screen: the user picks a preset amount of 100 to 400 or types one, chooses WXPay or
 * Alipay, and taps pay. onClick builds a request map from driverId, payType and payMoney and hands
 * it to ChongZhiPresenter. The presenter answers through onPayWxSuccess or onPayZfbSuccess, which
 * pass the returned order string to the matching payment SDK. A successful payment posts
 * DataEvent(1) on the default EventBus and finishes the screen. payMoney is the shared state: the
 * text watcher and checkPrice each overwrite it, so whichever input was touched last decides the
 * amount sent.
 */
package com.lanrario.yidriver.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.event.DataEvent;
import com.lanrario.yidriver.order.bean.PayOrderWxEntity;
import com.lanrario.yidriver.order.bean.PayOrderZfbEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChongZhiActivity extends BaseActivity<ChongZhiPresenter> implements IChongZhiController.IChongZhiView{
    @BindView(R.id.tv_price_100)
    TextView tvPrice100;
    @BindView(R.id.tv_price_200)
    TextView tvPrice200;
    @BindView(R.id.tv_price_300)
    TextView tvPrice300;
    @BindView(R.id.tv_price_400)
    TextView tvPrice400;

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.iv_zfb_select)
    ImageView ivZfb;
    @BindView(R.id.iv_wx_select)
    ImageView ivWx;

    @BindView(R.id.pay_money_tv)
    TextView tvPayMoney;
    /**
     * Stays -1 until a payment row is tapped, and the pay button sends nothing while it is
     * negative; 0 routes through onChongZhiWx and WXPay, 1 through onChongZhiZfb and Alipay.
     */
    int payType = -1;//0,微信，1支付宝
    /**
     * Amount kept as text and sent unparsed as the payMoney entry; it is null until a preset is
     * tapped or text is typed, and TextUtils.isEmpty treats null and "" alike, so both block
     * payment.
     */
    String payMoney;

    int driverId;
    @Override
    protected ChongZhiPresenter createPresenter() {
        return new ChongZhiPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Read once here; every later request uses this cached id.
        driverId = SPUtils.getInstance().getInt("driver_id");

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Typing any text deselects all presets so only the typed amount appears chosen;
                // typing 150, for example, gives payMoney "150" and the label ￥150. Clearing the
                // field sets payMoney to "" rather than restoring a preset, so pay then asks for
                // an amount.
                if (str.length() > 0){
                    tvPrice100.setSelected(false);
                    tvPrice200.setSelected(false);
                    tvPrice300.setSelected(false);
                    tvPrice400.setSelected(false);
                    payMoney = str;
                } else {
                    payMoney = "";
                }

                tvPayMoney.setText("￥"+payMoney);
            }
        });
    }

    @OnClick({R.id.back_iv,R.id.btn_pay,R.id.fl_pay_zfb,R.id.fl_pay_wx,R.id.tv_price_100,R.id.tv_price_200,
            R.id.tv_price_300,R.id.tv_price_400})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;

            // Each payment row sets payType and swaps the two check icons so exactly one shows as
            // checked.
            case R.id.fl_pay_zfb:
                payType = 1;
                ivZfb.setImageResource(R.drawable.ico_c_checked);
                ivWx.setImageResource(R.drawable.ico_c_encheck);
                break;
            case R.id.fl_pay_wx:
                payType = 0;
                ivZfb.setImageResource(R.drawable.ico_c_encheck);
                ivWx.setImageResource(R.drawable.ico_c_checked);
                break;

            case R.id.btn_pay:
                // The amount is checked before the payment type, so with neither chosen only the
                // amount prompt appears.
                if (TextUtils.isEmpty(payMoney)){
                    ToastUtils.showShort("请输入充值金额");
                    return;
                }

                if (payType < 0){
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }

                // Both branches send the same three keys; only the payType value and the presenter
                // method differ, and the method decides which entity the reply is parsed into.
                Map<String,String> map = new HashMap<>();
                if (payType == 0){
                    map.put("userId",driverId+"");
                    map.put("payType","0");
                    map.put("payMoney",payMoney);

                    mPresenter.onChongZhiWx(map);
                } else {
                    map.put("userId",driverId+"");
                    map.put("payType","1");
                    map.put("payMoney",payMoney);

                    mPresenter.onChongZhiZfb(map);
                }
                break;

            // Presets map to checkPrice indexes 0 to 3 in ascending amount.
            case R.id.tv_price_100:
                checkPrice(0);
                break;
            case R.id.tv_price_200:
                checkPrice(1);
                break;
            case R.id.tv_price_300:
                checkPrice(2);
                break;
            case R.id.tv_price_400:
                checkPrice(3);
                break;
        }
    }

    /**
     * Sets payMoney to the preset amount and selects only that preset; index 2, for example, gives
     * "300" with tvPrice300 alone selected. Any other index deselects all four but leaves payMoney
     * unchanged. The label is refreshed in every case. Typed text stays in etInput, but payMoney
     * stops following it until it is edited again.
     */
    private void checkPrice(int index){
        switch (index){
            case 0:
                payMoney = "100";
                tvPrice100.setSelected(true);
                tvPrice200.setSelected(false);
                tvPrice300.setSelected(false);
                tvPrice400.setSelected(false);
                break;
            case 1:
                payMoney = "200";
                tvPrice100.setSelected(false);
                tvPrice200.setSelected(true);
                tvPrice300.setSelected(false);
                tvPrice400.setSelected(false);
                break;
            case 2:
                payMoney = "300";
                tvPrice100.setSelected(false);
                tvPrice200.setSelected(false);
                tvPrice300.setSelected(true);
                tvPrice400.setSelected(false);
                break;
            case 3:
                payMoney = "400";
                tvPrice100.setSelected(false);
                tvPrice200.setSelected(false);
                tvPrice300.setSelected(false);
                tvPrice400.setSelected(true);
                break;
                default:
                    tvPrice100.setSelected(false);
                    tvPrice200.setSelected(false);
                    tvPrice300.setSelected(false);
                    tvPrice400.setSelected(false);
                    break;
        }
        tvPayMoney.setText("￥"+payMoney);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chongzhi;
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
    public void onError(int code) {

    }

    @Override
    public void onPayZfbSuccess(PayOrderZfbEntity entity) {
        // A reply is acted on only when it parsed and its code is 0, otherwise nothing happens;
        // with code 0 and an empty orderString a toast is shown instead of launching Alipay.
        if (entity != null && entity.getCode() == 0){
            String orderString = entity.getOrderString();
            if (!TextUtils.isEmpty(orderString)){
                //调起支付宝
                doAliPay(orderString);
            }else {
                ToastUtils.showShort("支付宝暂未开通");
            }
        }
    }

    @Override
    public void onPayWxSuccess(PayOrderWxEntity entity) {
        // Only a parsed reply with code 0 starts WXPay, passing its order string.
        if (entity != null && entity.getCode() == 0){
            doWxPay(entity.getOrderString().toString());
        }
    }

    private void doWxPay(String orderStr){
        // Runs on every payment attempt, immediately before getInstance(), keeping the required
        // order.
        WXPay.init(this, "YOUR_WX_APP_ID");//要在支付前调用
        WXPay.getInstance().doPay(orderStr, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {//支付成功
                ToastUtils.showShort("充值成功");
                // Both payment paths post the same DataEvent(1) before closing, so a listener sees
                // the recharge whichever SDK was used.
                EventBus.getDefault().post(new DataEvent(1));
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Error codes other than 1 to 3 show nothing.
                switch (error_code) {
                    case 1://未安装微信或微信版本过低
                        ToastUtils.showShort("未安装微信或微信版本过低");
                        break;
                    case 2://参数错误
                        ToastUtils.showShort("参数错误");
                        break;
                    case 3://支付失败
                        ToastUtils.showShort("支付失败");
                        break;
                }
            }

            @Override
            public void onCancel() {//取消支付
                ToastUtils.showShort("支付取消");
            }
        });
    }

    private void doAliPay(String orderStr) {
        // The callback goes into the Alipay constructor; payment starts only with the chained
        // doPay() call.
        new Alipay(this, orderStr, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {//支付成功
                ToastUtils.showShort("充值成功");
                EventBus.getDefault().post(new DataEvent(1));
                finish();

            }

            // While the payment is still in progress nothing is shown and the screen stays open.
            @Override
            public void onDealing() {//处理中
            }

            @Override
            public void onError(int error_code) {
                // Unlike the WXPay handler, unknown codes fall through to a generic error toast.
                switch (error_code) {
                    case 1:
                        ToastUtils.showShort("支付结果解析错误");
                        break;
                    case 3:
                        ToastUtils.showShort("网络连接错误");
                        break;
                    case 2:
                        ToastUtils.showShort("支付码支付失败");
                        break;
                    default:
                        ToastUtils.showShort("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {//支付取消
                ToastUtils.showShort("支付取消");
            }
        }).doPay();
    }
}
