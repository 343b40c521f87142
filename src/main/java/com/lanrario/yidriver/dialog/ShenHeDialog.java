/*
 * Center popup showing a driver review status that is set through setStatus before creation.
 * Status 0 shows the in-review title, text and icon, with the next button hidden. Status 2 shows
 * the rejected texts and icon, with the next button visible. That button closes the popup and
 * opens ApplyDriverActivity. Other values keep the layout's own texts and button visibility.
 */
package com.lanrario.yidriver.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.driver.ApplyDriverActivity;

public class ShenHeDialog extends CenterPopupView {
    TextView tvTitle;
    int status;
    TextView tvContent;
    ImageView ivStatus;
    TextView tvNext;

    public void setStatus(int status) {
        this.status = status;
    }

    //status==0，审核中；status==2，审核未通过
    public ShenHeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_status);
        tvContent = findViewById(R.id.tv_status2);
        ivStatus = findViewById(R.id.iv_vertify);
        tvNext = findViewById(R.id.next_bt);
        // Read only here, in onCreate, so calling setStatus after the popup is created does not
        // change what it shows.
        if (status == 0) {
            tvTitle.setText("资料审核中");
            tvContent.setText("您的信息已提交后台，审核通过结果会第一时间以短信形式通知您");
            ivStatus.setImageResource(R.drawable.ico_verifying);
            tvNext.setVisibility(View.GONE);
        } else if (status == 2) {
            tvTitle.setText("审核未通过");
            tvContent.setText("图片信息不清晰");
            ivStatus.setImageResource(R.drawable.ico_verify_fail);
            tvNext.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ActivityUtils.startActivity(ApplyDriverActivity.class);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_driver_shenhezhong;
    }
}
