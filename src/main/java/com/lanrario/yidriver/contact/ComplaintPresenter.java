/*
 * Builds the form map from the order id and the text and sends it on an io thread. Back on the
 * main thread, it parses the raw body into a BaseBean and hands that to the view.
 */
package com.lanrario.yidriver.contact;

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
 * Files a complaint about an order (api/djComplain/add) and hands the reply to the view.
 */
public class ComplaintPresenter extends BasePresenter<IComplaintController.IComplaintView>
        implements IComplaintController.IComplaintPresenter {

    public ComplaintPresenter(IComplaintController.IComplaintView view) {
        super(view);
    }

    @Override
    public void complaint(int orderId, String content) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as its decimal string; for example, 42 becomes "42".
        map.put("id", "" + orderId);
        map.put("content", content);
        // observeOn the main thread is needed because onNext shows toasts and the view's callback
        // may touch widgets.
        RetrofitManager.getInstance().createService(ApiService.class).touSuOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body can be read only once; a failure while reading it ends in a
                            // toast instead of a view callback.
                            BaseBean bean = new Gson().fromJson(responseBody.string(), BaseBean.class);
                            mView.onComplaintSuccess(bean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
