/*
 * Shows one help question and its answer. It reads a CustomWenTiBean from the launching intent and
 * writes its title and details into two text views. The back view closes the screen.
 */
package com.lanrario.yidriver.kefu;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;

/**
 *@描述: 问题详情
 */

public class ProblemDetailsActivity extends BaseActivity {
    @BindView(R.id.wenti_title)
    TextView tvTitleWen;
    @BindView(R.id.wenti_content)
    TextView tvTitleContent;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_problem_details;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
       // The activity expects a Serializable CustomWenTiBean under the key "bean", which is what
       // ProblemFragment puts in when it starts this screen.
       CustomWenTiBean bean = (CustomWenTiBean) getIntent().getSerializableExtra("bean");
       tvTitleWen.setText(bean.getTitle());
       tvTitleContent.setText(bean.getDetails());
    }

    /**
     * Only one view is bound here, so the handler needs no View parameter to tell clicks apart.
     */
    @OnClick({R.id.back_iv})
    public void onClick() {
        finish();
    }
}
