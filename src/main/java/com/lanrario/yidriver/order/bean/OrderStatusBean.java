/*
 * Read-only holder of an order in service, filled from JSON as the data of OrderDetailsEntity. It
 * has no setters. Unlike DjOrderBean, it is not Serializable, so it cannot go into a Bundle as it
 * is.
 */
package com.lanrario.yidriver.order.bean;

/**
 * An order being served. kaishishijian is the drive start time, mileageNum the driven km,
 * tid and trid the track terminal and track ids.
 */
public class OrderStatusBean {

    private int id;
    private int orderStatus;
    private String startTime;
    private String phone;
    private String startAddr;
    private String startAddr1;
    private String startIp;
    private String endAddr;
    private String endAddr1;
    private String endIp;
    private String remark;
    /**
     * The creation time is text, like startTime and kaishishijian. Nothing in this class parses or
     * checks its format.
     */
    private String createTime;
    private String kaishishijian;
    private double mileageNum;
    /**
     * The amount is a double here, while the offered order's estimate (DjOrderBean.yuguMoney) is a
     * String. The two cannot be compared or combined without parsing.
     */
    private double orderMoney;
    private String tid;
    private String trid;

    public int getId() {
        return id;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public String getStartAddr1() {
        return startAddr1;
    }

    public String getStartIp() {
        return startIp;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public String getEndAddr1() {
        return endAddr1;
    }

    public String getEndIp() {
        return endIp;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getKaishishijian() {
        return kaishishijian;
    }

    public double getMileageNum() {
        return mileageNum;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public String getTid() {
        return tid;
    }

    public String getTrid() {
        return trid;
    }
}
