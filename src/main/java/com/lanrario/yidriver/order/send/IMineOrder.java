/*
 * Pairs the view callbacks and presenter requests for the driver's order list: the presenter
 * queries pages or cancels an order, and the view receives each parsed result.
 */
package com.lanrario.yidriver.order.send;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.order.bean.OrderListBean;

public interface IMineOrder {

    interface MineOrderView extends IBaseView {
        /** ================= 我的订单 ============ */
        void onOrderSuccess(OrderListBean entity);

        void onCancelOrderSuccess(BaseBean model);
    }

    interface MineOrderPresenter {
        /** ================= 我的订单 ============ */
        void onQueryOrderList(int id, int pager); //查询我的订单列表

        void onOrderCancel(int orderId, String cause);
    }
}
