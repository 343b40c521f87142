/*
 * Shows one message. initViews finds the three text views, makes the back button finish the
 * screen, then asks MessagePresenter for the message whose id is in the "id" extra, or 0 when the
 * extra is absent. The presenter answers through the IMessageView callbacks, and only
 * onMessageDetails acts on the answer. Code 0 fills the views and posts DataEvent(2) on the
 * default EventBus; any other code toasts the server message.
 */
package com.lanrario.yidriver.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.event.DataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息详情: shows the message of the extra "id". Reading it marks it read, so the list and the
 * unread dot are told to reload.
 */
public class MsgDetailsActivity extends BaseActivity<MessagePresenter> implements IMessageController.IMessageView {

    TextView tvTitle;
    TextView tvTime;
    TextView tvContent;

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_msg_details;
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
        tvTitle = findViewById(R.id.msg_title_tv);
        tvTime = findViewById(R.id.msg_time_tv);
        tvContent = findViewById(R.id.msg_content_tv);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run after the findViewById calls, because the reply fills those views.
        mPresenter.messageDetails(getIntent().getIntExtra("id", 0));
    }

    /**
     * Left empty, so a failed request shows nothing on this screen.
     */
    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onMessageListSuccess(MsgEntity msgEntity) {

    }

    @Override
    public void onMessageDeleteOrReadSuccess(BaseBean baseBean) {

    }

    @Override
    public void onMessageDetails(MessageDetailsEntity msgEntity) {
        // A null reply is ignored, and a non-zero code leaves the three views unfilled.
        if (msgEntity != null) {
            if (msgEntity.getCode() == 0) {
                MessageDetailsEntity.DataBean data = msgEntity.getData();
                tvTitle.setText(data.getTitle());
                tvTime.setText(data.getCreateTime());
                tvContent.setText(data.getContent());
                // Posted only after a successful load, never on an error reply.
                EventBus.getDefault().post(new DataEvent(2));
            } else {
                ToastUtils.showShort(msgEntity.getMsg());
            }
        }
    }
}
