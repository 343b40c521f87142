/*
 * Both buttons dismiss the popup; only confirm goes on to start ChongZhiActivity, after the
 * dismissal.
 */
package com.lanrario.yidriver.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.wallet.ChongZhiActivity;

/**
 * Tells the driver that the balance is under 100, too little to take orders. Confirm opens
 * the top-up screen.
 */
public class MoneyBuZuDialog extends CenterPopupView {

    public MoneyBuZuDialog(Context context) {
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
                // Dismissal comes first so that the popup does not remain over this screen once
                // the driver returns to it.
                dismiss();
                ActivityUtils.startActivity(ChongZhiActivity.class);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must provide tv_cancel and tv_confirm, which onCreate wires up without a null
        // check.
        return R.layout.dialog_money_buzu;
    }
}
