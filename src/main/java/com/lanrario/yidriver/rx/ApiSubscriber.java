/*
 * Base RxJava subscriber for API calls that ties a request's lifecycle to a view: onStart shows
 * the loading indicator, and onCompleted or onError dismisses it. Subclasses supply only onNext.
 */
package com.lanrario.yidriver.rx;

import android.util.Log;

import com.lanrario.yidriver.base.IBaseView;

import rx.Subscriber;

/**
 * 自定义订阅者
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    private IBaseView mBaseView;
    private boolean showToast;
    private boolean isshowLoading=true;

    /**
     * Loading is on by default; each callback checks the view for null, so a null view just
     * disables all view calls.
     */
    public ApiSubscriber(IBaseView view) {
        mBaseView = view;
        showToast = view != null;
    }

    public ApiSubscriber(IBaseView view, boolean showToast) {
        mBaseView = view;
        this.showToast = showToast;
    }

    public ApiSubscriber(IBaseView view, boolean showToast, boolean isShowLoading) {
        mBaseView = view;
        this.showToast = showToast;
        this.isshowLoading = isShowLoading;
    }

    @Override
    public void onStart() {
        if (isshowLoading&&mBaseView != null) {
            mBaseView.showLoading();
        }
    }

    @Override
    public void onCompleted() {
        if (isshowLoading&&mBaseView != null) {
            mBaseView.dismissLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The view is only told of the error, always with code 0, when loading is on; with loading
        // off the error is only logged.
        if (isshowLoading&&mBaseView != null) {
            mBaseView.dismissLoading();
            mBaseView.onError(0);
        }
        Log.e("han","onError"+e.getMessage());

    }
}
