package com.lanrario.yidriver.bean;

/**
 * Plain server reply {code, msg}; code 0 is success. msg may carry a payload (the SMS code, a distance).
 */
public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
