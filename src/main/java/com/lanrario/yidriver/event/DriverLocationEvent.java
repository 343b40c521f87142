/*
 * Immutable: both fields are set once in the constructor and only read afterwards, so one instance
 * can be handed to several receivers.
 */
package com.lanrario.yidriver.event;

/**
 * The driver's latest fix: the address and "longitude,latitude".
 */
public class DriverLocationEvent {

    private String addr;
    private String addrIp;

    public DriverLocationEvent(String addr, String addrIp) {
        this.addr = addr;
        this.addrIp = addrIp;
    }

    public String getAddr() {
        return addr;
    }

    public String getAddrIp() {
        return addrIp;
    }
}
