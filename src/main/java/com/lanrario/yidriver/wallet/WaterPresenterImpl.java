/*
 * Requests one day's earnings for a driver and passes the parsed WaterMoneyBean to the view. The
 * call runs on the RxJava io scheduler and is observed on the main thread, so the view's onSuccess
 * can update widgets directly; errors outside body reading are left to ApiSubscriber, which is
 * given the view.
 */
package com.lanrario.yidriver.wallet;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.rx.ApiSubscriber;
import com.lanrario.yidriver.wallet.bean.WaterMoneyBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaterPresenterImpl extends BasePresenter<IWaterController.IWaterView> implements IWaterController.IWaterPresenter {
    public WaterPresenterImpl(IWaterController.IWaterView mView) {
        super(mView);
    }

    @Override
    public void onQueryWaterDay(String day,int driverId) {
        // Both values are sent as strings: the day as given, in the year-month-day form the
        // activity builds, and the id converted by concatenation, so 42 becomes "42".
        Map<String, String> map = new HashMap<>();
        map.put("day", day);
        map.put("driverId",""+driverId);
        RetrofitManager.getInstance()
                .createService(ApiService.class)
                .waterMoneyDay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // If reading the body fails, a short toast is shown and onSuccess is
                            // skipped, so the screen keeps its previous figures.
                            String str = responseBody.string();
                            WaterMoneyBean data = new Gson().fromJson(str, WaterMoneyBean.class);
                            Log.e("han", "流水:" + str);
                            mView.onSuccess(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
