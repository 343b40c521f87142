/*
 * Center popup with cancel and confirm buttons that forwards each tap to the ItemOnClick set by
 * the caller. Neither button dismisses the popup, so closing it is left to the callback.
 */
package com.lanrario.yidriver.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrario.yidriver.R;

public class KeFuDialog extends CenterPopupView {
    ItemOnClick click;
    TextView tvCancel;
    TextView tvConfirm;

    public void setClick(ItemOnClick click) {
        this.click = click;
    }

    public KeFuDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null) {
                    click.onCancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null) {
                    // Confirm always hands over the same fixed string.
                    click.onConfirm("0000-12345678");
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_lianxikefu;
    }

    public interface ItemOnClick {
        void onConfirm(String value);

        void onCancel();
    }
}
