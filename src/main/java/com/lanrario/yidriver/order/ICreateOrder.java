/*
 * Contract between the create-order screen and its presenter: the presenter takes the form map,
 * and the view gets the parsed reply.
 */
package com.lanrario.yidriver.order;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.order.bean.OrderDetailsEntity;

import java.util.Map;

public interface ICreateOrder {

    interface ICreatePresenter{
        void createOrder(Map<String,String> map);
    }

    interface ICreateView extends IBaseView {
        void onCreateSuccess(OrderDetailsEntity bean);
    }
}
