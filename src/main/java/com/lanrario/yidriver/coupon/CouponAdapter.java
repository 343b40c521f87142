/*
 * Binds one coupon row into a list item. The row's status picks the usage label. Its nested coupon
 * data, when present, fills in the discount value and the expiry date. The coupon list screen
 * creates it with the item layout it passes in.
 */
package com.lanrario.yidriver.coupon;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;

//优惠券
public class CouponAdapter extends BaseQuickAdapter<CouponListEntity.RowsBean, BaseViewHolder> {
    public CouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListEntity.RowsBean item) {
        if (item != null) {
            CouponListEntity.RowsBean.DjCouponsBean bean = item.getDjCoupons();
            int status = item.getStatus();
            // Status 0, 1 and 2 map to unused, used and expired; any other value leaves the label
            // text unchanged.
            if (status == 0) {
                helper.setText(R.id.item_shiyong, "未使用");
            } else if (status == 1) {
                helper.setText(R.id.item_shiyong, "已使用");
            } else if (status == 2) {
                helper.setText(R.id.item_shiyong, "已过期");
            }
            if (bean != null) {
                String endTime = bean.getEndTime();
                helper.setText(R.id.item_num_tv, bean.getZhekou() + "");
                // A null or empty end time leaves the date view untouched instead of showing the
                // bare prefix.
                if (!TextUtils.isEmpty(endTime)) {
                    helper.setText(R.id.item_date_tv, "有效期至" + endTime);
                }
            }
        }
    }
}
