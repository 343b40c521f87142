package com.lanrario.yidriver.order.bean;

import com.lanrario.yidriver.bean.BaseBean;

/**
 * Recharge reply for Alipay: the signed order string.
 */
public class PayOrderZfbEntity extends BaseBean {

    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
