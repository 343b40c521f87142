/*
 * Center popup for a failed review, with a next button that reports to the caller and a close icon
 * that only dismisses.
 */
package com.lanrario.yidriver.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrario.yidriver.R;

public class DialogShenHeFail extends CenterPopupView {
    /**
     * Typed with NickNameDialog's callback interface, so callers hand that type to setClick.
     */
    NickNameDialog.ItemOnClick click;

    public void setClick(NickNameDialog.ItemOnClick click) {
        this.click = click;
    }

    public DialogShenHeFail(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.next_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback the next button does nothing, not even dismiss; with one it
                // reports an empty string and then closes.
                if (click != null) {
                    click.onConfirm("");
                    dismiss();
                }

            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shenhe_fail;
    }

    public interface ItemOnClick {
        void onConfirm(String value);

        void onCancel();
    }
}
