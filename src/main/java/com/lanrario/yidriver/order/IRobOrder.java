/*
 * Declares the order-grabbing contract: a presenter nested type that starts accepting an order and
 * requests a price estimate, and a view nested type that receives the accepted order and the
 * estimate results.
 */
package com.lanrario.yidriver.order;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.YuGuPriceEntity;
import com.lanrario.yidriver.order.bean.DriverOrderBean;

public interface IRobOrder {
    interface IRobPresenter{
        void startjieDan(int orderId,int time);
        /**
         * 获取预估金额
         * @param startTime 开始时间
         * @param mileageNum 里程
         */
        void getYuGuPrice(String startTime , String mileageNum);
    }
    interface IRobView extends IBaseView{
        void jieOrderSuccess(DriverOrderBean bean);
        void onYuGuSuccess(YuGuPriceEntity bean);
    }
}
