package com.lanrario.yidriver.order.bean;

import com.lanrario.yidriver.bean.BaseBean;

/**
 * Reply of accepting an offer: the accepted order and its id.
 */
public class DriverOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int orderId;
        private DjOrderBean djOrder;

        public int getOrderId() {
            return orderId;
        }

        public DjOrderBean getDjOrder() {
            return djOrder;
        }
    }
}
