/*
 * Shows each CustomWenTiBean as one row by putting its title into the item_wenti view of the row
 * layout given to the constructor.
 */
package com.lanrario.yidriver.kefu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.kefu.CustomWenTiBean;

public class ProblemAdapter extends BaseQuickAdapter<CustomWenTiBean, BaseViewHolder> {
    public ProblemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomWenTiBean item) {
        // A null item leaves the row's text as the layout or a recycled row had it.
        if (item != null) {
            helper.setText(R.id.item_wenti, item.getTitle());
        }
    }
}
