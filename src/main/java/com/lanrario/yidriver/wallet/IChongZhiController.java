/*
 * Contract between the recharge screen and its presenter: the presenter takes the request map
 * built by the activity, and the view receives the parsed order for whichever payment method was
 * requested.
 */
package com.lanrario.yidriver.wallet;

import com.lanrario.yidriver.base.IBaseView;
import com.lanrario.yidriver.order.bean.PayOrderWxEntity;
import com.lanrario.yidriver.order.bean.PayOrderZfbEntity;

import java.util.Map;

public interface IChongZhiController {

    interface IChongZhiPresenter{
        void onChongZhiZfb(Map<String,String> map);
        void onChongZhiWx(Map<String,String> map);
    }

    interface IChongZhiView extends IBaseView{
        void onPayZfbSuccess(PayOrderZfbEntity entity);
        void onPayWxSuccess(PayOrderWxEntity wxEntity);
    }
}
