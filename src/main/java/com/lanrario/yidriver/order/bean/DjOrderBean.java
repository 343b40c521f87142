/*
 * Read-only holder of an order, filled from server JSON. It has no setters, so its fields get
 * values only through reflection, the way a JSON parser fills them. It is Serializable, so it can
 * be put into an Intent or Bundle extra as it is.
 */
package com.lanrario.yidriver.order.bean;

import java.io.Serializable;

/**
 * An order as offered and listed. orderStatus: -1 cancelled, 0 dispatching, 1 going to the
 * customer, 2 waiting, 3 driving, 4 arrived, 5 paid. startIp and endIp are "longitude,latitude".
 */
public class DjOrderBean implements Serializable {

    /**
     * This is the order's own id. The dispatch record in DjOrderSystemBean has a separate id,
     * which is the one accepting sends.
     */
    private int id;
    private int orderStatus;
    private String startTime;
    private String startAddr;
    private String startAddr1;
    private String endAddr;
    private String endAddr1;
    private String startIp;
    private String endIp;
    private String remark;
    /**
     * The estimate is kept as text, not as a number, so any arithmetic needs parsing first.
     */
    private String yuguMoney;

    public int getId() {
        return id;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public String getStartAddr1() {
        return startAddr1;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public String getEndAddr1() {
        return endAddr1;
    }

    public String getStartIp() {
        return startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public String getRemark() {
        return remark;
    }

    public String getYuguMoney() {
        return yuguMoney;
    }
}
