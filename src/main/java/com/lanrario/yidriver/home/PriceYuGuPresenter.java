/*
 * Fetches a price estimate for a start time and mileage and hands the parsed result to the view.
 * getYuGuPrice subscribes to the costPrice call, which runs on the io scheduler and delivers its
 * response on the Android main thread. There the raw body is read as text, parsed by Gson into
 * YuGuPriceEntity and passed to onYuGuSuccess.
 */
package com.lanrario.yidriver.home;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.bean.YuGuPriceEntity;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.rx.ApiSubscriber;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PriceYuGuPresenter extends BasePresenter<IOrderYuGu.IOrderYuGuView> implements IOrderYuGu.IOrderYuGuPresenter {

    public PriceYuGuPresenter(IOrderYuGu.IOrderYuGuView mView) {
        super(mView);
    }

    @Override
    public void getYuGuPrice(String time, String mileage) {
        Map<String, String> params = new HashMap<>();
        // The server expects these key names, and the values go into the costPrice query exactly
        // as given.
        params.put("startTime", time);
        params.put("mileageNum", mileage);
        RetrofitManager.getInstance()
                .createService(ApiService.class)
                .costPrice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body once. An IOException here skips the
                            // view callback and shows a failure toast instead.
                            String body = responseBody.string();
                            YuGuPriceEntity yuGuPriceEntity = new Gson().fromJson(body, YuGuPriceEntity.class);
                            mView.onYuGuSuccess(yuGuPriceEntity);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
