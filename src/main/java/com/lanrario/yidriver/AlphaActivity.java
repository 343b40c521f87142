/*
 * Splash screen that walks a fixed chain before leaving: on Android M and later it asks for fine
 * location, then for storage, and only when both steps pass does it call toGo. On earlier versions
 * both prompts are skipped. On a first launch, judged by the "first" flag in SPUtils, toGo shows
 * the XieYiDialog. Otherwise it waits two seconds and opens MainActivity or PhoneLoginActivity,
 * depending on LoginManager.isLogin, then finishes. The permission callback either advances the
 * chain, asks again, or stops with a toast.
 */
package com.lanrario.yidriver;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.login.PhoneLoginActivity;
import com.lanrario.yidriver.util.LoginManager;
import com.lanrario.yidriver.xieyi.XieYiDialog;

public class AlphaActivity extends BaseActivity {
    /**
     * Request codes that let onRequestPermissionsResult tell the location prompt from the storage
     * prompt.
     */
    public int PERMISSION_REQUEST_GPS = 1002;
    public int PERMISSION_REQUEST_STORE = 1003;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_alpha;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relaunched from the launcher while the app is already running: drop this extra splash
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
            }
        }
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
       requestLocation();
    }

    private void requestLocation(){
        // Below M, permissions are granted at install time, so the chain jumps straight to toGo
        // and skips the storage step too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_GPS);
            } else {
                requestStore();
            }
        }else {
            toGo();
        }
    }

    /**
     * Second step, reached only once location is already granted or has just been granted.
     */
    private void requestStore(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Only the read permission's state decides whether the prompt for both permissions is
            // shown.
            if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_STORE);
            } else {
                toGo();
            }
        }else {
            toGo();
        }
    }

    private void toGo(){
        // getBoolean yields false for a missing key, so a fresh install shows the dialog; the flag
        // becomes true only when the dialog reports position 2.
        if (!SPUtils.getInstance().getBoolean("first")){
            showXieYiDialog();
        }else {
            LoginManager manager = LoginManager.getInstance(AlphaActivity.this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed runnable can fire after the user has left the splash, and this
                    // check keeps it from starting a screen on behalf of a destroyed activity.
                    if (isDestroyed()) return;
                    if (manager.isLogin()){
                        ActivityUtils.startActivity(MainActivity.class);
                    }else {
                        ActivityUtils.startActivity(PhoneLoginActivity.class);
                    }
                    finish();
                }
            },2000);
        }

    }

    private void showXieYiDialog() {
        XieYiDialog dialog = new XieYiDialog(this);
        dialog.setClick(new XieYiDialog.onItemClick() {
            @Override
            public void onItem(int position) {
                // Position 1 closes the splash without saving anything, so the dialog returns on
                // the next launch. Position 2 stores acceptance and then routes after the same
                // two-second delay that toGo uses.
                if (position == 1){
                    finish();
                }else if (position == 2){
                    SPUtils.getInstance().put("first",true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            LoginManager manager = LoginManager.getInstance(AlphaActivity.this);
                            if (manager.isLogin()){
                                ActivityUtils.startActivity(MainActivity.class);
                            }else {
                                ActivityUtils.startActivity(PhoneLoginActivity.class);
                            }
                            finish();
                        }
                    },2000);
                }
            }
        });
        new XPopup.Builder(AlphaActivity.this)
                .asCustom(dialog)
                .show();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array means the request was interrupted; returning here avoids
        // reading permissions[0].
        if (permissions.length == 0) return;
        if (requestCode == PERMISSION_REQUEST_GPS){
            if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                requestStore();
            }else {
                // After a denial, a false rationale result means the user chose not to be asked
                // again. The chain then stops on a toast that points to app settings and leaves
                // the splash open. Otherwise the same step is requested again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    ToastUtils.showShort("请到应用设置打开相应权限");
                } else {
                    requestLocation();
                }
            }
        }else if(requestCode == PERMISSION_REQUEST_STORE){
            if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                toGo();
            }else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    ToastUtils.showShort("请到应用设置打开相应权限");
                } else {
                    requestStore();
                }
            }
        }
    }
}
