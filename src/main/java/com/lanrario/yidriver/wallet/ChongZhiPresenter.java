/*
 * Sends recharge requests for the wallet screen and turns the raw reply into a payment order for
 * the view. Both methods post the given map to ApiService.chongZhi on the io scheduler and observe
 * on the main thread. Each reads the body as a string and parses it with Gson. They differ only in
 * the entity class and the view callback. A body that cannot be read produces a toast instead of a
 * callback.
 */
package com.lanrario.yidriver.wallet;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.order.bean.PayOrderWxEntity;
import com.lanrario.yidriver.order.bean.PayOrderZfbEntity;
import com.lanrario.yidriver.rx.ApiSubscriber;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChongZhiPresenter extends BasePresenter<IChongZhiController.IChongZhiView> implements IChongZhiController.IChongZhiPresenter{
    public ChongZhiPresenter(IChongZhiController.IChongZhiView view) {
        super(view);
    }

    @Override
    public void onChongZhiZfb(Map<String, String> map) {
        RetrofitManager.getInstance().createService(ApiService.class).
                chongZhi(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // An OkHttp body can be consumed only once, so it is read a single time
                        // into result before parsing.
                        String result = null;
                        try {
                            result = responseBody.string();
                            PayOrderZfbEntity entity = new Gson().fromJson(result, PayOrderZfbEntity.class);
                            // Gson returns null for an empty body, which the view's null check
                            // handles.
                            mView.onPayZfbSuccess(entity);
                        } catch (IOException e) {

                            e.printStackTrace();
                            // observeOn puts this on the main thread, so showing a toast here is
                            // allowed.
                            ToastUtils.showShort("请求失败");
                        }

                    }
                });
    }

    @Override
    public void onChongZhiWx(Map<String, String> map) {
        RetrofitManager.getInstance().createService(ApiService.class).
                chongZhi(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String result = null;
                        try {
                            result = responseBody.string();
                            // Same flow as onChongZhiZfb, parsed as PayOrderWxEntity and delivered
                            // through onPayWxSuccess.
                            PayOrderWxEntity entity = new Gson().fromJson(result, PayOrderWxEntity.class);
                            mView.onPayWxSuccess(entity);
                        } catch (IOException e) {

                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
