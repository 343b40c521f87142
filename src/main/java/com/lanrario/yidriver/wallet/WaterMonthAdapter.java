/*
 * Shows month choices, each MonthTimeBean's name in one text view, with a background picked from
 * two flags: whether the item is checked and whether it is the first row. The first row uses the
 * time_top drawables and every other row the time_normal ones, with the gray variant for unchecked
 * items.
 */
package com.lanrario.yidriver.wallet;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.dialog.MonthTimeBean;

public class WaterMonthAdapter extends BaseQuickAdapter<MonthTimeBean, BaseViewHolder> {
    public WaterMonthAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthTimeBean item) {
        if (item != null) {
            TextView yearTv = helper.getView(R.id.item_year_month);
            helper.setText(R.id.item_year_month, item.getName());
            // getAdapterPosition gives the row's current place in the adapter, so only the item
            // now at index 0 gets a top drawable.
            int adapterPosition = helper.getAdapterPosition();
            if (item.isChecked()) {
                if (adapterPosition == 0) {
                    yearTv.setBackgroundResource(R.drawable.time_top);
                } else {
                    yearTv.setBackgroundResource(R.drawable.time_normal);
                }
            } else {
                if (adapterPosition == 0) {
                    yearTv.setBackgroundResource(R.drawable.time_top_gray);
                } else {
                    yearTv.setBackgroundResource(R.drawable.time_normal_gray);
                }
            }
        }
    }
}
