package com.lanrario.yidriver.bean;

/**
 * Reply carrying one driver in data.
 */
public class UserData extends BaseBean {

    private UserEntity data;

    public UserEntity getData() {
        return data;
    }
}
