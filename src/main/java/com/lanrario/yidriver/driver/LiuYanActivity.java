/*
 * Edits a single free-text note. The note arrives in the "remake" extra, and the field is
 * prefilled with it when present. Save returns the current text under the same key with result
 * code 4. Back finishes without setting a result.
 */
package com.lanrario.yidriver.driver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;

public class LiuYanActivity extends BaseActivity {

    @BindView(R.id.et_input)
    EditText etInput;
    String remake;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_liuyan;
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
        remake = getIntent().getStringExtra("remake");
        if (!TextUtils.isEmpty(remake)) {
            etInput.setText(remake);
            // Places the cursor after the prefilled text, so typing appends instead of inserting
            // at the start.
            etInput.setSelection(remake.length());
        }
    }

    @Override
    public void onError(int status) {

    }

    @OnClick({R.id.back_iv, R.id.save_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.save_tv:
                String remake = etInput.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("remake", remake);
                // Result code 4 is custom, so the caller must test for 4 rather than RESULT_OK. An
                // empty field is still returned as an empty string.
                setResult(4, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
