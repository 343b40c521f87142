/*
 * Settings screen with no presenter and no EventBus registration. Back closes it, and the password
 * row opens SettingPwdActivity with no extras. It makes no requests, so it has nothing to report
 * on error.
 */
package com.lanrario.yidriver.setting;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;

/**
 * Settings, opened from the drawer: leads to the password change.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.fl_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(SettingPwdActivity.class);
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
     * Empty because this screen sends no request that could fail.
     */
    @Override
    public void onError(int code) {

    }
}
