/*
 * Fetches a document for a title through ApiService.postXieYi on an IO thread and delivers the
 * parsed result to the view on the main thread.
 */
package com.lanrario.yidriver.xieyi;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.rx.ApiSubscriber;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XieYiPresenter extends BasePresenter<IXieYiController.IXieYiView> implements IXieYiController.XieYiPresenter {

    public XieYiPresenter(IXieYiController.IXieYiView mView) {
        super(mView);
    }

    @Override
    public void postData(String title) {
        RetrofitManager.getInstance().createService(ApiService.class).postXieYi(title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() can be read only once. The text is parsed with
                            // Gson into XieYiEntity and handed to the view, which deals with a
                            // non-zero code. A read failure shows a toast and skips onSuccess.
                            String s = responseBody.string();
                            XieYiEntity xieYiEntity = new Gson().fromJson(s, XieYiEntity.class);
                            mView.onSuccess(xieYiEntity);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }

                    }
                });
    }
}
