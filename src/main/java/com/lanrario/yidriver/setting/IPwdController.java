package com.lanrario.yidriver.setting;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.BaseBean;

/**
 * Contract between the password change screen and its presenter.
 */
public interface IPwdController {

    interface IPwdPresenter {
        void changePwd(String oldPwd, String newPwd, int userId);
    }

    interface IPwdView extends IBaseView {
        void upDataSuccess(BaseBean bean);
    }
}
