/*
 * Lets the driver change their password. The screen reads the old password and the new one typed
 * twice, and checks them locally in a fixed order. Only when every check passes does it ask
 * IPwdPresenter to change the password for the driver id stored in preferences. The presenter
 * reports back through upDataSuccess, which closes the screen on code 0 and otherwise shows the
 * server's message.
 */
package com.lanrario.yidriver.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.forget.ForgetPwdActivity;
import com.lanrario.yidriver.util.PwdCheckUtil;

public class SettingPwdActivity extends BaseActivity<IPwdPresenter> implements IPwdController.IPwdView {


    /**
     * The generated binding fills this field and the two below: etPwd1 holds the old password,
     * etPwd2 the new one and etPwd3 its confirmation.
     */
    @BindView(R.id.pwd_et1)
    EditText etPwd1;
    @BindView(R.id.pwd_et2)
    EditText etPwd2;
    @BindView(R.id.pwd_et3)
    EditText etPwd3;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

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
    protected IPwdPresenter createPresenter() {
        // The presenter is given this view so that its results arrive in upDataSuccess.
        return new IPwdPresenter(this);
    }

    @Override
    public void onError(int code) {

    }


    @OnClick({R.id.back_iv,R.id.next_bt,R.id.forget_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.forget_tv:
                ActivityUtils.startActivity(ForgetPwdActivity.class);
                break;
            case R.id.next_bt:
                // Each check below shows one toast and returns before any request is made, so only
                // the first failing rule is reported.
                String oldPwd = etPwd1.getText().toString();
                String newPwd1 = etPwd2.getText().toString();
                String newPwd2 = etPwd3.getText().toString();
                if(TextUtils.isEmpty(oldPwd)){
                    ToastUtils.showShort("请输入旧密码");
                    return;
                }
                if(TextUtils.isEmpty(newPwd1)){
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                if(TextUtils.isEmpty(newPwd2)){
                    ToastUtils.showShort("请确认新密码");
                    return;
                }
                // The comparison is exact and case-sensitive, so "abc123" and "abc123 " count as
                // different.
                if(!newPwd1.equals(newPwd2)){
                    ToastUtils.showShort("前后密码不一致");
                    return;
                }
                // Only newPwd1 is tested, because by this point it equals newPwd2.
                if(!PwdCheckUtil.isLetterDigit(newPwd1)){
                    ToastUtils.showShort("必须包含数字,字母,符号中至少两种");
                    return;
                }
                // The driver id is whatever was last saved under "driver_id" in the default
                // preferences.
                int userId = SPUtils.getInstance().getInt("driver_id");
                mPresenter.changePwd(oldPwd,newPwd1,userId);
                break;
        }
    }
    @Override
    public void upDataSuccess(BaseBean bean) {
        // A null bean is ignored, leaving the screen open with no message.
        if(bean!=null) {
            if (bean.getCode() == 0) {
                ToastUtils.showShort("修改成功");
                finish();
            }else{
                ToastUtils.showShort(bean.getMsg());
            }
        }
    }

}
