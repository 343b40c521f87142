/*
 * Requests an SMS verification code for a phone number and hands the parsed reply to the view. The
 * request is subscribed on an IO thread and its result is observed on the main thread. There the
 * raw body is read, parsed with Gson into a BaseBean and passed to onCodeSuccess. Failures other
 * than reading the body go to ApiSubscriber, which is given the view.
 */
package com.lanrario.yidriver.register;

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

public class CodePresenter extends BasePresenter<ICodeController.ICodeView> implements ICodeController.CodePresenter {
    public CodePresenter(ICodeController.ICodeView view) {
        super(view);
    }

    @Override
    public void getCode(String phone) {
        // The request parameters hold only the number, under the key "phone".
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);

        RetrofitManager.getInstance().createService(ApiService.class)
                .getPhoneCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Reading the body consumes it. If an IOException occurs here, a
                            // failure toast is shown and the view is not called.
                            String json = responseBody.string();

                            BaseBean entity = new Gson().fromJson(json, BaseBean.class);

                            mView.onCodeSuccess(entity);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
