/*
 * Fills one order-list row from a DjOrderSystemBean. The status label is derived from the nested
 * order's status code, the creation time comes from the wrapper bean, and the start and end
 * addresses come from the nested order. If the item or its nested order is null, no view of the
 * row is set.
 */
package com.lanrario.yidriver.order;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.order.bean.DjOrderBean;
import com.lanrario.yidriver.order.bean.DjOrderSystemBean;

public class MineOrderAdapter extends BaseQuickAdapter<DjOrderSystemBean, BaseViewHolder> {

    /**
     * The caller supplies the row layout; MineOrderActivity passes item_rv_mine_order, which must
     * contain the status, time and two address views used in convert.
     */
    public MineOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DjOrderSystemBean item) {
        if (item != null) {
            DjOrderBean entity = item.getDjOrder();
            if (entity == null) {
                return;
            }
            int status = entity.getOrderStatus();
            //订单状态
            TextView mTvStatus = helper.getView(R.id.item_order_status);
            // -1 cancelled, 0 dispatching, 1 going to the customer, 2 and 3 both driving, 4
            // arrived, 5 completed. Any other value clears the text.
            switch (status) {
                case -1:
                    mTvStatus.setText("已取消");
                    break;
                case 0:
                    mTvStatus.setText("正在派单");
                    break;
                case 1:
                    mTvStatus.setText("去接客户");
                    break;
                case 2:
                case 3:
                    mTvStatus.setText("代驾中");
                    break;
                case 4:
                    mTvStatus.setText("已达到目的地");
                    break;
                case 5:
                    mTvStatus.setText("已完成");
                    break;
                default:
                    mTvStatus.setText("");
                    break;
            }
            // The time comes from the wrapper bean, while status and addresses come from the
            // nested order.
            String time = item.getCreateTime();
            String startAddr = entity.getStartAddr();
            String endAddr = entity.getEndAddr();
            // Empty values clear their view, so a recycled row keeps no text of an earlier order.
            if (!TextUtils.isEmpty(time)) {
                helper.setText(R.id.item_order_time, time);
            } else {
                helper.setText(R.id.item_order_time, "");
            }
            if (!TextUtils.isEmpty(startAddr)) {
                helper.setText(R.id.item_order_start_addr, startAddr);
            } else {
                helper.setText(R.id.item_order_start_addr, "");
            }
            if (!TextUtils.isEmpty(endAddr)) {
                helper.setText(R.id.item_order_end_addr, endAddr);
            } else {
                helper.setText(R.id.item_order_end_addr, "");
            }
        }
    }
}
