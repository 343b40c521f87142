/*
 * Shows the review state of a submitted application. It reads an integer "status" and a boolean
 * "first" from the launching intent. Unless "first" is true, initViews fills the two labels and
 * the icon for status 0, 1 or 2. The next button acts only when its label is the resubmit text,
 * which initViews sets only for status 2, and then it opens ApplyDriverActivity with "reply" set
 * to true.
 */
package com.lanrario.yidriver.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;

public class DriverVerifyActivity extends BaseActivity {

    @BindView(R.id.iv_vertify)
    ImageView ivVertify;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    int status;
    @BindView(R.id.next_bt)
    TextView tvNext;

    boolean isFirstApply;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_driver_verify;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing "status" extra reads as 0, so a launch with no extras shows the in-review
        // texts and icon.
        status = getIntent().getIntExtra("status", 0);
        isFirstApply = getIntent().getBooleanExtra("first", false);
        // Returning here leaves the labels, icon and button text as the layout defines them.
        if (isFirstApply) {
            //首次提交不做展示
            return;
        }
        switch (status) {
            case 2://审核失败
                tvStatus.setText("审核失败");
                tvStatus2.setText("图片信息不清晰");
                Glide.with(this).load(R.drawable.ico_verify_fail).into(ivVertify);
                tvNext.setText("重新提交");
                break;
            case 0://审核中
                tvStatus.setText("审核中");
                tvStatus2.setText("审核通过结果会第一时间以短信形式通知您");
                Glide.with(this).load(R.drawable.ico_verifying).into(ivVertify);
                break;
            case 1://审核成功
                tvStatus.setText("审核通过");
                tvStatus2.setText("快来下载司机端加入我们吧");
                Glide.with(this).load(R.drawable.ico_verify_success).into(ivVertify);
                break;
            // Any other status value leaves the layout defaults untouched, the same as a first
            // submission.
            default:
                break;
        }
    }

    @Override
    public void onError(int status) {

    }

    @OnClick({R.id.back_iv, R.id.next_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_bt:
                //重新提交
                if ("重新提交".equals(tvNext.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("reply", true);
                    ActivityUtils.startActivity(bundle, ApplyDriverActivity.class);
                }
                break;
        }
    }
}
