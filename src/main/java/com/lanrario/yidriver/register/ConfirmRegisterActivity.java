/*
 * Second step of both registration and password reset: the user types a password twice, and it is
 * sent with the phone number passed from the previous screen. The "isReset" extra picks the flow.
 * Reset hides the agreement row and calls postForget; otherwise postRegister is called. A success
 * reply in either flow triggers a login with the same phone and password. A successful login
 * stores the driver id and user, opens MainActivity and finishes every other activity.
 */
package com.lanrario.yidriver.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.MainActivity;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UserData;
import com.lanrario.yidriver.login.LoginEntity;
import com.lanrario.yidriver.util.LoginManager;
import com.lanrario.yidriver.util.PwdCheckUtil;
import com.lanrario.yidriver.xieyi.XieYiActivity;

public class ConfirmRegisterActivity extends BaseActivity<RegisterPresenter> implements IRegisterController.IRegisterView {
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieYi;
    /**
     * Bound to phone_et but read in onClick as the first password entry; pwd_et holds the
     * confirmation.
     */
    @BindView(R.id.phone_et)
    EditText etPwd1;
    @BindView(R.id.pwd_et)
    EditText etPwd2;

    /**
     * Set from the intent in initViews; true selects the reset flow and defaults to false.
     */
    boolean isReset;
    /**
     * The phone number from the previous screen's "phone" extra, or null when the extra is absent.
     */
    String phone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_regist;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        isReset = getIntent().getBooleanExtra("isReset", false);
        phone = getIntent().getStringExtra("phone");
        // In reset mode the agreement row is hidden, which also hides its two clickable links.
        if (isReset) {
            llXieYi.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back_iv, R.id.xieyi_tv1, R.id.xieyi_tv2, R.id.next_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.xieyi_tv1:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "服务条款");
                ActivityUtils.startActivity(bundle1, XieYiActivity.class);
                break;
            case R.id.xieyi_tv2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "隐私协议");
                ActivityUtils.startActivity(bundle2, XieYiActivity.class);
                break;
            case R.id.next_bt:
                // Both entries are trimmed, so leading or trailing spaces never reach the request.
                String pwd1 = etPwd1.getText().toString().trim();
                String pwd2 = etPwd2.getText().toString().trim();

                // Checks run in order: first entry present, confirmation present, entries equal,
                // format accepted. The first failure shows a toast and stops.
                if (TextUtils.isEmpty(pwd1)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                if (TextUtils.isEmpty(pwd2)) {
                    ToastUtils.showShort("请确认密码");
                    return;
                }
                if (!pwd1.equals(pwd2)) {
                    ToastUtils.showShort("前后密码不一致");
                    return;
                }

                // The format rule lives in PwdCheckUtil.isLetterDigit, and only its result decides
                // whether the request is sent.
                if (!PwdCheckUtil.isLetterDigit(pwd1)) {
                    ToastUtils.showShort("必须包含数字,字母,符号中至少两种");
                    return;
                }

                // Only one request is sent per valid click, chosen by the isReset value read at
                // startup.
                if (isReset) {
                    mPresenter.postForget(phone, pwd1);
                } else {
                    mPresenter.postRegister(phone, pwd1);
                }
                break;
        }
    }

    @Override
    public void onRegisterSuccess(UserData data) {
        // Code 0 means success and starts the automatic login; any other code shows the server's
        // message.
        if (data.getCode() == 0) {
            ToastUtils.showShort("注册成功");
            //自动登录
            mPresenter.onLogin(phone, etPwd1.getText().toString().trim());
        }else {
            ToastUtils.showShort(data.getMsg());
        }
    }

    /**
     * Errors reported through the base view get no handling on this screen.
     */
    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onChangeSuccess(BaseBean baseBean) {
        // A null reply is ignored. Unlike registration, a successful reset shows no toast before
        // the login starts.
        if (baseBean != null) {
            if (baseBean.getCode() == 0) {
                //自动登录
                mPresenter.onLogin(phone, etPwd1.getText().toString().trim());
            } else {
                ToastUtils.showShort(baseBean.getMsg());
            }
        }
    }

    @Override
    public void onLoginSuccess(LoginEntity loginEntity) {
        if (loginEntity != null) {
            if (loginEntity.getCode() == 0) {
                LoginManager loginManager = LoginManager.getInstance(this);
                // The driver id is stored under "driver_id" before LoginManager saves the whole
                // login entity.
                SPUtils.getInstance().put("driver_id", loginEntity.getDjUser().getId());
                loginManager.saveUser(loginEntity);
                ActivityUtils.startActivity(MainActivity.class);
                // Every activity except MainActivity is finished, so going back from the main
                // screen does not return to registration.
                ActivityUtils.finishOtherActivities(MainActivity.class);
            } else {
                ToastUtils.showShort(loginEntity.getMsg());
            }
        }
    }
}
