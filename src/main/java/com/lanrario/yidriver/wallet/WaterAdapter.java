/*
 * Renders each flow entry as a row with its time and a nested list of fees. The fees arrive in the
 * entry as a JSON string, are parsed into FeiYongBean items with JsonUtils and are shown through a
 * new ItemFeiAdapter set on the row's inner RecyclerView.
 */
package com.lanrario.yidriver.wallet;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.util.JsonUtils;
import com.lanrario.yidriver.wallet.bean.DyLiuEntity;
import com.lanrario.yidriver.wallet.bean.FeiYongBean;

import java.util.List;

public class WaterAdapter extends BaseQuickAdapter<DyLiuEntity, BaseViewHolder> {
    ItemFeiAdapter mAdapter;
    RecyclerView mRv;

    public WaterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DyLiuEntity item) {
        if (item != null){
            String createTime = item.getCreateTime();
            // When createTime is empty, the time is cleared, so a recycled row keeps no earlier time.
            if (!TextUtils.isEmpty(createTime)){
                helper.setText(R.id.item_time_tv,createTime);
            }else {
                helper.setText(R.id.item_time_tv,"");
            }
            String feiyong = item.getFeiyong();
            // Parsing happens on every bind, including when a recycled row is rebound to another
            // entry.
            List<FeiYongBean> feiYongBeans = JsonUtils.parseList(feiyong, FeiYongBean.class);
            mRv = helper.getView(R.id.item_water_rv);
            // A new layout manager and adapter are set on each bind, so the inner list shows only
            // the current entry's fees and nothing from the row's previous entry.
            mRv.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new ItemFeiAdapter(R.layout.item_rv_water2_lay);
            mRv.setAdapter(mAdapter);
            mAdapter.setNewData(feiYongBeans);
        }
    }
}
