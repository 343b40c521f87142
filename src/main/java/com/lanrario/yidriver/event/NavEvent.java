package com.lanrario.yidriver.event;

/**
 * Navigation progress; 1 = arrived at the customer.
 */
public class NavEvent {

    private int status;

    public NavEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
