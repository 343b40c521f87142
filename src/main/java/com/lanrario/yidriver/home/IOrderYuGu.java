/*
 * Pairs a presenter request for a price estimate from start time and mileage with the view
 * callback that receives it.
 */
package com.lanrario.yidriver.home;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.YuGuPriceEntity;

public interface IOrderYuGu {
    interface IOrderYuGuPresenter {
        void getYuGuPrice(String time, String mileage);
    }

    interface IOrderYuGuView extends IBaseView {
        void onYuGuSuccess(YuGuPriceEntity entity);
    }
}
