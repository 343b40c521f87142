/*
 * Carries a chosen destination entry with a start flag, a create-order flag and a city string. The
 * destination fragments build it from the start flag and the entry, set the create-order flag, and
 * post it on the default EventBus.
 */
package com.lanrario.yidriver.event;

import com.lanrario.yidriver.bean.HisDestinationData;

public class DestinationEvent {

    public boolean start;

    public HisDestinationData bean;

    public boolean isCreateOrder;

    /**
     * Neither destination fragment sets this, so it stays null until setCity is called.
     */
    public String city;

    public boolean isCreateOrder() {
        return isCreateOrder;
    }

    public void setCreateOrder(boolean createOrder) {
        isCreateOrder = createOrder;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public DestinationEvent(boolean isStart, HisDestinationData bean) {
        this.start = isStart;
        this.bean = bean;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public HisDestinationData getBean() {
        return bean;
    }

    public void setBean(HisDestinationData bean) {
        this.bean = bean;
    }
}
