/*
 * Runtime exception carrying a server error code next to its message.
 */
package com.lanrario.yidriver.rx;

/**
 * 自定义异常
 */
public class ApiException extends RuntimeException {

    public String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

}
