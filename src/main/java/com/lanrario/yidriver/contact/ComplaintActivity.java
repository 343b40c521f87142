/*
 * Reads the order id from the launching intent, checks that the complaint text is not blank and
 * passes both to the presenter, which sends them. The presenter's answer comes back in
 * onComplaintSuccess, which shows the server message.
 */
package com.lanrario.yidriver.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;

/**
 * 投诉: the text typed is filed as a complaint about the order of the extra "id".
 */
public class ComplaintActivity extends BaseActivity<ComplaintPresenter> implements IComplaintController.IComplaintView {

    EditText etInput;
    int orderId;

    @Override
    protected ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_complaint;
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
    protected void initViews(Bundle savedInstanceState) {
        // An intent without the extra yields 0, which is still sent as the order id.
        orderId = getIntent().getIntExtra("id", 0);
        etInput = findViewById(R.id.et_input);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that text of only spaces counts as empty and is not sent.
                String content = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入投诉内容");
                    return;
                }
                mPresenter.complaint(orderId, content);
            }
        });
    }

    /**
     * Code 0 closes the screen; otherwise the server's message is shown.
     */
    @Override
    public void onComplaintSuccess(BaseBean bean) {
        // A null bean, as Gson gives for an empty reply, shows nothing and keeps the screen open.
        if (bean != null) {
            ToastUtils.showShort(bean.getMsg());
            // Any other code leaves the typed text in place so the driver can try again.
            if (bean.getCode() == 0) {
                finish();
            }
        }
    }

    @Override
    public void onError(int code) {

    }
}
