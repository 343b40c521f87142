package com.lanrario.yidriver.wallet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.wallet.bean.MingXiEntity;

/**
 * One balance change: what it was, when, and the amount (negative when money left the balance).
 */
public class MingXiAdapter extends BaseQuickAdapter<MingXiEntity.RowsBean, BaseViewHolder> {
    public MingXiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MingXiEntity.RowsBean item) {
        helper.setText(R.id.item_remark_tv, item.getRemark());
        helper.setText(R.id.item_time_tv, item.getCreateTime());
        helper.setText(R.id.item_money_tv, item.getMoney() + "元");
    }
}
