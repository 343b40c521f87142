/*
 * Contracts between the password screen and its presenter: three requests, for registering,
 * resetting a password and logging in, and three matching reply callbacks on the view.
 */
package com.lanrario.yidriver.register;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UserData;
import com.lanrario.yidriver.login.LoginEntity;

public interface IRegisterController {
    interface IRegisterView extends IBaseView {
        void onRegisterSuccess(UserData data);

        void onChangeSuccess(BaseBean baseBean);

        void onLoginSuccess(LoginEntity loginEntity);
    }

    interface RegisterPresenter {
        void postRegister(String phone, String pwd);
        void postForget(String phone, String pwd);
        void onLogin(String phone, String pwd);
    }
}
