/*
 * Links an account, given by the intent's name, openid and image extras, to a phone number.
 * Requesting a code locks the code button behind a 60 s countdown and asks the presenter to send
 * it, and onCodeSuccess keeps the code returned in the response message. Confirm checks the typed
 * code and phone against those stored values and then passes openid, name, photo and phone to
 * onWxLogin. Success saves the user and switches to MainActivity.
 */
package com.lanrario.yidriver.info;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.yidriver.MainActivity;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UserEntity;
import com.lanrario.yidriver.login.LoginEntity;

import java.util.HashMap;
import java.util.Map;

public class BangUserActivity extends BaseActivity<BangUserPresenterImpl> implements IBangUserController.IBangView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_code_tv)
    TextView tvCode;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    String name;
    String openid;
    String image;
    /**
     * Set from the message of a successful code response. It stays null until then, so confirm
     * fails before any code arrives.
     */
    String strCode;
    /** The phone the code was sent to. */
    String codePhone;

    /**
     * Shows the remaining seconds on the code button once per second; for example, 59000 ms left
     * reads 59s. When the count ends, the button is re-enabled for another request.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int s = (int) millisUntilFinished / 1000;
            tvCode.setText(s + "s");
        }

        @Override
        public void onFinish() {
            tvCode.setEnabled(true);
            tvCode.setText("重新获取");

        }
    };

    @Override
    public void onError(int code) {

    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected BangUserPresenterImpl createPresenter() {
        return new BangUserPresenterImpl(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bang_user;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        openid = intent.getStringExtra("openid");
        image = intent.getStringExtra("image");
        tvName.setText(name);
        // Puts the caret after the prefilled name, which needs the name extra to be present.
        tvName.setSelection(name.length());
        Glide.with(this).load(image).into(ivHead);


    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @OnClick({R.id.back_iv, R.id.tv_confirm, R.id.get_code_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.get_code_tv:
                String phone = etPhone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    // The button is locked and the countdown started before the request is made,
                    // so a failed send still blocks a retry for 60 s.
                    tvCode.setEnabled(false);
                    timer.start();
                    // The trimmed number is remembered so that toSub, which also trims, can
                    // compare against it. The request itself sends the text as typed.
                    codePhone = phone.trim();
                    mPresenter.onGetMessage(phone);
                } else {
                    ToastUtils.showShort("请输入手机号");
                }
                break;
            case R.id.tv_confirm:
                toSub();
                break;
        }
    }

    private void toSub() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // Confirm passes only when the typed code equals the one stored by onCodeSuccess and the
        // phone equals the number it was sent to. Editing the phone after requesting a code is
        // therefore rejected.
        if (!code.equals(strCode) || !phone.equals(codePhone)) {
            ToastUtils.showShort("验证码错误");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("openId", openid);
        params.put("username", name);
        params.put("photo", image);
        params.put("phone", phone);
        mPresenter.onWxLogin(params);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the button after the activity is gone.
        if(timer!=null){
            timer.cancel();
        }
    }

    @Override
    public void onCodeSuccess(BaseBean bean) {
        if (bean != null) {
            // A response code of 0 counts as sent. Other codes, or a null bean, leave strCode as
            // it was.
            if (bean.getCode() == 0) {
                ToastUtils.showShort("发送成功");
                strCode = bean.getMsg();

            }
        }
    }

    @Override
    public void onLoginWxSuccess(WxLoginBean bean) {
        if (bean != null) {
            if (bean.getCode() == 0) {
                // The user id is saved under driver_id, a LoginEntity holding only this user is
                // stored, and MainActivity is started while every other activity is finished.
                UserEntity data = bean.getData();
                SPUtils.getInstance().put("driver_id",data.getId());
                LoginEntity entity=new LoginEntity();
                entity.setDjUser(data);
                mLogin.saveUser(entity);
                ActivityUtils.startActivity(MainActivity.class);
                ActivityUtils.finishOtherActivities(MainActivity.class);
            } else {
                ToastUtils.showShort(bean.getMsg());
            }
        }
    }
}
