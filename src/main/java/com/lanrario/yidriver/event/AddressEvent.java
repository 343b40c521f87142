/*
 * Carries a history-destination entry together with a flag marking it as home; the constructor or
 * the setters fill both, and callers read them through the public fields or the getters.
 */
package com.lanrario.yidriver.event;

import com.lanrario.yidriver.bean.HisDestinationData;

public class AddressEvent {

    public boolean home;

    public HisDestinationData bean;


    public AddressEvent(boolean isHome, HisDestinationData bean) {
        this.home = isHome;
        this.bean = bean;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    public HisDestinationData getBean() {
        return bean;
    }

    public void setBean(HisDestinationData bean) {
        this.bean = bean;
    }
}
