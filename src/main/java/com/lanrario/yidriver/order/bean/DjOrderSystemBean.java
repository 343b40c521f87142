package com.lanrario.yidriver.order.bean;

import java.io.Serializable;

/**
 * A dispatch record: its own id (what accepting sends) and the order it offers.
 */
public class DjOrderSystemBean implements Serializable {

    private int id;
    private String createTime;
    private DjOrderBean djOrder;

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public DjOrderBean getDjOrder() {
        return djOrder;
    }
}
