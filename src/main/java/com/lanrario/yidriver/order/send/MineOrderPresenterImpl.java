/*
 * Runs the driver's order-list and cancel requests. Each method builds a string parameter map and
 * calls the Retrofit ApiService on the io scheduler, then switches to the main thread. There it
 * reads the raw body as a string, parses it with Gson and hands the result to the view. If reading
 * the body throws an IOException, the method prints the trace and shows a short toast instead of
 * calling the view.
 */
package com.lanrario.yidriver.order.send;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.order.bean.OrderListBean;
import com.lanrario.yidriver.rx.ApiSubscriber;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineOrderPresenterImpl extends BasePresenter<IMineOrder.MineOrderView> implements IMineOrder.MineOrderPresenter {

    public MineOrderPresenterImpl(IMineOrder.MineOrderView view) {
        super(view);
    }

    /**
     * 查询我的订单列表
     */
    @Override
    public void onQueryOrderList(int id, int pager) {
        // Page size is fixed at 30, and every value is sent as a string. For example, id 7 and
        // pager 2 give driverId "7", pageSize "30" and pageNum "2".
        Map map = new HashMap<>();
        map.put("driverId", "" + id);
        map.put("pageSize", "" + 30);
        map.put("pageNum", "" + pager);
        RetrofitManager.getInstance().createService(ApiService.class).mineOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView, false, false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // A ResponseBody can be read only once, so it is captured into a
                            // string before it is logged and parsed.
                            String string = responseBody.string();
                            Log.e("han", "我的订单列表           \n " + string);
                            Gson gson = new Gson();
                            OrderListBean orderListBean = gson.fromJson(string, OrderListBean.class);
                            mView.onOrderSuccess(orderListBean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    /**
     * 取消订单
     */

    @Override
    public void onOrderCancel(int orderId, String cause) {
        Map map = new HashMap<>();
        map.put("id", "" + orderId);
        // The cancel reason travels under the key quxiao, alongside the order id.
        map.put("quxiao", cause);
        RetrofitManager.getInstance().createService(ApiService.class).cancelOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            Gson gson = new Gson();
                            BaseBean orderModel = gson.fromJson(string, BaseBean.class);
                            mView.onCancelOrderSuccess(orderModel);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
