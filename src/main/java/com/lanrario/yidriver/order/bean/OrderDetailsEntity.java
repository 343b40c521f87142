package com.lanrario.yidriver.order.bean;

import com.lanrario.yidriver.bean.BaseBean;

/**
 * Reply carrying one order in data.
 */
public class OrderDetailsEntity extends BaseBean {

    private OrderStatusBean data;

    public OrderStatusBean getData() {
        return data;
    }
}
