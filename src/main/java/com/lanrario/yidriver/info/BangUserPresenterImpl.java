/*
 * Sends two requests to the API and hands each parsed reply to the view: a phone number to get a
 * verification code, and a caller-built map for the Wx login. Both chains do the network call on
 * the IO scheduler and deliver results on the Android main thread, so the view callbacks can
 * update the UI directly. Each reply body is read as one string and parsed with Gson. If reading
 * the body throws an IOException, a short toast is shown and the view gets no callback.
 */
package com.lanrario.yidriver.info;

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

public class BangUserPresenterImpl extends BasePresenter<IBangUserController.IBangView> implements IBangUserController.IBangPresenter{
    public BangUserPresenterImpl(IBangUserController.IBangView iBangView) {
        super(iBangView);
    }

    @Override
    public void onGetMessage(String phone) {
        // The request carries one key, "phone", holding the number exactly as passed in, with no
        // trimming or validation.
        Map<String,String>map=new HashMap<String,String>();
        map.put("phone",phone);
        // subscribeOn moves the Retrofit call off the main thread, and observeOn brings onNext
        // back to it before mView is touched.
        RetrofitManager.getInstance().createService(ApiService.class).getPhoneCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResponseBody>(mView) {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body into memory and consumes it, so the body can
                    // be read only once in this callback.
                    String result = responseBody.string();
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                    mView.onCodeSuccess(baseBean);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The view is not told about the failure; the user sees only the toast.
                    ToastUtils.showShort("请求失败");
                }
            }
        });
    }

    @Override
    public void onWxLogin(Map<String, String> map) {
        RetrofitManager.getInstance().createService(ApiService.class).wxLogin(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResponseBody>(mView) {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    Gson gson = new Gson();
                    // Gson fills only the fields that WxLoginBean declares; any other keys in the
                    // JSON are ignored.
                    WxLoginBean wxLoginBean=gson.fromJson(result,WxLoginBean.class);
                    mView.onLoginWxSuccess(wxLoginBean);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("请求失败");
                }
            }
        });
    }
}
