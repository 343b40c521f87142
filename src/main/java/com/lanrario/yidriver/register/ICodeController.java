/*
 * Contracts for requesting a code: the presenter's getCode answers through the view's
 * onCodeSuccess.
 */
package com.lanrario.yidriver.register;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.BaseBean;

public interface ICodeController {
    interface ICodeView extends IBaseView {
        void onCodeSuccess(BaseBean baseBean);
    }

    interface CodePresenter{
        void getCode(String phone);
    }
}
