/*
 * Sends the password change as a form map and hands the parsed reply to the view. The request runs
 * on an IO thread and the reply is delivered on the main thread. There, onNext reads the raw body,
 * parses it into a BaseBean and passes it to upDataSuccess whatever its code. onError is not
 * overridden here, so errors go to ApiSubscriber's handling.
 */
package com.lanrario.yidriver.setting;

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

/**
 * Presenter of the password change: the server checks the old password and answers with a
 * BaseBean, whatever its code.
 */
public class IPwdPresenter extends BasePresenter<IPwdController.IPwdView> implements IPwdController.IPwdPresenter {

    public IPwdPresenter(IPwdController.IPwdView mView) {
        super(mView);
    }

    @Override
    public void changePwd(String oldPwd, String newPwd, int userId) {
        Map<String, String> map = new HashMap<>();
        // The id travels as text; for example, 42 becomes "42".
        map.put("id", userId + "");
        map.put("oldPassword", oldPwd);
        map.put("password", newPwd);

        RetrofitManager.getInstance().createService(ApiService.class)
                .changePassWord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body in one go. An OkHttp body can be
                            // consumed only once, so it must not be read again.
                            String string = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                            mView.upDataSuccess(baseBean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failed body read shows this toast and never calls the view.
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
