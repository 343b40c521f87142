/*
 * One page of the order list reply: rows are this page's dispatch records, and total counts them
 * over all pages.
 */
package com.lanrario.yidriver.order.bean;

import com.lanrario.yidriver.bean.BaseBean;

import java.util.List;

/**
 * One page of the driver's orders.
 */
public class OrderListBean extends BaseBean {

    private int total;
    private List<DjOrderSystemBean> rows;

    public int getTotal() {
        return total;
    }

    public List<DjOrderSystemBean> getRows() {
        return rows;
    }
}
