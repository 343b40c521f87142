/*
 * Binds each PublishBean to one list row: the row's TextView shows the bean's name, and its
 * selected state follows the bean's isSelect flag, so a change to a bean shows only once that row
 * is bound again.
 */
package com.lanrario.yidriver.order.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.order.bean.PublishBean;

public class PublishAdapter extends BaseQuickAdapter<PublishBean, BaseViewHolder> {

    public PublishAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, PublishBean item) {
        TextView view = holder.getView(R.id.item_tv);
        view.setText(item.name);
        view.setSelected(item.isSelect);
    }
}
