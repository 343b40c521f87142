/*
 * Shows the driver's profile (avatar, masked phone, name and verification state) and lets the user
 * change the name and the avatar. initViews reads the stored driver id and asks UserPresenter for
 * the profile; getUserInfoSuccess caches it, saves it through mLogin and fills the views. Changing
 * the avatar runs as a chain: storage permission, then camera permission, then the picker, then
 * onActivityResult, then upHeadImage uploads the file. upFileSuccess then sends the returned URL
 * as a profile update, and upInfoSuccess confirms it, posts DataEvent(1) and fetches the profile
 * again. Name edits go through the same update call and the same upInfoSuccess path.
 */
package com.lanrario.yidriver.info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UpFileBean;
import com.lanrario.yidriver.bean.UserData;
import com.lanrario.yidriver.bean.UserEntity;
import com.lanrario.yidriver.dialog.NickNameDialog;
import com.lanrario.yidriver.driver.ApplyDriverActivity;
import com.lanrario.yidriver.driver.DriverVerifyActivity;
import com.lanrario.yidriver.event.DataEvent;
import com.lanrario.yidriver.login.LoginEntity;
import com.lanrario.yidriver.setting.SettingPhoneActivity;
import com.lanrario.yidriver.user.IUserController;
import com.lanrario.yidriver.user.UserPresenter;
import com.lanrario.yidriver.util.GlideEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity<UserPresenter> implements IUserController.IUserInfoView {
    /**
     * Null until the first successful profile fetch; while it is null the verification row ignores
     * clicks.
     */
    UserEntity userEntity;
    /**
     * Request code that tells onRequestPermissionsResult the storage request has returned.
     */
    public int PERMISSION_REQUEST_STORE = 1001;
    /**
     * Request code for the camera request, which is only issued once storage has been granted.
     */
    public int PERMISSION_REQUEST_CAMERA = 1002;
    /**
     * Id read from SPUtils key "driver_id"; it is the id sent with every fetch and update.
     */
    int userId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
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
        // The id must be loaded before the fetch, since getUserInfo and later updates all use this
        // field.
        userId = SPUtils.getInstance().getInt("driver_id");
        mPresenter.getUserInfo(userId);
    }

    @BindView(R.id.head_iv)
    RoundedImageView ivHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.nickname_tv)
    TextView tvNickName;
    @BindView(R.id.tv_card_status)
    TextView tvStatus;

    /**
     * One handler for all five clickable rows, routed by view id.
     */
    @OnClick({R.id.back_iv, R.id.fl_admin, R.id.fl_nickname, R.id.fl_attestation, R.id.fl_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.fl_admin:
                // 手机管理
                ActivityUtils.startActivity(SettingPhoneActivity.class);
                break;
            case R.id.fl_attestation:
                // 未认证、认证中、认证失败
                if (userEntity != null) {
                    int status = userEntity.getStatus();
                    // Status 1 opens the authenticated screen. Status 0 with no photo means the
                    // user has not applied yet, so it opens the apply screen; status 0 with a
                    // photo means review is pending. Status 2 also opens the apply screen so the
                    // user can resubmit. Any other status does nothing.
                    if (status == 1) {
                        // 已认证
                        ActivityUtils.startActivity(AuthenticationActivity.class);
                    } else if (status == 0) {
                        if (TextUtils.isEmpty(userEntity.getPhoto())) {
                            // 去实名
                            ActivityUtils.startActivity(ApplyDriverActivity.class);
                        } else {
                            // 审核中
                            Bundle bundle = new Bundle();
                            // The verify screen receives the status, always 0 on this branch.
                            bundle.putInt("status", userEntity.getStatus());
                            ActivityUtils.startActivity(bundle, DriverVerifyActivity.class);
                        }
                    } else if (status == 2) {
                        // 认证失败
                        ActivityUtils.startActivity(ApplyDriverActivity.class);
                    }
                }
                break;
            case R.id.fl_head:
                requestPermission();
                break;
            case R.id.fl_nickname:
                showNikeDialog();
                break;
        }
    }

    private void showNikeDialog() {
        NickNameDialog dialog = new NickNameDialog(this);
        dialog.setClick(new NickNameDialog.ItemOnClick() {
            @Override
            public void onConfirm(String mNickName) {
                // The new name is shown locally before the server answers. Success or failure is
                // only reported later in upInfoSuccess.
                Map<String, String> paramsL = new HashMap<>();
                paramsL.put("id", userId + "");
                paramsL.put("realName", mNickName);
                mPresenter.upDateUserInfo(paramsL);
                tvNickName.setText(mNickName);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // The dialog is shown through XPopup, so setClick must be attached before show for the
        // buttons to respond.
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    // 读取相册请求权限
    private void requestPermission() {
        // Below Android M, permissions are granted at install, so the gallery opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Only READ_EXTERNAL_STORAGE decides the branch; the write permission is simply
            // requested together with it.
            if (ContextCompat.checkSelfPermission(this, perms[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, perms, PERMISSION_REQUEST_STORE);
            } else {
                cameraPermission();
            }

        } else {
            openImage();
        }
    }

    // 读取相机请求权限
    private void cameraPermission() {
        // Reached only after storage is granted, or directly before M. A grant here opens the
        // gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.CAMERA};
            if (ContextCompat.checkSelfPermission(this, perms[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, perms, PERMISSION_REQUEST_CAMERA);
            } else {
                openImage();
            }
        } else {
            openImage();
        }
    }

    // 打开相册
    private void openImage() {
        // Single-image pick without cropping, compressed at quality 60. isAndroidQTransform copies
        // the file to an app-readable path on Android Q. CHOOSE_REQUEST is the code
        // onActivityResult matches.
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
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Selection mode is SINGLE, so only the first item is read.
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = localMedia.get(0);
                String androidQToPath = media.getAndroidQToPath();
                // The Android Q copy path is preferred; when it is empty, the compressed file path
                // is used instead.
                if (TextUtils.isEmpty(androidQToPath)) {
                    upHeadImage(media.getCompressPath());
                } else {
                    upHeadImage(androidQToPath);
                }
            }
        }
    }

    // 上传并显示头像
    private void upHeadImage(String path) {
        // The local file is previewed at once. The server URL is only stored on the profile after
        // upFileSuccess succeeds.
        mPresenter.upLoadImage(path);
        Glide.with(this).load(path).into(ivHead);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array means the request was interrupted, so neither branch runs.
        if (permissions.length == 0) {
            return;
        }
        // 开启权限
        if (requestCode == PERMISSION_REQUEST_STORE) {
            // A storage grant moves the chain on to the camera check.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPermission();
            } else {
                // A false rationale after a denial means the system will not show the prompt
                // again, so a toast points the user to app settings. A true rationale asks again,
                // which repeats until the user grants or permanently denies.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    //引导用户手动开启权限
                    ToastUtils.showShort("请到应用设置打开相应权限");
                } else {
                    requestPermission();
                }
            }
        } else if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // Same handling for the camera step; a grant here opens the gallery.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImage();
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    //引导用户手动开启权限
                    ToastUtils.showShort("请到应用设置打开相应权限");
                } else {
                    cameraPermission();
                }
            }
        }
    }

    @Override
    public void getUserInfoSuccess(UserData mData) {
        // Code 0 is treated as success; any other code leaves the screen unchanged.
        if (mData != null && mData.getCode() == 0) {
            userEntity = mData.getData();

            // The fetched profile is wrapped as the login user and saved, so the stored login data
            // follows the server.
            LoginEntity entity = new LoginEntity();
            entity.setDjUser(userEntity);
            mLogin.saveUser(entity);

            String touxiang = userEntity.getTouxiang();
            // The default head image covers loading, a null URL (fallback) and a failed load.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ico_default_head)
                    .fallback(R.drawable.ico_default_head)
                    .error(R.drawable.ico_default_head);
            Glide.with(this).load(touxiang).apply(requestOptions).into(ivHead);

            String phone = userEntity.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                // The phone number is masked by keeping the first 3 and last 4 characters, e.g.
                // "13812345678" gives "138" + "****" + "5678".
                String startPhone = phone.substring(0, 3);
                String endPhone = phone.substring(phone.length() - 4, phone.length());
                tvPhone.setText(startPhone + "****" + endPhone);
            }

            String realName = userEntity.getRealName();
            if (!TextUtils.isEmpty(realName)) {
                tvNickName.setText(realName);
            }

            int status = userEntity.getStatus();
            // An empty photo1 shows the not-yet-verified label whatever the status is; otherwise
            // the status 0, 1 or 2 picks the label.
            if (TextUtils.isEmpty(userEntity.getPhoto1())) {
                tvStatus.setText("去实名");
            } else {
                if (status == 0) {
                    tvStatus.setText("认证中");
                } else if (status == 1) {
                    tvStatus.setText("已认证");
                } else if (status == 2) {
                    tvStatus.setText("认证失败");
                }
            }
        }
    }

    @Override
    public void upFileSuccess(UpFileBean httpBean) {
        if (httpBean != null) {
            // The id is re-read from SPUtils before the follow-up update is built.
            userId = SPUtils.getInstance().getInt("driver_id");
            if (httpBean.getCode() == 0) {
                String imageurl = httpBean.getUrl();
                Map<String, String> paramsL = new HashMap<>();
                paramsL.put("id", userId + "");
                // This second request stores the uploaded URL as the avatar; its result arrives in
                // upInfoSuccess like a name change.
                paramsL.put("touxiang", imageurl);
                mPresenter.upDateUserInfo(paramsL);
            } else {
                ToastUtils.showShort(httpBean.getMsg());
            }
        }
    }

    @Override
    public void upInfoSuccess(BaseBean mBase) {
        // On success, DataEvent(1) tells other subscribers to refresh, and the profile is fetched
        // again so the views and the saved login user match the server.
        if (mBase.getCode() == 0) {
            ToastUtils.showShort("保存成功");
            EventBus.getDefault().post(new DataEvent(1));
            mPresenter.getUserInfo(userId);
        } else {
            ToastUtils.showShort("服务器 " + mBase.getMsg());
        }
    }

    @Override
    public void onError(int code) {

    }

    /**
     * Runs on the main thread because it leads to view updates; only type 1 triggers a re-fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DataEvent event) {
        if (event.getType() == 1) {
            mPresenter.getUserInfo(userId);
        }
    }
}
