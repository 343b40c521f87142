/*
 * Sends a withdrawal form through ApiService.tixianMoney, running the call on an io thread and
 * bringing its answer back to the main thread. The reply body is read as text and parsed into a
 * BaseBean, which is handed to the view's onTiXIanSuccess whatever code it carries. Failures of
 * the request itself are left to ApiSubscriber, which is given the same view.
 */
package com.lanrario.yidriver.wallet;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.rx.ApiSubscriber;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a withdrawal request (userId, money) and passes the server's answer back to the view.
 */
public class TiXianPresenter extends BasePresenter<ITiXianController.ITiXianView> implements ITiXianController.ITiXianPresenter {
    public TiXianPresenter(ITiXianController.ITiXianView view) {
        super(view);
    }

    @Override
    public void onStartTiXian(Map<String, String> tixian) {
        // The map goes out as given. subscribeOn moves the network call off the main thread, and
        // observeOn runs onNext on it, so the view may be touched there.
        RetrofitManager.getInstance().createService(ApiService.class).
                tixianMoney(tixian).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body once and may throw IOException. That
                            // case ends in a short toast and the view gets no callback.
                            BaseBean bean = new Gson().fromJson(responseBody.string(), BaseBean.class);
                            mView.onTiXIanSuccess(bean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
