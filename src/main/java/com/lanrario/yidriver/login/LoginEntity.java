package com.lanrario.yidriver.login;

import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UserEntity;

/**
 * Login reply; the driver comes in djUser. Also the cached login kept by LoginManager.
 */
public class LoginEntity extends BaseBean {

    private UserEntity djUser;

    public UserEntity getDjUser() {
        return djUser;
    }

    public void setDjUser(UserEntity djUser) {
        this.djUser = djUser;
    }
}
