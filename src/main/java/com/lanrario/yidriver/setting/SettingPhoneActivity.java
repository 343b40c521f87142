/*
 * First step of changing the login phone: checks the typed number here and passes it on under the
 * "phone" key. The checks run in order, empty first and then RegexUtils.isMobileExact. Either
 * failure shows a toast and returns, so PhoneChangeActivity only ever receives a number that
 * matches the pattern. This screen stays on the back stack while the next one runs.
 */
package com.lanrario.yidriver.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.login.PhoneChangeActivity;

/**
 * Takes the new login phone and hands it to PhoneChangeActivity, which checks the SMS code and
 * closes this screen on success.
 */
public class SettingPhoneActivity extends BaseActivity {

    EditText etPhone;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting_phone;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        etPhone = findViewById(R.id.phone_et);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.next_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is taken exactly as typed, without trimming. A leading or trailing
                // space therefore fails the exact match below.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // The exact match covers the whole string. For example, "1381234567" has ten
                // digits and fails the check.
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                Bundle bundle = new Bundle();
                // This key has to match the one PhoneChangeActivity reads from its extras.
                bundle.putString("phone", phone);
                ActivityUtils.startActivity(bundle, PhoneChangeActivity.class);
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Empty because no request is made on this screen.
     */
    @Override
    public void onError(int code) {

    }
}
