/*
 * Share screen for inviting others. initViews builds a share link that carries the logged-in
 * user's phone number and sets a top spacer to the status-bar height. Each of the four share
 * buttons sends the same title, text and link to WeChatApiUtil, targeting WeChat chat, WeChat
 * Moments, QQ or QZone. The two WeChat targets get a bitmap decoded from the app logo, and the two
 * QQ targets get the image as a URL string instead. The screen has no presenter and makes no
 * requests of its own.
 */
package com.lanrario.yidriver.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.util.WeChatApiUtil;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.v_bar)
    View vTopBar;

    /**
     * This is null until initViews runs, and every share action reads it.
     */
    String shareUrl ;
    String shareTitle = "星途代驾 安行天下";
    String shareText = "星途代驾优惠券疯狂送，疯狂拉新人，免费券疯狂全年用！";
    String shareImage = "https://s1.ax1x.com/2020/09/18/whC7MF.png";

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // This chain needs mLogin to hold user info with a DjUser. The phone is appended to the
        // query without encoding.
        shareUrl = "http://share.example/share_fare.html?phone="+mLogin.getUserInfo().getDjUser().getPhone();
        // 顶部占位栏高度设为状态栏高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vTopBar.getLayoutParams();
        // This makes the spacer exactly as tall as the status bar, because isStatusBarEnabled
        // returns true for this screen.
        linearParams.height = BarUtils.getStatusBarHeight();
        vTopBar.setLayoutParams(linearParams);

    }

    @Override
    protected BasePresenter createPresenter() {
        // A null presenter is returned because nothing on this screen goes through one.
        return null;
    }

    @Override
    public void onError(int code) {

    }

    @OnClick({R.id.back_iv,R.id.ll_share_wx,R.id.ll_share_pyq,R.id.ll_share_qq,R.id.ll_share_zone})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.ll_share_wx:
                // The logo is decoded again on every tap rather than cached.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ico_logo);
                WeChatApiUtil.shareWeChat(shareTitle,shareText,shareUrl,bitmap);
                //分享
                break;
            case R.id.ll_share_qq:
                //分享链接
                WeChatApiUtil.shareOnQQ(shareTitle,shareText,shareUrl,shareImage);
                break;
            case R.id.ll_share_pyq:
                // Moments shares the same content as the chat share, including a logo freshly
                // decoded for this tap.
                Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ico_logo);
                WeChatApiUtil.shareWeChatMoment(shareTitle,shareText,shareUrl,bitmap1);
                //分享
                break;
            case R.id.ll_share_zone:
                //分享链接
                WeChatApiUtil.shareOnQQZone(shareTitle,shareText,shareUrl,shareImage);
                break;
        }
    }
}
