/*
 * Runs the customer-service screen: a tab strip over a ViewPager whose pages come from PageAdapter
 * and the titles array, plus a contact view that leads to the phone dialer. A tap on the contact
 * view goes to checkReadPermission, which on Android 6.0 (API 23) and above asks for CALL_PHONE
 * when it is not yet granted. onRequestPermissionsResult then picks the flow up again. Once the
 * permission is held, showKeFuDialog opens a KeFuDialog through XPopup, and its confirm callback
 * opens the dial screen with the chosen number.
 */
package com.lanrario.yidriver.kefu;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.dialog.KeFuDialog;
import com.lanrario.yidriver.kefu.adapter.PageAdapter;

/**
 *@描述: 客服中心
 */

public class CustomerCenterActivity  extends BaseActivity {

    @BindView(R.id.slid_tab)
    SlidingTabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager mPager;
    PageAdapter mAdapter;
    /**
     * The same array labels the adapter's pages and the tabs, so labels and pages stay in step.
     * Its length, 4, also sets the offscreen limit.
     */
    public static final String[] titles = new String[]{"登录问题", "注册问题", "代驾问题", "费用问题"};
    /**
     * Any value works if it matches the case in onRequestPermissionsResult, which tells this
     * request apart from others the activity might make.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111; //权限回调请求码

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_kefu_center;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // With this behaviour only the page on screen reaches the resumed state; pages kept
        // offscreen stay started.
        mAdapter = new PageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titles);
        mPager.setAdapter(mAdapter);
        mTab.setViewPager(mPager, titles);
        // A limit of 4 with 4 pages keeps every page once it is created, so switching tabs does
        // not rebuild them.
        mPager.setOffscreenPageLimit(titles.length);
    }

    @OnClick({R.id.back_iv, R.id.tv_lianxi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回按钮
                finish();
                break;
            case R.id.tv_lianxi:
                checkReadPermission();//拨号
                break;
        }
    }

    /**
     * 动态权限申请：拨打电话权限
     */
    public void checkReadPermission() {
        // Below API 23 the permission is granted at install time, so the dialog is shown straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
            if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives later, in onRequestPermissionsResult, tagged with
                // REQUEST_CALL_PERMISSION.
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CALL_PERMISSION);
            } else {
                showKeFuDialog();
            }
        } else {
            showKeFuDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                // grantResults is empty when the request is interrupted; that case is a cancel and
                // nothing is done, so the user can tap again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//有权限
                    //权限成功：执行需要的操作
                    showKeFuDialog();
                } else if (grantResults.length > 0) {
                    //判断用户是否点击了禁止权限
                    boolean shouldShowRequestPermission=ActivityCompat.shouldShowRequestPermissionRationale(this,permissions[0]);
                    // After a denial, a false value means the user chose not to be asked again, so
                    // another request would not show a prompt. The user is sent to settings
                    // instead. Otherwise the request is made again, and this repeats for as long
                    // as the user denies without that choice.
                    if(!shouldShowRequestPermission) {
                        ToastUtils.showShort("请到应用设置打开相应权限");
                    }else {
                        //权限失败：执行需要的操作
                        checkReadPermission();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示客服电话号码
     */
    public void showKeFuDialog() {
       KeFuDialog dialog = new KeFuDialog(this);
       dialog.setClick(new KeFuDialog.ItemOnClick() {
           @Override
           public void onConfirm(String phone) {
               // ACTION_DIAL only fills the number into the dialer; the user still has to place
               // the call.
               Intent intent=new Intent(Intent.ACTION_DIAL);
               intent.setData(Uri.parse("tel:"+phone));
               startActivity(intent);
               // 跳转到拨号界面，同时传递电话号码
               dialog.dismiss();
           }

           @Override
           public void onCancel() {
               dialog.dismiss();
           }
       });
        // XPopup shows the dialog as a custom popup. Each of the two callbacks above dismisses it
        // itself.
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }
}
