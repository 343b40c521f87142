/*
 * Contracts between an order screen and its presenter. The presenter loads user info, starts
 * taking orders, fetches system-dispatched orders, fetches a message list and queries a day's
 * earnings, and each request has a matching success callback on the view.
 */
package com.lanrario.yidriver.user;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UserData;
import com.lanrario.yidriver.msg.MsgEntity;
import com.lanrario.yidriver.order.bean.DriverOrderBean;
import com.lanrario.yidriver.order.bean.SystemPaiOrderEntity;
import com.lanrario.yidriver.wallet.bean.WaterMoneyBean;

public interface OrderController {
    interface IOrderInfoView extends IBaseView{
        void getUserInfoSuccess(UserData user);
        void startSuccess(BaseBean bean);
        void systemOrderSuccess(SystemPaiOrderEntity entity);
        void jieOrderSuccess(DriverOrderBean bean);
        void onMessageListSuccess(MsgEntity bean);

        void onWaterSuccess(WaterMoneyBean bean);
    }
    interface IOrderPresenter{
        void getUserInfo(int userId);
        /**
         * addr and addrIp are passed unchanged to the server.
         */
        void startRobOrder(int userId,String addr,String addrIp);
        void paiOrder(int userId);
        void startjieDan(int userId,int driverOrderId);
        void getMessageList(int userId,int type);

        /**
         * day is sent as given, so its format is set by the caller.
         */
        void onQueryWaterDay(String day,int driverId);
    }
}
