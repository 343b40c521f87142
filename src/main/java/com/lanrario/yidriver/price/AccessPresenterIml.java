/*
 * Sends one order rating to the server and hands the parsed reply back to the view. accessOrder
 * packs the order id, rating and text into a string map. It runs the request on the IO scheduler
 * and delivers the result on the main thread, where the body is read as JSON into a BaseBean for
 * onAccessSuccess.
 */
package com.lanrario.yidriver.price;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.rx.ApiSubscriber;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccessPresenterIml extends BasePresenter<IAccessController.IAccessView> implements
        IAccessController.IAccessPresenter{

    public AccessPresenterIml(IAccessController.IAccessView iAccessView) {
        super(iAccessView);
    }

    @Override
    public void accessOrder(int orderId, String star, String content) {
        // Every value is a string; the id is formatted with "" + orderId, so 42 becomes "42".
        Map<String,String> map=new HashMap<>();
        map.put("id",""+orderId);
        map.put("pinlunStar",star);
        map.put("pinlunContent",content);
        RetrofitManager.getInstance().createService(ApiService.class).accessOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Reading the body can throw IOException; the view is then not called,
                            // and a failure toast is shown instead.
                            String object = responseBody.string();
                            BaseBean loginBean = new Gson().fromJson(object, BaseBean.class);
                            mView.onAccessSuccess(loginBean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }

                    }

                });
    }
}
