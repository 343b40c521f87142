/*
 * Binds each extra-charge entry to one list row, showing its title and its amount followed by "元",
 * and blanking either field when it is empty.
 */
package com.lanrario.yidriver.price;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.bean.YuGuPriceEntity;

public class ItemOtherAdapter extends BaseQuickAdapter<YuGuPriceEntity.QitasBean, BaseViewHolder> {

    public ItemOtherAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuGuPriceEntity.QitasBean item) {

        if(item!=null){
            String title=item.getTitle();
            String money=item.getMoney();
            // An empty title or amount clears its view, so a recycled row shows nothing of the
            // item bound before.
            if(!TextUtils.isEmpty(title)){
                helper.setText(R.id.item_price_baoxian_title,title);
            }else {
                helper.setText(R.id.item_price_baoxian_title,"");
            }
            if(!TextUtils.isEmpty(money)){
                // The amount string is shown exactly as given, plus the unit suffix, so "8.50"
                // becomes "8.50元".
                helper.setText(R.id.item_price_baoxian_tv,money+"元");
            }else {
                helper.setText(R.id.item_price_baoxian_tv,"");
            }
        }
    }
}
