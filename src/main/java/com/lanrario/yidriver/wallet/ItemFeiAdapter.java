/*
 * Binds each FeiYongBean to one row of the layout it is given, showing the title and the amount
 * followed by 元. That layout must contain both text view ids.
 */
package com.lanrario.yidriver.wallet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.wallet.bean.FeiYongBean;

/**
 * One fee row of an earnings entry: its title and amount.
 */
public class ItemFeiAdapter extends BaseQuickAdapter<FeiYongBean, BaseViewHolder> {
    public ItemFeiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeiYongBean item) {
        helper.setText(R.id.item_fei_title_tv, item.getTitle());
        helper.setText(R.id.item_fei_money_tv, item.getMoney() + "元");
    }
}
