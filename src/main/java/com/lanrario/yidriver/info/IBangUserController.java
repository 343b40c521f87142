/*
 * Pairs the presenter's two requests, a phone code and a Wx login, with the view callback that
 * receives each parsed reply.
 */
package com.lanrario.yidriver.info;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.BaseBean;

import java.util.Map;

public interface IBangUserController {
    interface IBangView extends IBaseView {
        void onCodeSuccess(BaseBean baseBean);//成功

        void onLoginWxSuccess(WxLoginBean wxLoginBean);
    }

    interface IBangPresenter {
        void onGetMessage(String phone);//获取验证码
        /**
         * The map is forwarded to the login request as is; the presenter adds no keys.
         */
        void onWxLogin(Map<String,String>map);
    }
}
