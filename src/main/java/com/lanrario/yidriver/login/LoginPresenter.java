/*
 * Sends the login, verification-code and phone-change requests through the Retrofit ApiService and
 * turns each raw reply into a bean for the view. Every call follows the same path: it runs on the
 * io scheduler, is observed on the Android main thread, reads the body as one string, parses it
 * with Gson and calls the matching ILoginView method. Errors in the request itself go to
 * ApiSubscriber, which is built with the view. Errors while reading the body end in a
 * request-failed toast.
 */
package com.lanrario.yidriver.login;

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

public class LoginPresenter extends BasePresenter<IAdminLoginController.ILoginView> implements IAdminLoginController.LoginPresenter {


    public LoginPresenter(IAdminLoginController.ILoginView mView) {
        super(mView);
    }

    @Override
    public void getCode(String phone) {
        // The map carries only the phone number, under the key phone.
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
                            // string() reads the whole body at once and throws IOException if
                            // reading fails; the catch turns that case into a toast.
                            String string = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);

                            // The reply is passed on whatever its code, and PhoneChangeActivity
                            // checks the code itself.
                            mView.onCodeSuccess(baseBean);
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


        RetrofitManager.getInstance().createService(ApiService.class)
                .loginAdmin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {

                            String string = responseBody.string();
                            LoginEntity baseBean = new Gson().fromJson(string, LoginEntity.class);


                            // Only code 0 reaches the view. Any other code shows the server's msg
                            // as a toast, and the view is not called.
                            if (baseBean.getCode() == 0) {
                                mView.onLoginSuccess(baseBean);
                            } else {
                                ToastUtils.showShort(baseBean.getMsg());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    @Override
    public void onPhoneLogin(String phone) {
        // Unlike onLogin, the phone number goes to phoneLoginAdmin directly instead of in a map.
        RetrofitManager.getInstance().createService(ApiService.class)
                .phoneLoginAdmin(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            LoginEntity baseBean = new Gson().fromJson(string, LoginEntity.class);
                            // Here the entity is forwarded without checking its code, so the
                            // receiving view must check it, as AdminLoginActivity.onLoginSuccess
                            // does.
                            mView.onLoginSuccess(baseBean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }


                    }
                });
    }

    @Override
    public void ChangePhone(String phone, int id) {

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The id is sent as its decimal string, so id 42 goes out as 42.
        map.put("id", id + "");

        RetrofitManager.getInstance().createService(ApiService.class)
                .changePhone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {

                            String string = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                            // Forwarded whatever the code; PhoneChangeActivity acts only on code
                            // 0.
                            mView.onChangePhoneSuccess(baseBean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
