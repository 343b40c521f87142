/*
 * First step of registration: the user enters a phone number, asks for an SMS code and types it
 * in. A code request checks the number, records it, asks CodePresenter to send the code and starts
 * a 60 s countdown that disables the button. A successful reply keeps its message as the expected
 * code. Next opens ConfirmRegisterActivity with the phone only when the typed code equals that
 * message and the phone field still holds the number the code was sent to.
 */
package com.lanrario.yidriver.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;

public class RegisterActivity extends BaseActivity<CodePresenter> implements ICodeController.ICodeView {

    @BindView(R.id.phone_et)
    EditText etPhone;
    @BindView(R.id.code_et)
    EditText etCode;
    @BindView(R.id.get_code_tv)
    TextView tvGetCode;

    /**
     * The expected code, taken from the msg of a successful reply. It stays null until then, which
     * blocks the next step.
     */
    String code;
    /** The phone the code was sent to. */
    String codePhone;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected CodePresenter createPresenter() {
        return new CodePresenter(this);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * Ticks every second for 60 s and shows whole seconds left. For example, 59999 ms left divided
     * by 1000 shows "59s".
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            tvGetCode.setEnabled(false);
            long time = l / 1000;
            tvGetCode.setText(time + "s");
        }

        @Override
        public void onFinish() {
            // When the count ends, the button is enabled again with a retry label.
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
        }
    };


    @OnClick({R.id.back_iv, R.id.get_code_tv, R.id.next_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.get_code_tv:
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                // Recorded before the request so the next step can check that the phone field was
                // not changed after sending.
                codePhone = phone;
                mPresenter.getCode(phone);
                // The countdown starts at once, before any reply; a failed reply cancels it in
                // onCodeSuccess.
                timer.start();
                break;
            case R.id.next_bt:
                // Checks run in order: a code was received, a code was typed, and both the code
                // and the phone match. The first failure shows a toast.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请获取短信验证码");
                    return;
                }
                // The typed code is not trimmed, so a trailing space makes it differ from the
                // expected code.
                String s = etCode.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort("请输入短信验证码");
                    return;
                }
                // Even a correct code fails if the phone field was edited after the code was
                // requested.
                if (!s.equals(code) || !etPhone.getText().toString().trim().equals(codePhone)) {
                    ToastUtils.showShort("验证码错误");
                    return;
                }
                String phones = etPhone.getText().toString().trim();

                Bundle bundle = new Bundle();
                bundle.putString("phone", phones);
                ActivityUtils.startActivity(bundle, ConfirmRegisterActivity.class);
                break;
        }
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching views after the screen is destroyed.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onCodeSuccess(BaseBean baseBean) {
        // Code 0 means the code was sent. Any other code cancels the countdown and restores the
        // button with its first label.
        if (baseBean.getCode() == 0) {
            code = baseBean.getMsg();
            ToastUtils.showShort("发送成功");
        } else {
            timer.cancel();
            tvGetCode.setEnabled(true);
            tvGetCode.setText("获取验证码");
            ToastUtils.showShort("发送失败");
        }
    }
}
