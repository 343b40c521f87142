/*
 * Binds one string per row into item_date_tv; a null item leaves the row's earlier text in place.
 */
package com.lanrario.yidriver.wallet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;

public class WaterDayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WaterDayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item != null){
            helper.setText(R.id.item_date_tv,item);
        }
    }
}
