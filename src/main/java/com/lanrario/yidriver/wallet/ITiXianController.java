/*
 * Groups the TiXian presenter and view contracts; the nested interfaces are package-private, so
 * only wallet-package classes can implement them.
 */
package com.lanrario.yidriver.wallet;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.bean.BaseBean;

import java.util.Map;

public class ITiXianController {

  interface ITiXianPresenter{
        void onStartTiXian(Map<String,String> tixian);
    }

    interface ITiXianView extends IBaseView{
        void onTiXIanSuccess(BaseBean bean);
    }
}
