/*
 * Subscriber that, like ApiSubscriber, shows loading on start and hides it on completion, but on
 * error notifies any non-null view, passing the caller's type value through unchanged.
 */
package com.lanrario.yidriver.rx;

import com.lanrario.yidriver.base.IBaseView;

import rx.Subscriber;

public abstract class MapSubscriber<T> extends Subscriber<T> {

    private IBaseView mBaseView;
    /**
     * Kept only to be handed to the view's onError when the request fails.
     */
    private int type = 0;
    private boolean isShowLoading = true;

    public MapSubscriber(IBaseView view, int type) {
        mBaseView = view;
        this.type = type;
        isShowLoading = true;
    }

    public MapSubscriber(IBaseView view, int type, boolean showLoading) {
        mBaseView = view;
        this.type = type;
        this.isShowLoading = showLoading;
    }

    @Override
    public void onStart() {
        if (isShowLoading && mBaseView != null) {
            mBaseView.showLoading();
        }
    }

    @Override
    public void onCompleted() {
        if (isShowLoading && mBaseView != null) {
            mBaseView.dismissLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The error callback does not depend on isShowLoading: with loading off, the view still
        // receives onError(type).
        if (mBaseView != null) {
            if (isShowLoading) {
                mBaseView.dismissLoading();
            }
            mBaseView.onError(type);
        }
    }
}
