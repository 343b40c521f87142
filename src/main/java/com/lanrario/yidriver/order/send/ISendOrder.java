/*
 * Contract between a single-order screen and its presenter. Each presenter request (order details,
 * status change, address edit, wait time, backend distance, estimated price, route drawing) has a
 * matching view callback that receives the parsed result. Route drawing is the only request with a
 * failure callback; every other request reports only success through this contract.
 */
package com.lanrario.yidriver.order.send;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.RouteData;
import com.lanrario.yidriver.bean.WaitTimeBean;
import com.lanrario.yidriver.bean.YuGuPriceEntity;
import com.lanrario.yidriver.order.bean.OrderDetailsEntity;

import java.util.List;
import java.util.Map;

public interface ISendOrder {

    interface SendOrderView extends IBaseView {
        /** ================= 查询订单 ============ */
        void  onOrderDetailsSuccess(OrderDetailsEntity detailsEntity);
        /** ================= 抢单修改订单状态，修改装卸货 ============ */
        void onOrderStatusSuccess(BaseBean model);
        /**
         * 地图相关
         */
        void onDrawRouteSuccess(List<RouteData> destPathList);

        /**
         * Receives the error after MapSubscriber's own onError has already run.
         */
        void onDrawRouteFailed(Throwable e);
        /** ================= 查询等待时长 ============ */
        void onWaitTimeSuccess(WaitTimeBean model);
        /** ================= 改装卸货地址 ============ */
        void  onEditOrderSuccess(OrderDetailsEntity entity);
        /** ================= 自己的后台算距离 ============ */
        void onChaDistanceSuccess(BaseBean bean);
        /** ================= 获取预估价 ============ */
        void onYuGuSuccess(YuGuPriceEntity entity);
    }

    interface SendOrderPresenter {
        /** ================= 查询订单 ============ */
        void onQueryOrder(int orderId); //查询订单详情

        /** ================= 抢单修改订单状态，修改装卸货 ============ */
        void changeOrderStatus(Map<String, String> map);


        /**
         * 地图相关
         */
        void drawSingleRoute(Context context, LatLonPoint start, LatLonPoint end, boolean showDialog);

        /**
         * Same route request, but it takes map-model coordinates instead of search-service points.
         */
        void drawSingleRoute(Context context, LatLng start, LatLng end, boolean showDialog);

        /** ================= 查询等待时长 ============ */
        void waitTime();

        /**
         * Sends edited loading or unloading place fields; the updated order comes back through
         * onEditOrderSuccess.
         */
        void editOrderPlace(Map<String, String> map);

        /** ================= 自己的后台算距离 ============ */
        void  chaDistance(Map<String, String> map);


        /**
         * Both values are passed as strings, and the estimate arrives through onYuGuSuccess.
         */
        void getYuGuPrice(String startTime,String mileageNum);

    }

}
