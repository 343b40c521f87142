/*
 * Callbacks a screen provides: loading indicator control, short messages and handling of error
 * codes.
 */
package com.lanrario.yidriver.base;

public interface IBaseView {
    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void dismissLoading();

    /**
     * 吐司
     */
    void toast(String msg);

    /**
     * 特殊处理Code数据
     */
    void onError(int errorcode);
}
