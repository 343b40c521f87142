/*
 * Presenter and view contracts for onQueryWaterDay, which takes a day string and driver id and
 * answers through onSuccess; nested in an interface, both are implicitly public.
 */
package com.lanrario.yidriver.wallet;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.wallet.bean.WaterMoneyBean;

public interface IWaterController {


    interface IWaterPresenter{
        void onQueryWaterDay(String day,int driverId);
    }

    interface IWaterView extends IBaseView{
        void onSuccess(WaterMoneyBean bean);
    }
}
