package com.lanrario.yidriver.msg;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;

/**
 * Message rows: title, content, time and an unread mark; in edit mode a check mark whose clicks
 * go to the screen as child clicks.
 */
public class MsgListAdapter extends BaseQuickAdapter<MsgEntity.MsgItemBean, BaseViewHolder> {
    public MsgListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntity.MsgItemBean item) {
        helper.setText(R.id.item_title_tv, item.getTitle());
        helper.setText(R.id.item_content_tv, item.getContent());
        helper.setText(R.id.item_time_tv, item.getCreateTime());
        helper.getView(R.id.item_unread_tv).setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);
        CheckBox check = helper.getView(R.id.item_check_v);
        check.setVisibility(item.isShowDelete() ? View.VISIBLE : View.GONE);
        check.setChecked(item.isDeleteCheck);
        helper.addOnClickListener(R.id.item_check_v);
    }
}
