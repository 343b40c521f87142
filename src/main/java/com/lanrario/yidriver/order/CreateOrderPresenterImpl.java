/*
 * Sends the order form to the server and passes the parsed reply to the view. The call is
 * subscribed on the IO scheduler and observed on the main thread, so onNext can reach UI code. The
 * body is read as text, logged, parsed by Gson into OrderDetailsEntity and handed to
 * onCreateSuccess.
 */
package com.lanrario.yidriver.order;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.order.bean.OrderDetailsEntity;
import com.lanrario.yidriver.rx.ApiSubscriber;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateOrderPresenterImpl extends BasePresenter<ICreateOrder.ICreateView> implements ICreateOrder.ICreatePresenter {
    public CreateOrderPresenterImpl(ICreateOrder.ICreateView view) {
        super(view);
    }

    @Override
    public void createOrder(Map<String, String> map) {
        RetrofitManager.getInstance().createService(ApiService.class)
                .driverCreateOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body; if it throws, a failure toast is
                            // shown and the view gets no callback.
                            String res = responseBody.string();
                            Log.e("han", "司机创建:"+res);
                            OrderDetailsEntity bean = new Gson().fromJson(res, OrderDetailsEntity.class);
                            // onCreateSuccess checks the bean for null and code 0 before it acts.
                            mView.onCreateSuccess(bean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }

                    }
                });
    }
}
