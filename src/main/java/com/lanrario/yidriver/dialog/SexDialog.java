/*
 * Center popup that asks for one of two choices: either gender or a part-time/full-time job type,
 * picked by setSex before the popup is created. Two check boxes act as a radio pair, so checking
 * one unchecks the other. Confirm needs one box checked and reports its label with the isSex flag.
 * Cancel forwards to onCancel, and neither button dismisses the popup.
 */
package com.lanrario.yidriver.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lanrario.yidriver.R;

public class SexDialog extends CenterPopupView {
    TextView tvTitle;
    CheckBox cb1;
    CheckBox cb2;
    TextView tvCancel;
    TextView tvConfirm;
    onItemClick click;
    /**
     * Read in onCreate to set the title and labels and again at confirm to pick the reported
     * strings, so it has to be set before the popup is created.
     */
    boolean isSex;

    public void setClick(onItemClick click) {
        this.click = click;
    }

    public void setSex(boolean sex) {
        isSex = sex;
    }

    public SexDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.dialog_title);
        cb1 = findViewById(R.id.dialog_cb1);
        cb2 = findViewById(R.id.dialog_cb2);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        if (isSex) {
            tvTitle.setText("请选择性别");
            cb1.setText("男");
            cb2.setText("女");
        } else {
            tvTitle.setText("请选择类型");
            cb1.setText("兼职");
            cb2.setText("全职");
        }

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
                    // With no callback set, confirm does nothing, not even the toast for an empty
                    // choice.
                    if (!cb1.isChecked() && !cb2.isChecked()) {
                        ToastUtils.showShort("请选择");
                        return;
                    }
                    // cb1 is tested first; the listeners below keep both boxes from being checked
                    // at once, so the second branch only runs for cb2.
                    if (isSex) {
                        if (cb1.isChecked()) {
                            click.onClick("男", true);
                        } else if (cb2.isChecked()) {
                            click.onClick("女", true);
                        }
                    } else {
                        if (cb1.isChecked()) {
                            click.onClick("兼职", false);
                        } else if (cb2.isChecked()) {
                            click.onClick("全职", false);
                        }
                    }
                }
            }
        });
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only checking a box clears the other one; unchecking leaves it alone, so both
                // can end up unchecked, which confirm rejects.
                if (b) {
                    cb2.setChecked(false);
                }
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb1.setChecked(false);
                }
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sex_or_jianzhi;
    }

    public interface onItemClick {
        void onClick(String value, boolean isSex);

        void onCancel();
    }
}
