/*
 * Contract between LoginPresenter, which sends login, code and phone-change requests, and the
 * screens implementing ILoginView, which receive each parsed reply through the callback matching
 * the request.
 */
package com.lanrario.yidriver.login;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.BaseBean;

public interface IAdminLoginController {

    interface LoginPresenter {
        void onLogin(String phone, String password);

        void onPhoneLogin(String phone);

        void ChangePhone(String phone, int id);

        void getCode(String phone);
    }

    interface ILoginView extends IBaseView {

        void onCodeSuccess(BaseBean response);

        void onLoginSuccess(LoginEntity loginEntity);

        void onChangePhoneSuccess(BaseBean bean);
    }
}
