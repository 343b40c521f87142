/*
 * Requests the statement entries described by the caller's map, parses the raw response body into
 * a MingXiEntity with Gson and hands it to the view. The network call runs on the RxJava io
 * scheduler and its result is observed on the Android main thread, so the view's onSuccess may
 * update widgets directly. Errors outside body reading go to ApiSubscriber, which is given the
 * view.
 */
package com.lanrario.yidriver.wallet;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.rx.ApiSubscriber;
import com.lanrario.yidriver.wallet.bean.MingXiEntity;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletPresenterImpl extends BasePresenter<IWalletController.IWalletView> implements IWalletController.IWalletPresenter {
    public WalletPresenterImpl(IWalletController.IWalletView mView) {
        super(mView);
    }

    /**
     * The map is passed to queryMingXi unchanged, so the caller decides which query keys are sent.
     */
    @Override
    public void onQueryMx(Map<String, String> map) {
        RetrofitManager.getInstance()
                .createService(ApiService.class)
                .queryMingXi(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body at once and can throw IOException;
                            // that case is caught below and shown as a short toast, and the view
                            // gets no onSuccess.
                            String str = responseBody.string();
                            MingXiEntity data = new Gson().fromJson(str, MingXiEntity.class);
                            Log.e("han", "明细:" + str);
                            mView.onSuccess(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
