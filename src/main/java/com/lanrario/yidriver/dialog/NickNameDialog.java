/*
 * Center popup that asks for a nickname in a text field. On confirm it passes the entered text to
 * the caller's ItemOnClick, and on cancel it calls onCancel. It never dismisses itself.
 */
package com.lanrario.yidriver.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lanrario.yidriver.R;

public class NickNameDialog extends CenterPopupView {
    EditText et;
    ItemOnClick click;

    public void setClick(ItemOnClick click) {
        this.click = click;
    }

    public NickNameDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et = findViewById(R.id.et_input);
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
                String s = et.getText().toString();
                // An empty field shows a toast asking for a nickname and keeps the popup open.
                // Whitespace-only text is not empty here and is passed on.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort("请输入昵称");
                    return;
                }
                if (click != null) {
                    click.onConfirm(s);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edit_nickname;
    }

    /**
     * Also serves as the callback type of DialogShenHeFail.
     */
    public interface ItemOnClick {
        void onConfirm(String value);

        void onCancel();
    }
}
