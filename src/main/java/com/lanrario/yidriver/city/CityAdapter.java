/*
 * Binds each CityModel to a list row whose layout the caller supplies, and shows only its city
 * name.
 */
package com.lanrario.yidriver.city;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.city.bean.CityModel;

public class CityAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {

    public CityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityModel item) {
        // The row layout must contain a tv_city_name view.
        helper.setText(R.id.tv_city_name, item.getCity());
    }
}
