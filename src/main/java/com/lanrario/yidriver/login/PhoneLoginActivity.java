/*
 * Collects the phone number for phone login and hands it to PhoneCodeActivity, which requests the
 * SMS code. The screen also links to RegisterActivity and AdminLoginActivity and can start a
 * WeChat login request. It has no presenter, so all work happens in onClick and nextStep.
 */
package com.lanrario.yidriver.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.register.RegisterActivity;
import com.lanrario.yidriver.util.WeChatApiUtil;

public class PhoneLoginActivity extends BaseActivity{
    @BindView(R.id.phone_et)
    EditText etPhone;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; nothing in this class calls mPresenter.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @OnClick({R.id.next_bt,R.id.register_tv,R.id.admin_tv,R.id.wx_login_iv})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.next_bt:
                nextStep();
                break;
            case R.id.register_tv:
                ActivityUtils.startActivity(RegisterActivity.class);
                break;
            case R.id.admin_tv:
                ActivityUtils.startActivity(AdminLoginActivity.class);
                break;
            case R.id.wx_login_iv:
                WeChatApiUtil.requestWeChatLogin();
                break;
        }

    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    private void nextStep(){
        String phone = etPhone.getText().toString();
        // Empty input and input that fails the exact mobile-number check each get their own
        // message, and either one stops before navigation.
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if(!RegexUtils.isMobileExact(phone)){
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        // PhoneCodeActivity reads the phone extra to request the code and reads xieyi as its
        // agreement flag.
        bundle.putBoolean("xieyi",true);
        ActivityUtils.startActivity(bundle,PhoneCodeActivity.class);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and consumes the event; any other key returns false without
        // reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onError(int code) {

    }
}
