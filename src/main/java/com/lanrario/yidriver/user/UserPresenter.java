/*
 * Presenter behind the user-profile contract. Each method calls ApiService through RetrofitManager
 * on the io scheduler, then reads and parses the raw body on the main thread and passes the bean
 * to the view. getUserInfo forwards a result only when its code is 0 and otherwise toasts the
 * server message. The upload and update results are forwarded unchecked. Raw responses for user
 * info and uploads are logged under the tag "han", and an IOException while reading any body gives
 * a generic failure toast.
 */
package com.lanrario.yidriver.user;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UpFileBean;
import com.lanrario.yidriver.bean.UserData;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.rx.ApiSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPresenter extends BasePresenter<IUserController.IUserInfoView> implements IUserController.IUserPresenter {
    public UserPresenter(IUserController.IUserInfoView mView) {
        super(mView);
    }

    @Override
    public void getUserInfo(int userId) {
        RetrofitManager.getInstance().createService(ApiService.class)
                .postUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            UserData userData = new Gson().fromJson(result,UserData.class);
                            // This logs the full response at error level, user fields included.
                            Log.e("han","用户:"+result);
                            if(userData.getCode()==0){
                                mView.getUserInfoSuccess(userData);
                            }else{
                                ToastUtils.showShort(userData.getMsg());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    @Override
    public void upLoadImage(String file) {
        Map<String,RequestBody> map = new HashMap<>();
        // The path is not checked here; a missing or unreadable file only fails once the request
        // body is written.
        File file1 = new File(file);
        // The body streams the file's bytes under the multipart/form-data type.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file1);
        // When sent as a Retrofit part map, the key goes into name="<key>" in the part header.
        // With 123 as the time, the key file";filename="123.jpg gives
        // name="file";filename="123.jpg", so the part carries a file name built from the current
        // milliseconds.
        map.put("file\";filename=\""+System.currentTimeMillis()+".jpg",body);
        RetrofitManager.getInstance().createService(ApiService.class)
                .upFile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            UpFileBean upFileBean = new Gson().fromJson(result,UpFileBean.class);
                            Log.e("han","图片上传:"+result);
                            // The upload bean goes to the view whatever its code.
                            mView.upFileSuccess(upFileBean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    @Override
    public void upDateUserInfo(Map<String, String> params) {
        // params is sent exactly as the caller built it; this method adds and checks no keys.
        RetrofitManager.getInstance().createService(ApiService.class)
                .updateUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(result,BaseBean.class);
                            // The update result is passed on without a code check, so the view
                            // decides how to treat failure.
                            mView.upInfoSuccess(baseBean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
