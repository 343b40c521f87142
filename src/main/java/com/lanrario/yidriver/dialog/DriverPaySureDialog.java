/*
 * Two-button popup whose buttons only forward to the ItemOnClick callback. Since neither button
 * closes the popup, the callback decides when to dismiss it, and with no callback set the buttons
 * do nothing.
 */
package com.lanrario.yidriver.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrario.yidriver.R;

/**
 * 确认已收到客人付款。Like KeFuDialog, it leaves dismissal to the callback.
 */
public class DriverPaySureDialog extends CenterPopupView {
    ItemOnClick click;

    /**
     * Can be set after the popup is built, because the callback is read at the moment of each tap.
     */
    public void setClick(ItemOnClick click) {
        this.click = click;
    }

    public DriverPaySureDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null) {
                    click.onCancel();
                }
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null) {
                    // Called with a fixed argument; nothing is read from the layout.
                    click.onConfirm("");
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_driver_pay_sure;
    }

    public interface ItemOnClick {
        void onConfirm(String value);

        void onCancel();
    }
}
