package com.lanrario.yidriver.info;

import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UserEntity;

/**
 * WeChat login reply; the driver comes in data.
 */
public class WxLoginBean extends BaseBean {

    private UserEntity data;

    public UserEntity getData() {
        return data;
    }
}
