package com.lanrario.yidriver.event;

/**
 * Whether the driver took the dispatched order.
 */
public class RobEvent {

    private boolean success;

    public RobEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
