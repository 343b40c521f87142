/*
 * Fills each address row from a HisDestinationData: the name goes in the first text view and the
 * full name in the second.
 */
package com.lanrario.yidriver.fragment;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.bean.HisDestinationData;

public class SearchAddressAdapter extends BaseQuickAdapter<HisDestinationData, BaseViewHolder> {

    public SearchAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HisDestinationData item) {
    // A null item leaves the recycled row's old text in place.
    if (item ==null){
        return;
    }
    if (!TextUtils.isEmpty(item.getName())){
        helper.setText(R.id.place_tv1, item.getName());
    } else {
        // Empty text is set explicitly, so a recycled row never shows the previous item's value.
        helper.setText(R.id.place_tv1, "");
    }
    if (!TextUtils.isEmpty(item.getAllName())){
        helper.setText(R.id.place_tv2, item.getAllName());
    } else {
        helper.setText(R.id.place_tv2, "");
    }

    }
}
