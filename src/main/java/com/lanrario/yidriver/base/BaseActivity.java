/*
 * Abstract base for activities that pair a layout with a presenter. Subclasses supply the layout
 * id, presenter, view setup, whether to join EventBus, and the status bar mode. onCreate runs
 * these in a fixed order, and onDestroy releases them. It also shows a shared loading popup and
 * short toasts for IBaseView, and leaves onError to subclasses.
 */
package com.lanrario.yidriver.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.util.LoginManager;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView{

    private Unbinder butterKnife;
    protected P mPresenter;
    public LoginManager mLogin;
    private ImmersionBar mImmersionBar;
    LoadingPopupView loadingPopupView;

    protected abstract P createPresenter();

    protected abstract int getContentViewLayoutID();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract boolean isRegisterEventBus();

    protected abstract boolean isStatusBarEnabled();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks views up in the window.
        // A zero id stops creation with an exception.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        butterKnife = ButterKnife.bind(this);
        // The presenter, login manager and EventBus registration all exist before initViews runs,
        // so subclasses can rely on them there.
        mPresenter = createPresenter();
        mLogin=LoginManager.getInstance(this);
        //注册事件总线
        if (isRegisterEventBus())
            EventBus.getDefault().register(this);
        initViews(savedInstanceState);
        initImmersion();
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    protected void initImmersion() {
        // When enabled, only the shared dark-font config is applied. Otherwise content is laid out
        // below the status bar, which takes the primary color.
        if(isStatusBarEnabled()){
            statusBarConfig().init();

        }else{
            statusBarConfig().fitsSystemWindows(true)
                    .statusBarColor(R.color.colorPrimary)
                    .init();
        }
    }

    //在BaseActivity里初始化
    protected ImmersionBar statusBarConfig() {
        // Both branches of initImmersion start from this method, so a subclass override changes
        // the status bar setup in both modes.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return mImmersionBar;
    }
    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy(). The framework marks the activity destroyed before
        // calling onDestroy, so it is not guarded by isDestroyed().
        if (isRegisterEventBus()) {
            // isRegisterEventBus is called again here, so it must give the same answer as in
            // onCreate for register and unregister to pair up.
            EventBus.getDefault().unregister(this);
        }

        if (mPresenter != null)
            mPresenter.onDestory();
        if (butterKnife != null) {
            butterKnife.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // The popup is built on first use and reused on every later call.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading("加载中...");
        }
        loadingPopupView.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing if showLoading was never called.
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
        }
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }


    /**
     * 处理富文本数据
     */
    public String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        // Example: "<p>hi</p>" becomes the head with its viewport meta and image style, then
        // "<p>hi</p></body></html>". Images therefore shrink to the screen width.
        return head + bodyHTML + "</body></html>";
    }

    /**
     * 获得没有数据时的显示界面
     */
    public View getEmptyView() {
        // Inflated with no parent, so the caller has to attach the returned view.
        return LayoutInflater.from(this).inflate(R.layout.item_empty_lay, null);
    }


}
