/*
 * Collects up to six document photos and then submits driver details together with the URLs of the
 * uploaded photos. Tapping a slot records its index, checks storage permission and opens a
 * single-image gallery picker. The chosen file is previewed in that slot and uploaded at once
 * through the presenter, and upFileSuccess stores the returned URL under the slot saved when the
 * upload began. The next button requires URLs in the first four slots and sends slots five and six
 * only as a pair. On a successful reply it posts a DataEvent and closes both ApplyDriverActivity
 * and this screen.
 */
package com.lanrario.yidriver.info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.UpFileBean;
import com.lanrario.yidriver.bean.UserData;
import com.lanrario.yidriver.driver.ApplyDriverActivity;
import com.lanrario.yidriver.driver.ApplyDriverImpl;
import com.lanrario.yidriver.driver.IApplyDriverController;
import com.lanrario.yidriver.event.DataEvent;
import com.lanrario.yidriver.util.GlideEngine;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UpLoadCardsActivity extends BaseActivity<ApplyDriverImpl> implements IApplyDriverController.IApplyDriverView {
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
    /**
     * Request code passed with the storage permission request.
     */
    public int PERMISSION_REQUEST_STORE = 1001;
    String driverName;
    String driverSex;
    String city;
    String jianzhi;
    String person;
    String personPhone;
    /**
     * Uploaded URLs, one per slot in the order id_card_iv1 to id_card_iv6; an entry stays null
     * until its upload returns code 0.
     */
    String[]imageUrls=new String[6];
    /** Index of the slot tapped last. */
    int currentPos;
    /** The slot of the image being uploaded, where its result is stored; currentPos may move on before the reply. */
    int uploadPos;
    @Override
    protected ApplyDriverImpl createPresenter() {
        return new ApplyDriverImpl(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The extras are read once here; a missing extra leaves its field null, and that null is
        // then put into the submit map unchanged.
        Intent intent=getIntent();
        driverName=intent.getStringExtra("name");
        driverSex=intent.getStringExtra("sex");
        city=intent.getStringExtra("city");
        jianzhi=intent.getStringExtra("jianzhi");
        person=intent.getStringExtra("person");
        personPhone=intent.getStringExtra("phone");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_upload_card;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @OnClick({R.id.back_iv, R.id.next_bt,R.id.id_card_iv1,R.id.id_card_iv2,R.id.id_card_iv3,R.id.id_card_iv4,
                R.id.id_card_iv5,R.id.id_card_iv6})
    public void onClick(View view) {
        // Each slot tap sets currentPos before the picker opens, so the picker's result is
        // previewed in and uploaded for that slot.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_bt:
                commitRenZ();
                break;
            case R.id.id_card_iv1:
                currentPos=0;
                requestPermission();
                break;
            case R.id.id_card_iv2:
                currentPos=1;
                requestPermission();
                break;
            case R.id.id_card_iv3:
                currentPos=2;
                requestPermission();
                break;
            case R.id.id_card_iv4:
                currentPos=3;
                requestPermission();
                break;
            case R.id.id_card_iv5:
                currentPos=4;
                requestPermission();
                break;
            case R.id.id_card_iv6:
                currentPos=5;
                requestPermission();
                break;
        }
    }
    private void commitRenZ() {
        // Slots one to four are required; if any has no URL yet, only a toast is shown and nothing
        // is sent.
        if(TextUtils.isEmpty(imageUrls[0])||TextUtils.isEmpty(imageUrls[1])||
                TextUtils.isEmpty(imageUrls[2])||TextUtils.isEmpty(imageUrls[3])){
            ToastUtils.showShort("请上传相应证件");
            return;
        }
        //提交认证 此处请求

        String phone=mLogin.getUserInfo().getDjUser().getPhone();
        Map<String,String>param=new HashMap<>();
        // The stored int is turned into a string by appending it to an empty string.
        param.put("id",SPUtils.getInstance().getInt("driver_id")+"");
        param.put("realName",driverName);
        param.put("phone",phone);
        param.put("sex",driverSex);
        param.put("city",city);
        param.put("type",jianzhi);
        param.put("jinjiuser",person);
        param.put("jinjiphone",personPhone);
        // Each pair of URLs is joined with a comma, for example "urlA" and "urlB" become
        // "urlA,urlB".
        param.put("photo",imageUrls[0]+","+imageUrls[1]);
        param.put("photo1",imageUrls[2]+","+imageUrls[3]);
        // photo2 is sent only when both slot five and slot six have URLs; if only one of them is
        // filled, it is left out.
        if(!TextUtils.isEmpty(imageUrls[4])&&!TextUtils.isEmpty(imageUrls[5]))
        param.put("photo2",imageUrls[4]+","+imageUrls[5]);
        mPresenter.upDateUserInfo(param);
    }
    private void requestPermission() {
        // Below Android M, storage permission is granted at install time, so the gallery opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Only READ_EXTERNAL_STORAGE is checked; once it is granted, the gallery opens without
            // checking WRITE.
            int permissionCheck = ContextCompat.checkSelfPermission(this, perms[0]);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // When permission is not yet granted, this call only asks for it; the gallery does
                // not open here.
                ActivityCompat.requestPermissions(this, perms, PERMISSION_REQUEST_STORE);
            } else {
                // 打开相册
                openImage();
            }
        } else {
            // 打开相册
            openImage();
        }
    }

    private void openImage() {
        // The picker allows a single image with no cropping and compresses it at quality 60; the
        // Android Q transform gives a file path that onActivityResult reads.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(60)
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, and the slot keeps its previous preview and URL.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Single selection mode means the result list has one item, so index 0 is the
                    // picked image.
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    String path = localMedia.getAndroidQToPath();
                    // The Android Q copy path is preferred, and the compressed path is used when
                    // it is empty.
                    if (TextUtils.isEmpty(path)) {
                        path = localMedia.getCompressPath();
                        upCardImage(path);
                    } else {
                        upCardImage(path);
                    }
                    break;
            }
        }
    }
    private void upCardImage(String path) {
        // The preview loads from the local file at once, before the upload finishes.
        switch (currentPos){
            case 0:
                Glide.with(this).load(path).into(idCard1);
                break;
            case 1:
                Glide.with(this).load(path).into(idCard2);
                break;
            case 2:
                Glide.with(this).load(path).into(idCard3);
                break;
            case 3:
                Glide.with(this).load(path).into(idCard4);
                break;
            case 4:
                Glide.with(this).load(path).into(idCard5);
                break;
            case 5:
                Glide.with(this).load(path).into(idCard6);
                break;
        }
        // The slot is saved before the upload starts, so a later tap that changes currentPos does
        // not redirect this upload's URL.
        uploadPos=currentPos;
        mPresenter.upLoadImage(path);//上传图片
    }
    @Override
    public void upFileSuccess(UpFileBean upFileBean) {
        // A null reply or a non-zero code leaves the slot's URL empty even though its preview
        // shows the image, so commitRenZ will stop at that slot.
        if (null != upFileBean) {
            if (upFileBean.getCode()==0) {
                String url=upFileBean.getUrl();
                imageUrls[uploadPos]=url;
            }
        }
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onCheckDriverStatus(UserData userData) {

    }

    @Override
    public void upInfoSuccess(UserData userData) {
        // Code 0 marks success; for a non-null reply with any other code, the server's message is
        // shown and the screen stays open.
        if(userData!=null&&userData.getCode()==0){
            EventBus.getDefault().post(new DataEvent(1));
            ToastUtils.showShort("已提交");
            // ApplyDriverActivity is closed as well, and then this screen.
            ActivityUtils.finishActivity(ApplyDriverActivity.class);
            finish();
        }else if(userData!=null){
            ToastUtils.showShort(userData.getMsg());
        }
    }
}
