/*
 * Presenter for the register screen that sends phone-and-password forms to three server endpoints:
 * registration, password reset and login. Each method builds its own map, gets a service from the
 * shared RetrofitManager and subscribes with an ApiSubscriber bound to the view, which shows and
 * hides the loading indicator and reports errors. Each onNext reads the raw body as text, parses
 * it with Gson into a type chosen per endpoint and hands the result to the view.
 */
package com.lanrario.yidriver.register;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UserData;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.login.LoginEntity;
import com.lanrario.yidriver.rx.ApiSubscriber;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter<IRegisterController.IRegisterView>
        implements IRegisterController.RegisterPresenter {
    /**
     * The base class keeps the view as mView, which serves both as the target of success callbacks
     * and as the subscriber's loading and error sink.
     */
    public RegisterPresenter(IRegisterController.IRegisterView mView) {
        super(mView);
    }

    @Override
    public void postRegister(String phone, String password) {
        // A new map is built for each call, so separate requests share no form state.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        // subscribeOn runs the network call on the I/O pool and observeOn moves every callback to
        // the main thread, so onNext can touch the view directly.
        RetrofitManager.getInstance().createService(ApiService.class).registerAdmin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory at once; if this throws
                            // IOException, the view gets no callback and only a short failure
                            // toast is shown.
                            String string = responseBody.string();
                            Log.e("han","注册==="+string);
                            Gson gson = new Gson();
                            // The parsed UserData goes to the view without any result-code check,
                            // unlike onLogin.
                            UserData userData = gson.fromJson(string, UserData.class);
                            mView.onRegisterSuccess(userData);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    @Override
    public void postForget(String phone, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        RetrofitManager.getInstance().createService(ApiService.class).forgetPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            Log.e("han","忘记密码==="+string);
                            Gson gson = new Gson();
                            // The parsed BaseBean is passed on as is, so any check of its outcome
                            // happens in the view.
                            BaseBean baseBean = gson.fromJson(string, BaseBean.class);
                            mView.onChangeSuccess(baseBean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    @Override
    public void onLogin(String phone, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        RetrofitManager.getInstance().createService(ApiService.class).loginAdmin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string =responseBody.string();
                            Gson gson = new Gson();
                            Log.e("han","登录==="+string);
                            LoginEntity loginEntity = gson.fromJson(string, LoginEntity.class);
                            // Only code 0 counts as success; any other code, for example 1, shows
                            // the server's msg as a toast and the view is not called.
                            if (loginEntity.getCode()==0){
                                mView.onLoginSuccess(loginEntity);
                            }else {
                                ToastUtils.showShort(loginEntity.getMsg());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
