package com.lanrario.yidriver.contact;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.BaseBean;

/**
 * Contract between the complaint screen and its presenter.
 */
public interface IComplaintController {

    interface IComplaintView extends IBaseView {
        void onComplaintSuccess(BaseBean bean);
    }

    interface IComplaintPresenter {
        /**
         * content is the complaint text about the order orderId.
         */
        void complaint(int orderId, String content);
    }
}
