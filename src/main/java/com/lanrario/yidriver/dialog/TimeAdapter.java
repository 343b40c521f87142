/*
 * Binds a TimeBean into a list row, showing its time text and showing the check icon only for a
 * selected item.
 */
package com.lanrario.yidriver.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;

public class TimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {
    public TimeAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        View view = helper.getView(R.id.item_check_iv);
        // Both branches set the visibility, so a recycled row never keeps the previous item's
        // check mark.
        if (item.isSelect) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_time_tv, item.time);
    }
}
