/*
 * Stand-in for XPopup's BasePopupView: a FrameLayout that on the first show() inflates
 * getImplLayoutId() into itself and calls onCreate(), then shows itself over the activity in a plain
 * android.app.Dialog (found by Robolectric's ShadowDialog.getLatestDialog()). dismiss() closes the
 * dialog; the popup may be shown again.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    private Dialog dialog;
    protected boolean centerHorizontal;
    protected int offsetY;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout inflated into the popup; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the popup is first shown. */
    protected void onCreate() {
    }

    /** Gravity of the popup's window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Width of the popup's window. */
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Placement given by XPopup.Builder: horizontally centred and a vertical offset in px. */
    public void setPlacement(boolean centerHorizontal, int offsetY) {
        this.centerHorizontal = centerHorizontal;
        this.offsetY = offsetY;
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(getPopupWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(getPopupGravity());
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.y = offsetY;
            window.setAttributes(attributes);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
