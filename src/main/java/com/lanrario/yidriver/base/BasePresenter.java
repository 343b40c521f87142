package com.lanrario.yidriver.base;

/**
 * Base presenter: holds the view it reports to.
 */
public class BasePresenter<V extends IBaseView> {

    protected V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }

    /**
     * Called when the screen is destroyed; answers that arrive later find no view.
     */
    public void onDestory() {
        mView = null;
    }
}
