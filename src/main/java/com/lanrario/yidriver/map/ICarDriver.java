/*
 * Defines the contract between the car-booking map screen and its presenter. The presenter starts
 * a reverse-geocode lookup, a price estimate and an order creation, and the view receives each
 * result through its matching callback.
 */
package com.lanrario.yidriver.map;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.ChoosePointData;
import com.lanrario.yidriver.bean.YuGuPriceEntity;
import com.lanrario.yidriver.order.bean.OrderEntity;

import java.util.Map;

public interface ICarDriver {
    interface IFastCarView extends IBaseView {
        void onAddressSuccess(ChoosePointData data);

        void onYuGuSuccess(YuGuPriceEntity yuGuPriceEntity);

        void onOrderStatus(OrderEntity orderEntity);
    }

    interface IFastCarPresenter {
        void getRegeocodeAddress(Context context, LatLng latLng, int type);

        /**
         * startTime is sent to the server as the start time, and mileage as the mileage count.
         */
        void getYuGuPrice(String startTime,String mileage);
        /**
         * In CarDriverPresenter the map is sent unchanged as the request fields, and the parsed
         * reply arrives at onOrderStatus.
         */
        void createOrder(Map<String,String> map);

    }
}
