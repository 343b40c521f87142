/*
 * Sends two requests through the Retrofit ApiService from RetrofitManager and hands the parsed
 * replies back to the view that BasePresenter keeps in mView. Each call packs its arguments into a
 * string map, runs the request on the RxJava io scheduler and delivers on the Android main thread,
 * so the view callbacks run on the UI thread. The raw ResponseBody is read as text and parsed with
 * Gson into YuGuPriceEntity or DriverOrderBean. If reading the body fails with an IOException, the
 * code only logs and shows a toast, and the view is not called. Other errors are left to
 * ApiSubscriber, which is given the view.
 */
package com.lanrario.yidriver.order;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.bean.YuGuPriceEntity;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.order.bean.DriverOrderBean;
import com.lanrario.yidriver.rx.ApiSubscriber;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RobOrderPresenterImpl extends BasePresenter<IRobOrder.IRobView> implements IRobOrder.IRobPresenter {
    public RobOrderPresenterImpl(IRobOrder.IRobView view) {
        super(view);
    }

    @Override
    public void getYuGuPrice(String startTime,String mileageNum) {
        // Both values go into the map as passed, with no check, so a null argument is sent as a
        // null map value.
        Map<String,String> map = new HashMap<>();
        map.put("startTime",startTime);
        map.put("mileageNum",mileageNum);
        // The network call runs on the io scheduler and onNext runs on the main thread, so mView
        // and ToastUtils are touched only on the UI thread.
        RetrofitManager.getInstance().createService(ApiService.class).costPrice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody body) {
                        String s = null;
                        try {
                            // An OkHttp body can be read only once, so the text is kept in s and
                            // not read again.
                            s = body.string();
                            YuGuPriceEntity order = new Gson().fromJson(s,YuGuPriceEntity.class);
                            mView.onYuGuSuccess(order);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    @Override
    public void startjieDan(int id,int time) {
        Map<String,String> map = new HashMap<>();
        // Ints are sent as decimal strings, e.g. id 42 becomes "42"; time goes under the key
        // "shijian".
        map.put("id",id + "");
        map.put("shijian",time + "");
        RetrofitManager.getInstance().createService(ApiService.class).robOrderJie(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody body) {
                        String s = null;
                        try {
                            // The first log prints the ResponseBody object itself, and the second
                            // prints the text read from it.
                            Log.e("han","接单 onNext" + body);
                            s = body.string();
                            Log.e("han","接单 onNext" + s);
                            DriverOrderBean order = new Gson().fromJson(s,DriverOrderBean.class);
                            mView.jieOrderSuccess(order);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });

    }

}
