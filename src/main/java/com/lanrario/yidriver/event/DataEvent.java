package com.lanrario.yidriver.event;

/**
 * 1 refresh the user and messages, 2 refresh messages, 3 back to idle, 4 order in service,
 * 5 refresh today's earnings.
 */
public class DataEvent {

    private int type;

    public DataEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
