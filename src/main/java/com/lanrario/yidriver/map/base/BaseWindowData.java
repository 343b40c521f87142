/*
 * Holds whether an info window is shown; it is false until setShowWindow(true) is called.
 */
package com.lanrario.yidriver.map.base;

public class BaseWindowData {
    protected boolean isShowWindow = false;

    public boolean isShowWindow() {
        return isShowWindow;
    }

    public void setShowWindow(boolean showWindow) {
        isShowWindow = showWindow;
    }
}
