/*
 * Shows a text document chosen by the launching intent's "title" extra. The title is displayed,
 * the presenter fetches the content for that title, and onSuccess renders the returned HTML in the
 * WebView.
 */
package com.lanrario.yidriver.xieyi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;

public class XieYiActivity extends BaseActivity<XieYiPresenter> implements IXieYiController.IXieYiView {


    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    String title;


    @Override
    protected XieYiPresenter createPresenter() {
        return new XieYiPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, and that null is shown and sent to
        // the presenter unchanged.
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        mPresenter.postData(title);
        mWeb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the WebView's default long-press
                // handling, such as text selection, does not start.
                return true;
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }


    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onSuccess(XieYiEntity xieYiEntity) {
        if (xieYiEntity != null) {
            // Code 0 means success; any other code shows the server's msg as a toast. A null
            // entity or null data is ignored without a message.
            if (xieYiEntity.getCode() == 0) {
                XieYiEntity.DataBean data = xieYiEntity.getData();
                if (data != null) {
                    String content = data.getContent();
                    mWeb.loadDataWithBaseURL(null,content ,"text/html","UTF-8",null);
                }
            }else {
                ToastUtils.showShort(xieYiEntity.getMsg());
            }
        }
    }
}
