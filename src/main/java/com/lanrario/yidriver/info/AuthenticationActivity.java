/*
 * Displays the logged-in user's stored profile and six images without any network call or
 * presenter. initViews reads the cached LoginEntity from mLogin once, copies non-empty text fields
 * into their TextViews, turns the numeric type into a level label, and loads the images with Glide
 * from three comma-separated photo strings. The only interaction is the back button, which closes
 * the screen.
 */
package com.lanrario.yidriver.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.bean.UserEntity;
import com.lanrario.yidriver.login.LoginEntity;

public class AuthenticationActivity extends BaseActivity {
    @BindView(R.id.id_card_iv1)
    RoundedImageView idCard1;
    @BindView(R.id.id_card_iv2)
    RoundedImageView idCard2;
    @BindView(R.id.id_card_iv3)
    RoundedImageView idCard3;
    @BindView(R.id.id_card_iv4)
    RoundedImageView idCard4;
    @BindView(R.id.id_card_iv5)
    RoundedImageView idCard5;
    @BindView(R.id.id_card_iv6)
    RoundedImageView idCard6;
    @BindView(R.id.user_name_tv)
    TextView tvUserName;
    @BindView(R.id.user_sex_tv)
    TextView tvSexName;
    @BindView(R.id.user_city_tv)
    TextView tvCity;
    @BindView(R.id.user_level_tv)
    TextView tvLevel;
    @BindView(R.id.user_lianxiren_tv)
    TextView tvLianXiRen;
    @BindView(R.id.user_lianxiren_phone_tv)
    TextView tvLianXiRenPhone;

    @Override
    public void onError(int code) {

    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, because everything shown comes from the locally saved login and
        // nothing is requested.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing login or user skips all filling, so every view keeps whatever the layout
        // defines.
        LoginEntity userInfo = mLogin.getUserInfo();
        if (userInfo != null) {
            UserEntity djUser = userInfo.getDjUser();
            if (djUser != null) {
                String photo1 = djUser.getPhoto1();
                String photo = djUser.getPhoto();
                String photo2 = djUser.getPhoto2();
                String realName = djUser.getRealName();
                // Empty or null strings are skipped rather than written, so the layout's
                // placeholder text stays. The same check guards each text field below.
                if(!TextUtils.isEmpty(realName)){
                    tvUserName.setText(realName);
                }
                String sex = djUser.getSex();
                if(!TextUtils.isEmpty(sex)){
                    tvSexName.setText(sex);
                }

                String city = djUser.getCity();
                if(!TextUtils.isEmpty(city)){
                    tvCity.setText(city);
                }

                // Maps type 0 to 3 onto four level labels; for example, type 2 shows 银牌. Any other
                // value leaves the level view unchanged.
                int type = djUser.getType();
                if(type==0){
                    tvLevel.setText("优享");
                }else if(type==1){
                    tvLevel.setText("金牌");
                }else if(type==2){
                    tvLevel.setText("银牌");
                }else if(type==3){
                    tvLevel.setText("铜牌");
                }
                String jinjiuser = djUser.getJinjiuser();
                String jinjiphone = djUser.getJinjiphone();
                if(!TextUtils.isEmpty(jinjiuser)){
                    tvLianXiRen.setText(jinjiuser);
                }

                if(!TextUtils.isEmpty(jinjiphone)){
                    tvLianXiRenPhone.setText(jinjiphone);
                }


                // Each photo string is split on commas and only its first two entries are used, so
                // "u1,u2" loads u1 into idCard1 and u2 into idCard2. The code needs at least two
                // entries in every non-empty string.
                if (!TextUtils.isEmpty(photo)) {
                    String[] split = photo.split(",");
                    Glide.with(this).load(split[0]).into(idCard1);
                    Glide.with(this).load(split[1]).into(idCard2);
                }
                // photo1 fills the middle pair of views and photo2 the last pair, each in the same
                // first-two-entries way.
                if (!TextUtils.isEmpty(photo1)) {
                    String[] split = photo1.split(",");
                    Glide.with(this).load(split[0]).into(idCard3);
                    Glide.with(this).load(split[1]).into(idCard4);
                }

                if (!TextUtils.isEmpty(photo2)) {
                    String[] split = photo2.split(",");
                    Glide.with(this).load(split[0]).into(idCard5);
                    Glide.with(this).load(split[1]).into(idCard6);
                }
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_iv) {
            finish();
        }
    }
}
