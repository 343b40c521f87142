/*
 * Presenter for the driver application screen that sends three requests through the ApiService
 * created by RetrofitManager. Each request subscribes on the io scheduler and is observed on the
 * Android main thread, so view callbacks and toasts run on the UI thread. Response bodies are read
 * as strings and parsed with Gson. checkDriver and upLoadImage pass the result to the view only
 * for code 0 and show the server message otherwise, while upDateUserInfo passes on every parsed
 * response. A failure to read the body shows a generic 请求失败 toast.
 */
package com.lanrario.yidriver.driver;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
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

public class ApplyDriverImpl extends BasePresenter<IApplyDriverController.IApplyDriverView>
        implements IApplyDriverController.IApplyPresenter {


    public ApplyDriverImpl(IApplyDriverController.IApplyDriverView mView) {
        super(mView);
    }

    @Override
    public void checkDriver(String phone) {
        RetrofitManager.getInstance().createService(ApiService.class)
                .queryDriverStatus(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            Gson gson = new Gson();
                            Log.e("han", "checkDriver ==" + json);
                            UserData bean = gson.fromJson(json, UserData.class);
                            // Only code 0 reaches onCheckDriverStatus. Any other code shows the
                            // server's msg as a toast instead.
                            if (bean.getCode() == 0) {
                                mView.onCheckDriverStatus(bean);
                            } else {
                                ToastUtils.showShort(bean.getMsg());
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    @Override
    public void upLoadImage(String path) {
        Map<String, RequestBody> params = new HashMap<>();
        // OkHttp reads the file when it writes the request body, so path must name a readable
        // image file at the time the request runs.
        File file = new File(path);
        RequestBody body = RequestBody.create(
                MediaType.parse("multipart/form-data;charset=UTF-8"), file);
        // The key closes the quote around the part name and adds a filename attribute. Used as a
        // multipart part name, it produces a part named file whose file name is the current time
        // in milliseconds plus ".jpg".
        params.put("file\";filename=\"" + System.currentTimeMillis() + ".jpg", body);
        RetrofitManager.getInstance().createService(ApiService.class).upFile(
                params
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            UpFileBean bean = new Gson().fromJson(json, UpFileBean.class);
                            Log.e("han", "图片上传:" + json);
                            if (bean.getCode() == 0) {
                                mView.upFileSuccess(bean);
                            } else {
                                ToastUtils.showShort(bean.getMsg());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    @Override
    public void upDateUserInfo(Map<String, String> map) {
        RetrofitManager.getInstance().createService(ApiService.class).updateUserInfo1(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            UserData bean = new Gson().fromJson(json, UserData.class);
                            // No code check happens here: the view receives the parsed response
                            // whatever its code.
                            mView.upInfoSuccess(bean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });

    }
}
