/*
 * Presenter behind the order contract. Each method puts its parameters into a string map and calls
 * ApiService through RetrofitManager on the io scheduler. The raw response body is then read on
 * the main thread and parsed with Gson, and the resulting bean is handed to the view. getUserInfo
 * and startRobOrder forward a bean only when its code is 0 and otherwise toast its message.
 * paiOrder, getMessageList and onQueryWaterDay forward whatever they parse. An IOException while
 * reading a body shows a generic failure toast and no view callback runs.
 */
package com.lanrario.yidriver.user;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UserData;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.msg.MsgEntity;
import com.lanrario.yidriver.order.bean.SystemPaiOrderEntity;
import com.lanrario.yidriver.rx.ApiSubscriber;
import com.lanrario.yidriver.wallet.bean.WaterMoneyBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPresenter extends BasePresenter<OrderController.IOrderInfoView> implements OrderController.IOrderPresenter {
    public OrderPresenter(OrderController.IOrderInfoView mView) {
        super(mView);
    }

    @Override
    public void getUserInfo(int userId) {
        RetrofitManager.getInstance().createService(ApiService.class)
                .postUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView,false,false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body in one go; it is the only call here
                            // that can throw the IOException caught below.
                            String result = responseBody.string();
                            // Parsing only catches IOException, so a body that is not valid JSON
                            // raises JsonSyntaxException, and an empty body makes fromJson return
                            // null before getCode is read.
                            UserData userData = new Gson().fromJson(result,UserData.class);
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
    public void startRobOrder(int userId,String addr,String addrIp) {
        Map<String,String> map = new HashMap<>();
        // The int ids are sent as decimal strings; for example 42 becomes "42".
        map.put("driverId",""+userId);
        map.put("addr",addr);
        map.put("addrIp",addrIp);
        RetrofitManager.getInstance().createService(ApiService.class)
                .startJieOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView,false,false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            // Only the code and message matter here; the whole bean is still
                            // passed to startSuccess.
                            BaseBean bean = new Gson().fromJson(result,BaseBean.class);
                            if(bean.getCode()==0){
                                mView.startSuccess(bean);
                            }else{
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
    public void paiOrder(int driverId) {
        Map<String,String> map = new HashMap<>();
        // The method parameter is named driverId here, while the contract calls the same argument
        // userId.
        map.put("driverId",""+driverId);
        RetrofitManager.getInstance().createService(ApiService.class)
                .systemPaiOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView,false,false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            SystemPaiOrderEntity entity = new Gson().fromJson(str,SystemPaiOrderEntity.class);
                            // The entity is forwarded whatever its code, so the view must tell
                            // success from failure itself.
                            mView.systemOrderSuccess(entity);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    @Override
    public void startjieDan(int driverId,int orderId) {

    }

    @Override
    public void getMessageList(int driverId,int type) {
        Map<String,String> map = new HashMap<>();
        // Here the driver id is sent under the key "userId", not "driverId" as in the other
        // requests.
        map.put("userId",""+driverId);
        map.put("type",""+type);
        RetrofitManager.getInstance().createService(ApiService.class)
                .messageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            MsgEntity entity = new Gson().fromJson(str,MsgEntity.class);
                            mView.onMessageListSuccess(entity);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    @Override
    public void onQueryWaterDay(String day, int driverId) {
        Map<String,String> map = new HashMap<>();
        // day goes out unchanged, so the server sees exactly the caller's string.
        map.put("day",day);
        map.put("driverId",""+driverId);
        RetrofitManager.getInstance().createService(ApiService.class)
                .waterMoneyDay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView,false,false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            WaterMoneyBean bean = new Gson().fromJson(result,WaterMoneyBean.class);
                            // The earnings bean is forwarded without a code check.
                            mView.onWaterSuccess(bean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
