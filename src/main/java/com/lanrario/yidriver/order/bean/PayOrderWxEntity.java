package com.lanrario.yidriver.order.bean;

import com.lanrario.yidriver.bean.BaseBean;

/**
 * Recharge reply for WeChat: orderString is the pay request as JSON text.
 */
public class PayOrderWxEntity extends BaseBean {

    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
