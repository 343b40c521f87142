/*
 * Both buttons close the popup; only confirm also starts ApplyDriverActivity, so cancel leaves the
 * driver on the current screen.
 */
package com.lanrario.yidriver.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.driver.ApplyDriverActivity;

/**
 * Tells the driver that no certificate photo has been supplied. Confirm opens the driver
 * application, which leads on to the photo upload.
 */
public class CustomIdCardDialog extends CenterPopupView {

    public CustomIdCardDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before starting, so the popup is not still showing on the old screen
                // when the driver comes back.
                dismiss();
                ActivityUtils.startActivity(ApplyDriverActivity.class);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain tv_cancel and tv_confirm, since onCreate looks both up and sets
        // listeners on them without a null check.
        return R.layout.dialog_id_card;
    }
}
