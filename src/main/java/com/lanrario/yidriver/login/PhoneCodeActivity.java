/*
 * Runs the SMS-code step of phone login. On open it reads the phone number from the intent and
 * asks the presenter for a code. The presenter answers through onCodeSuccess, which stores the
 * code taken from the response message and starts a 60-second resend countdown. Login is requested
 * when the entered code equals that stored code, either as soon as entry completes or when the
 * login button is pressed. onLoginSuccess then saves the user and opens the main screen.
 */
package com.lanrario.yidriver.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.MainActivity;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.event.DataEvent;
import com.lanrario.yidriver.util.LoginManager;
import com.lanrario.yidriver.xieyi.XieYiActivity;

import org.greenrobot.eventbus.EventBus;

public class PhoneCodeActivity extends BaseActivity<LoginPresenter> implements IAdminLoginController.ILoginView{
    @BindView(R.id.phone_tv)
    TextView tvPhone;
    @BindView(R.id.code_view)
    FourCodeView fourCodeView;
    @BindView(R.id.time_down_tv)
    TextView tvTimeDown;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieYi;

    String phone;
    /**
     * Counts down 60 seconds in 1-second ticks, and onTick keeps the resend label disabled so it
     * ignores clicks; integer division truncates, so 59,400 ms left shows as 59.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000){

        @Override
        public void onTick(long millisUntilFinished) {
            tvTimeDown.setEnabled(false);
            long second = millisUntilFinished / 1000;
            tvTimeDown.setText(second + "s后重新获取");
        }

        @Override
        public void onFinish() {
            tvTimeDown.setEnabled(true);
            tvTimeDown.setText("重新获取");
        }
    };
    boolean isXieYi = false;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_code;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // PhoneLoginActivity sets this extra to true when it starts this screen; it defaults to
        // false when absent.
        isXieYi = getIntent().getBooleanExtra("xieyi",false);
        if(isXieYi){
            llXieYi.setVisibility(View.VISIBLE);
        }else{
            llXieYi.setVisibility(View.VISIBLE);
        }
        phone = getIntent().getStringExtra("phone");
        // Requests the first code immediately; the answer arrives in onCodeSuccess.
        mPresenter.getCode(phone);
        fourCodeView.setOnInputListener(new FourCodeView.OnInputListener() {
            @Override
            public void onInput() {

            }

            @Override
            public void onSuccess(String inputCodeStr) {
                // Keeps the latest complete entry so the login button can compare it too; on a
                // mismatch nothing happens here.
                inputCode = inputCodeStr;
                if(code != null && code.equals(inputCode)){
                    mPresenter.onPhoneLogin(phone);
                }
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @OnClick({R.id.login_bt,R.id.back_iv,R.id.time_down_tv,R.id.xieyi_tv1,R.id.xieyi_tv2})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.login_bt:
                KeyboardUtils.hideSoftInput(this);
                // Rejects when no code has been received yet (null or empty) or when the entry
                // differs, for example when a code is stored but nothing has been entered.
                if(TextUtils.isEmpty(code) || !code.equals(inputCode)){
                    ToastUtils.showShort("填输入正确验证码");
                    return;
                }
                mPresenter.onPhoneLogin(phone);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.time_down_tv:
                // The label is disabled while the countdown runs, so this fires only before the
                // first successful request or after the countdown finishes.
                mPresenter.getCode(phone);
                break;
            case R.id.xieyi_tv1:
                Bundle bundle = new Bundle();
                bundle.putString("title","服务条款");
                ActivityUtils.startActivity(bundle,XieYiActivity.class);
                break;
            case R.id.xieyi_tv2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title","隐私协议");
                ActivityUtils.startActivity(bundle2,XieYiActivity.class);
                break;
        }

    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onError(int code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick touches the views after the screen is gone.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onLoginSuccess(LoginEntity loginEntity) {
        if(loginEntity != null){
            // This local code is the response status, and it shadows the stored SMS code field.
            int code = loginEntity.getCode();
            if(code == 0){
                LoginManager.getInstance(this).saveUser(loginEntity);
                SPUtils.getInstance().put("driver_id",loginEntity.getDjUser().getId());
                ToastUtils.showShort("登录成功");
                // An existing main screen is notified through the event bus with DataEvent(1); the
                // main screen is then started and all other activities are finished, which clears
                // the login screens from the stack.
                if(ActivityUtils.isActivityExistsInStack(MainActivity.class)){
                    EventBus.getDefault().post(new DataEvent(1));
                }
                ActivityUtils.startActivity(MainActivity.class);
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }else{
                ToastUtils.showShort(loginEntity.getMsg());
            }
        }
    }

    @Override
    public void onChangePhoneSuccess(BaseBean baseBean) {

    }

    String code;
    String inputCode;

    @Override
    public void onCodeSuccess(BaseBean baseBean) {
        if(baseBean.getCode() == 0){
            tvPhone.setText("短信验证码已发至+" + phone);
            timer.start();
            // The code to match comes from the response message; a failed response leaves any
            // earlier code in place.
            code = baseBean.getMsg();
        }else{
            ToastUtils.showShort("获取验证码失败");
            tvPhone.setText("验证码发送失败");
        }
    }
}
