/*
 * Collects four images and submits their uploaded URLs as a profile update. Tapping a slot records
 * its index in currentPos, checks storage permission and opens a single-image gallery picker with
 * compression. onActivityResult passes the chosen path to upCardImage, which previews it in the
 * slot and starts an upload. upFileSuccess stores the returned URL in imageUrls. The next button
 * sends the update only when all four URLs are present. On success it posts DataEvent(1), opens
 * DriverVerifyActivity and finishes.
 */
package com.lanrario.yidriver.driver;

import android.Manifest;
import android.app.Activity;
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
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UpFileBean;
import com.lanrario.yidriver.bean.UserData;
import com.lanrario.yidriver.event.DataEvent;
import com.lanrario.yidriver.user.IUserController;
import com.lanrario.yidriver.user.UserPresenter;
import com.lanrario.yidriver.util.GlideEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UpLoadIdCardActivity extends BaseActivity<UserPresenter> implements IUserController.IUserInfoView {

    @BindView(R.id.id_card_iv1)
    RoundedImageView idCard1;
    @BindView(R.id.id_card_iv2)
    RoundedImageView idCard2;
    @BindView(R.id.id_card_iv3)
    RoundedImageView idCard3;
    @BindView(R.id.id_card_iv4)
    RoundedImageView idCard4;
    /**
     * Request code passed with the storage permission request.
     */
    public int PERMISSION_REQUEST_STORE = 1001;
    /**
     * Set by the slot tap and read later by upCardImage when the picker returns.
     */
    int currentPos;
    /** The slot of the image being uploaded; currentPos may move on before the reply. */
    int uploadPos;
    /**
     * Holds one uploaded URL per slot, indexed by uploadPos. Slots 0–1 go to "cardphoto" and
     * slots 2–3 go to "xinshi".
     */
    String[] imageUrls = new String[4];

    /**
     * Read from SPUtils "driver_id"; SPUtils returns -1 for a missing key, and that value would
     * then be sent as "id".
     */
    int userId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_upload_idcard;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // The activity posts DataEvent but does not subscribe to any events itself.
        return false;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        userId = SPUtils.getInstance().getInt("driver_id");
    }

    @Override
    public void onError(int status) {

    }

    @Override
    public void getUserInfoSuccess(UserData data) {

    }

    @OnClick({R.id.back_iv, R.id.next_bt, R.id.id_card_iv1, R.id.id_card_iv2, R.id.id_card_iv3,
            R.id.id_card_iv4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.id_card_iv1:
                currentPos = 0;
                requestPermission();
                break;
            case R.id.id_card_iv2:
                currentPos = 1;
                requestPermission();
                break;
            case R.id.id_card_iv3:
                currentPos = 2;
                requestPermission();
                break;
            case R.id.id_card_iv4:
                currentPos = 3;
                requestPermission();
                break;
            case R.id.next_bt:
                commitRenZ();
                break;
            default:
                break;
        }
    }

    private void commitRenZ() {
        // A slot whose upload failed or never finished stays null, so the check blocks submission
        // and shows a toast instead.
        for (int i = 0; i < imageUrls.length; i++) {
            if (TextUtils.isEmpty(imageUrls[i])) {
                ToastUtils.showShort("请完善信息");
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", userId + "");
        // With URLs a, b, c and d in slots 0 to 3, the request carries cardphoto "a,b" and xinshi
        // "c,d".
        map.put("cardphoto", imageUrls[0] + "," + imageUrls[1]);
        map.put("xinshi", imageUrls[2] + "," + imageUrls[3]);
        mPresenter.upDateUserInfo(map);
    }

    private void requestPermission() {
        // Below Android M, storage permissions are granted at install time, so the picker opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Only the read permission is checked; the write permission is requested alongside it.
            if (ContextCompat.checkSelfPermission(this, perms[0]) != PackageManager.PERMISSION_GRANTED) {
                // This branch only asks for permission; it does not open the picker.
                ActivityCompat.requestPermissions(this, perms, PERMISSION_REQUEST_STORE);
            } else {
                openImage();
            }
        } else {
            openImage();
        }
    }

    private void openImage() {
        // The request code given to forResult is the one onActivityResult matches, together with
        // RESULT_OK.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)//是否压缩
                .compressQuality(60)//压缩质量
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code is ignored, leaving the slot's preview and URL
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //返回结果
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // Single-selection mode returns at most one item, so index 0 is the picked image.
            LocalMedia localMedia = localMedias.get(0);
            // With isAndroidQTransform enabled, this path holds a copy the app can read on Android
            // Q and later. When it is empty, the compressed file path is used instead.
            String path = localMedia.getAndroidQToPath();
            if (TextUtils.isEmpty(path)) {
                upCardImage(localMedia.getCompressPath());
            } else {
                upCardImage(path);
            }
        }
    }

    private void upCardImage(String path) {
        // The local file is shown in the tapped slot at once, before the upload finishes.
        switch (currentPos) {
            case 0:
                Glide.with(this)
                        .load(path)
                        .into(idCard1);
                break;
            case 1:
                Glide.with(this)
                        .load(path)
                        .into(idCard2);
                break;
            case 2:
                Glide.with(this)
                        .load(path)
                        .into(idCard3);
                break;
            case 3:
                Glide.with(this)
                        .load(path)
                        .into(idCard4);
                break;
            default:
                break;
        }
        uploadPos = currentPos;
        // The URL arrives asynchronously in upFileSuccess; until then the slot's entry stays empty
        // and commitRenZ rejects submission.
        mPresenter.upLoadImage(path);
    }

    @Override
    public void upFileSuccess(UpFileBean bean) {
        // A null bean or a non-zero code stores nothing, so the slot must be picked again before
        // submitting.
        if (bean != null) {
            if (bean.getCode() == 0) {
                String imgUrl = bean.getUrl();
                // Goes to the slot the image was picked for. A non-zero code leaves the slot empty.
                imageUrls[uploadPos] = imgUrl;
            }
        }
    }

    @Override
    public void upInfoSuccess(BaseBean bean) {
        // A null bean does nothing. A non-zero code shows the server message and keeps the screen
        // open so the user can retry.
        if (bean != null) {
            if (bean.getCode() == 0) {
                EventBus.getDefault().post(new DataEvent(1));
                // Started without extras, so DriverVerifyActivity reads status 0 and first false
                // and shows the in-review state.
                ActivityUtils.startActivity(DriverVerifyActivity.class);
                finish();
            } else {
                ToastUtils.showShort(bean.getMsg());
            }
        }
    }
}
