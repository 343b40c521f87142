/*
 * Pairs the rating screen's result callback with the presenter call that submits a rating for an
 * order.
 */
package com.lanrario.yidriver.price;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.BaseBean;

public interface IAccessController {

    interface IAccessView extends IBaseView{

        void onAccessSuccess(BaseBean bean);
    }

    interface IAccessPresenter{

        void accessOrder(int orderId,String star,String content);

    }

}
