/*
 * Password login screen. It checks the typed phone number and password, passes them to
 * LoginPresenter, and on a successful reply stores the user and moves to MainActivity. The other
 * buttons lead to password recovery, registration, a WeChat login request or the other login
 * screen. The presenter answers through onLoginSuccess on the main thread. onCodeSuccess and
 * onChangePhoneSuccess belong to requests this screen never makes.
 */
package com.lanrario.yidriver.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.MainActivity;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.event.DataEvent;
import com.lanrario.yidriver.forget.ForgetPwdActivity;
import com.lanrario.yidriver.register.RegisterActivity;
import com.lanrario.yidriver.util.LoginManager;
import com.lanrario.yidriver.util.WeChatApiUtil;

import org.greenrobot.eventbus.EventBus;

public class AdminLoginActivity extends BaseActivity<LoginPresenter> implements IAdminLoginController.ILoginView {


    @BindView(R.id.phone_et)
    EditText etPhone;
    @BindView(R.id.pwd_et)
    EditText etPwd;

    /**
     * The presenter keeps this activity as its view, so request results come back through the
     * ILoginView methods below.
     */
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_admin_login;
    }

    /**
     * This screen subscribes to no events. Posting to EventBus in onLoginSuccess does not need the
     * activity to be registered.
     */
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

    }

    @OnClick({R.id.back_iv, R.id.next_bt, R.id.admin_tv, R.id.register_tv, R.id.wx_login_iv,R.id.find_pwd_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.find_pwd_tv:
                ActivityUtils.startActivity(ForgetPwdActivity.class);
                break;
            case R.id.next_bt:

                nextStep();

                break;

            case R.id.wx_login_iv:
                WeChatApiUtil.requestWeChatLogin();
                break;

            // Switches to PhoneLoginActivity and finishes this screen, so pressing back does not
            // return here.
            case R.id.admin_tv:
                ActivityUtils.startActivity(PhoneLoginActivity.class);
                finish();
                break;
            case R.id.register_tv:
                ActivityUtils.startActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty phone, then a phone
     * that is not an exact mobile number per RegexUtils, then an empty password. Both fields are
     * trimmed first, so a password of only spaces counts as empty.
     */
    private void nextStep() {

        String phone = etPhone.getText().toString().trim();

        String pwd = etPwd.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }

        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入登录密码");
            return;
        }

        mPresenter.onLogin(phone, pwd);

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onCodeSuccess(BaseBean response) {

    }

    @Override
    public void onLoginSuccess(LoginEntity loginEntity) {
        if (loginEntity != null) {

            // onLogin only forwards code 0, but this check also guards any other path that reaches
            // this callback.
            if (loginEntity.getCode() == 0) {
                //登录保存
                LoginManager.getInstance(this).saveUser(loginEntity);

                // PhoneChangeActivity reads this key back as the driver id it sends with a phone
                // change.
                SPUtils.getInstance().put("driver_id", loginEntity.getDjUser().getId());

                ToastUtils.showShort("登录成功");
                // The event is posted only when a MainActivity already exists to receive it. A
                // MainActivity is started either way and every other activity is finished, so the
                // login screens leave the back stack.
                if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    EventBus.getDefault().post(new DataEvent(1));
                }
                ActivityUtils.startActivity(MainActivity.class);
                ActivityUtils.finishOtherActivities(MainActivity.class);
            } else {
                ToastUtils.showShort(loginEntity.getMsg());
            }

        }
    }

    @Override
    public void onChangePhoneSuccess(BaseBean bean) {

    }
}
