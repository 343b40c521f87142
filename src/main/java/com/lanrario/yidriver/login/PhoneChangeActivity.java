/*
 * Confirms a new phone number by SMS code. On start it requests a code for the phone passed in the
 * intent. A reply with code 0 starts a 60-second resend countdown and keeps the reply's msg as the
 * expected code. When FourCodeView completes four entries, or the confirm button is pressed, the
 * entry is compared with that value; on a match, a phone change is sent with the driver_id saved
 * at login. A successful change posts a DataEvent and closes both this screen and
 * SettingPhoneActivity.
 */
package com.lanrario.yidriver.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.event.DataEvent;
import com.lanrario.yidriver.setting.SettingPhoneActivity;

import org.greenrobot.eventbus.EventBus;

public class PhoneChangeActivity extends BaseActivity<LoginPresenter> implements IAdminLoginController.ILoginView {


    @BindView(R.id.phone_tv)
    TextView tvPhone;
    @BindView(R.id.code_view)
    FourCodeView fourCodeView;
    @BindView(R.id.time_down_tv)
    TextView tvTimeDown;

    /**
     * Number taken from the phone extra, used for every code request and for the change request.
     */
    String phone;

    /**
     * Expected code from the last successful code reply. It stays null until then, which blocks
     * both submit paths.
     */
    String code;
    /**
     * Last complete four-entry value from FourCodeView. It is set only when entry completes, so a
     * later delete does not clear it.
     */
    String inputCode;


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_code_change;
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
    protected void initViews(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
        // The code request goes out before the user touches anything, and its reply arrives in
        // onCodeSuccess.
        mPresenter.getCode(phone);
        fourCodeView.setOnInputListener(new FourCodeView.OnInputListener() {
            @Override
            public void onInput() {

            }

            @Override
            public void onSuccess(String codes) {
                inputCode = codes;
                // Submits as soon as the fourth entry matches, without waiting for the button; a
                // mismatch does nothing here.
                if (code != null && code.equals(codes)) {
                    int id = SPUtils.getInstance().getInt("driver_id");
                    mPresenter.ChangePhone(phone, id);
                }

            }
        });
    }

    @Override
    public void onError(int code) {

    }

    @OnClick({R.id.back_iv, R.id.login_bt, R.id.time_down_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.login_bt:

                KeyboardUtils.hideSoftInput(this);


                // Same match check as the automatic submit, plus a toast when no code has arrived
                // yet or the entry differs.
                if (TextUtils.isEmpty(code) || !code.equals(inputCode)) {
                    ToastUtils.showShort("填输入正确验证码");
                    return;
                }
                int id = SPUtils.getInstance().getInt("driver_id");

                mPresenter.ChangePhone(phone, id);
                break;
            case R.id.time_down_tv:
                // Requests a new code. While a countdown runs, this view is disabled.
                mPresenter.getCode(phone);

                break;
        }
    }

    /**
     * Runs for 60 seconds with a tick each second; a tick with 59000 ms left shows 59s后重新获取. The
     * countdown is started only from onCodeSuccess.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {

            tvTimeDown.setEnabled(false);
            long second = l / 1000;
            tvTimeDown.setText(second + "s后重新获取");
        }

        @Override
        public void onFinish() {
            tvTimeDown.setEnabled(true);
            tvTimeDown.setText("重新获取");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops ticks that would otherwise update the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onCodeSuccess(BaseBean response) {
        // On success msg is kept as the expected code. On failure the stored code and the
        // countdown are left as they were.
        if (response.getCode() == 0) {
            tvPhone.setText("短信验证码已发至+" + phone);
            timer.start();
            code = response.getMsg();
        } else {
            ToastUtils.showShort("获取验证码失败");
            tvPhone.setText("验证码发送失败");
        }

    }

    @Override
    public void onLoginSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void onChangePhoneSuccess(BaseBean bean) {


        // Failed replies are ignored here, and the screen stays open for another try.
        if (bean != null && bean.getCode() == 0) {
            EventBus.getDefault().post(new DataEvent(1));
            finish();
            ActivityUtils.finishActivity(SettingPhoneActivity.class);
        }
    }
}
