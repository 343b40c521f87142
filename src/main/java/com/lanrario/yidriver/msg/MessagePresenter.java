/*
 * Sends the message-screen requests through the Retrofit ApiService on the io scheduler and hands
 * the parsed results back to the view on the Android main thread. Each of the four calls builds a
 * fresh service and subscribes with an ApiSubscriber bound to the view. Its onNext reads the raw
 * body as a string, parses it with Gson into the entity the view expects and passes it on. If
 * reading the body throws an IOException, it prints the trace and shows a short toast instead of
 * calling the view. Delete and read share one view callback, so the view cannot tell which one
 * finished.
 */
package com.lanrario.yidriver.msg;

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
 * The view is reached as mView through BasePresenter, and every callback below calls it without a
 * null check.
 */
public class MessagePresenter extends BasePresenter<IMessageController.IMessageView> implements IMessageController.MessagePresenter {
    public MessagePresenter(IMessageController.IMessageView iMessageView) {
        super(iMessageView);
    }

    @Override
    public void getMessageList(int userId, int pageNum) {
        // userId, a fixed type "0" and the page number go into the query map.
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + userId);
        params.put("type", "0");
        params.put("pageNum", "" + pageNum);
        // subscribeOn moves the network call off the main thread, and observeOn brings onNext back
        // to it so the view can touch its widgets.
        RetrofitManager.getInstance().createService(ApiService.class)
                .messageList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {

                    @Override
                    public void onNext(ResponseBody response) {
                        String json = null;
                        try {
                            // ResponseBody.string() reads and consumes the body, so the body is
                            // read once here and only the json string is parsed afterwards.
                            json = response.string();
                            MsgEntity bean = new Gson().fromJson(json, MsgEntity.class);
                            mView.onMessageListSuccess(bean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }

                });
    }

    @Override
    public void deleteMessages(String ids) {
        // The ids argument is a comma-joined id list built by the activity, for example "3,7,9".
        RetrofitManager.getInstance().createService(ApiService.class)
                .deleteMessages(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {

                    @Override
                    public void onNext(ResponseBody response) {
                        String json = null;
                        try {
                            json = response.string();
                            // Only the common response fields are parsed; the view treats code 0
                            // as success.
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            mView.onMessageDeleteOrReadSuccess(bean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }

                });
    }

    @Override
    public void readMessages(String ids) {
        // Uses the same comma-joined id format as deleteMessages, and the result goes to the same
        // view callback, which reloads page 1 on success.
        RetrofitManager.getInstance().createService(ApiService.class)
                .haveReadMessages(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {

                    @Override
                    public void onNext(ResponseBody response) {
                        String json = null;
                        try {
                            json = response.string();
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            mView.onMessageDeleteOrReadSuccess(bean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }

                });
    }

    @Override
    public void messageDetails(int id) {
        // MsgCenterActivity leaves onMessageDetails empty, so calling this from the list screen
        // has no visible effect there.
        RetrofitManager.getInstance().createService(ApiService.class)
                .messageDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {

                    @Override
                    public void onNext(ResponseBody response) {
                        String json = null;
                        try {
                            json = response.string();
                            MessageDetailsEntity bean = new Gson().fromJson(json, MessageDetailsEntity.class);
                            mView.onMessageDetails(bean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }

                });
    }
}
