/*
 * Collects a driver application form: real name, sex, city, part- or full-time work, and an
 * emergency contact with a phone number. Once every field passes its check, it hands the values to
 * UpLoadCardsActivity in a Bundle. On start it asks ApplyDriverImpl for the driver status when the
 * logged-in user has a photo. The answer comes back through onCheckDriverStatus, and a rejected
 * status opens a dialog that can refill the form from the stored record. Sex and job type come
 * from a shared SexDialog, and the city comes from CitySelectActivity under request code 1001.
 */
package com.lanrario.yidriver.driver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.UpFileBean;
import com.lanrario.yidriver.bean.UserData;
import com.lanrario.yidriver.bean.UserEntity;
import com.lanrario.yidriver.city.CitySelectActivity;
import com.lanrario.yidriver.dialog.DialogShenHeFail;
import com.lanrario.yidriver.dialog.NickNameDialog;
import com.lanrario.yidriver.dialog.SexDialog;
import com.lanrario.yidriver.info.UpLoadCardsActivity;

public class ApplyDriverActivity extends BaseActivity<ApplyDriverImpl> implements IApplyDriverController.IApplyDriverView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.city_tv)
    TextView tvCity;
    @BindView(R.id.jianzhi_tv)
    TextView tvJianzhi;
    @BindView(R.id.et_person)
    EditText etPersonName;
    @BindView(R.id.et_person_phone)
    EditText etPersonPhone;

    @Override
    protected ApplyDriverImpl createPresenter() {
        return new ApplyDriverImpl(this);
    }

    @Override
    public void onError(int i) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The status check runs only for a user record with a non-empty photo. Otherwise the form
        // starts blank and no request is sent.
        UserEntity djUser = mLogin.getUserInfo().getDjUser();
        if (djUser!=null){
            String photo = djUser.getPhoto();
            if (!TextUtils.isEmpty(photo)){
                String phone = djUser.getPhone();
                mPresenter.checkDriver(phone);
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_apply_driver;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @OnClick({R.id.back_iv, R.id.next_bt,R.id.fl_sex,R.id.fl_jianzhi,R.id.fl_city})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_bt:
                // Checks run in on-screen order and stop at the first failure with a toast. The
                // contact phone must also pass RegexUtils.isMobileExact.
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请填写真实姓名");
                    return;
                }
                String sex = tvSex.getText().toString();
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }
                String city = tvCity.getText().toString();
                if (TextUtils.isEmpty(city)) {
                    ToastUtils.showShort("请选择城市");
                    return;
                }
                String jianzhi = tvJianzhi.getText().toString();
                if (TextUtils.isEmpty(jianzhi)) {
                    ToastUtils.showShort("请选择兼职/全职");
                    return;
                }
                String personName = etPersonName.getText().toString();
                if (TextUtils.isEmpty(personName)) {
                    ToastUtils.showShort("请填写紧急联系人");
                    return;
                }
                String personPhone = etPersonPhone.getText().toString();
                if (TextUtils.isEmpty(personPhone)) {
                    ToastUtils.showShort("请填写紧急联系人的联系方式");
                    return;
                }
                boolean mobileExact = RegexUtils.isMobileExact(personPhone);
                if (!mobileExact) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                // Bundle passed to UpLoadCardsActivity. Job type is encoded as "1" for 兼职
                // (part-time) and "0" for anything else.
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("sex", sex);
                bundle.putString("city", city);
                if ("兼职".equals(jianzhi)) {
                    bundle.putString("jianzhi", "1");
                } else {
                    bundle.putString("jianzhi", "0");
                }
                bundle.putString("person", personName);
                bundle.putString("phone", personPhone);
                ActivityUtils.startActivity(bundle,UpLoadCardsActivity.class);
                break;
            case R.id.fl_sex:
                showSelectDialog(true);
                break;
            case R.id.fl_jianzhi:
                showSelectDialog(false);
                break;
            case R.id.fl_city:
                // 1001 must match the request code that onActivityResult checks.
                ActivityUtils.startActivityForResult(this,CitySelectActivity.class,1001);
                break;
        }
    }

    /**
     * One dialog type serves both choices. isSex is passed to the dialog and handed back in
     * onClick, where it decides whether tvSex or tvJianzhi receives the text.
     */
    private void showSelectDialog(boolean isSex) {
        SexDialog dialog = new SexDialog(this);
        dialog.setSex(isSex);
        dialog.setClick(new SexDialog.onItemClick() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onClick(String text, boolean isSex) {
                if (isSex){
                    tvSex.setText(text);
                }else {
                    tvJianzhi.setText(text);
                }
                dialog.dismiss();
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the city picker is used, and the picked name arrives in
        // the "city" extra.
        if (requestCode==1001&&resultCode==RESULT_OK){
            String city = data.getStringExtra("city");
            tvCity.setText(city);
        }
    }
    /**
     * Holds the driver record from the last status check. setDriverData reads it, so it stays null
     * until a code 0 response arrives.
     */
    UserEntity driverBean;
    @Override
    public void onCheckDriverStatus(UserData bean) {
        if (bean!=null){
            if (bean.getCode()==0){
                driverBean = bean.getData();
                // Status 2 marks a rejected application (审核失败). Any other status leaves the form
                // untouched.
                if (driverBean.getStatus()==2){
                    //审核失败
                    showFail();
                }
            }
        }
    }

    private void showFail() {
        DialogShenHeFail dialog = new DialogShenHeFail(this);
        // Confirming refills the form from driverBean. The cancel callback takes no action here.
        dialog.setClick(new NickNameDialog.ItemOnClick() {
            @Override
            public void onConfirm(String content) {
                setDriverData();
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    @Override
    public void upFileSuccess(UpFileBean bean) {

    }

    @Override
    public void upInfoSuccess(UserData bean) {
        
    }

    private void setDriverData(){
        if (this.driverBean!=null){
            etName.setText(driverBean.getRealName());
            tvSex.setText(driverBean.getSex());
            tvCity.setText(driverBean.getCity());
            // Type 0 shows 全职 and any other value shows 兼职, which matches the "0"/"1" encoding
            // sent on submit.
            if (driverBean.getType()==0){
                tvJianzhi.setText("全职");
            }else {
                tvJianzhi.setText("兼职");
            }
            etPersonName.setText(driverBean.getJinjiuser());
            etPersonPhone.setText(driverBean.getJinjiphone());

        }

    }
}
