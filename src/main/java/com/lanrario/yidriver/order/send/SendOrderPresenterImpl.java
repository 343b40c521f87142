/*
 * Carries out the single-order requests for the order screen. The network methods share one
 * pattern: take or build a parameter map, call the Retrofit ApiService on the io scheduler,
 * observe on the main thread, read the body once as a string, parse it with Gson and pass the bean
 * to the matching SendOrderView callback. An IOException while reading shows a short toast and
 * skips the callback. Route drawing instead goes through RxMapManager, which computes the driving
 * route on a new thread; the result is wrapped as a one-item RouteData list and reported to the
 * view as success or failure.
 */
package com.lanrario.yidriver.order.send;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.RouteData;
import com.lanrario.yidriver.bean.WaitTimeBean;
import com.lanrario.yidriver.bean.YuGuPriceEntity;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.order.bean.OrderDetailsEntity;
import com.lanrario.yidriver.rx.ApiSubscriber;
import com.lanrario.yidriver.rx.MapSubscriber;
import com.lanrario.yidriver.rx.RxMapManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SendOrderPresenterImpl extends BasePresenter<ISendOrder.SendOrderView> implements ISendOrder.SendOrderPresenter {

    public SendOrderPresenterImpl(ISendOrder.SendOrderView view) {
        super(view);
    }
    /**
     * 查询订单
     */
    @Override
    public void onQueryOrder(int orderId) {
        // The order id goes in directly as an int with no map, and the parsed OrderDetailsEntity
        // goes to onOrderDetailsSuccess.
        RetrofitManager.getInstance().createService(ApiService.class).queryOrderDetails(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView,false,false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            Gson gson = new Gson();
                            OrderDetailsEntity orderModel = gson.fromJson(string, OrderDetailsEntity.class);
                            mView.onOrderDetailsSuccess(orderModel);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
    /**
     * 修改订单状态
     */

    @Override
    public void changeOrderStatus(Map<String, String> map) {
        // The caller's map is sent unchanged, so the caller must supply every field the status
        // change needs; the reply is parsed as a generic BaseBean.
        RetrofitManager.getInstance().createService(ApiService.class).changeOrderStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            Log.e("han","修改订单状态 数据==="+string);
                            Gson gson = new Gson();
                            BaseBean orderModel = gson.fromJson(string, BaseBean.class);
                            mView.onOrderStatusSuccess(orderModel);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    @Override
    public void drawSingleRoute(Context context, LatLonPoint start, LatLonPoint end, boolean showDialog) {
        // Route code 1 is stored in the RouteData built by getOneRouteObservable. subscribeOn is
        // already applied there, so only the main-thread switch is added here.
        this.getOneRouteObservable(context, start, end,1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MapSubscriber<List<RouteData>>(this.mView, 0, showDialog) {
                    // data always holds exactly one RouteData, because getOneRouteObservable adds
                    // a single element.
                    public void onNext(List<RouteData> data) {
                        mView.onDrawRouteSuccess(data);
                    }

                    // super.onError runs first, so MapSubscriber's own error handling finishes
                    // before the view is told that the route failed.
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onDrawRouteFailed(e);
                    }
                });
    }

    @Override
    public void drawSingleRoute(Context context, LatLng start, LatLng end, boolean showDialog) {
        // Converts each LatLng to a LatLonPoint, latitude first and then longitude, and delegates
        // to the other overload so both share one route pipeline. For example, LatLng(39.9, 116.4)
        // becomes LatLonPoint(39.9, 116.4).
        this.drawSingleRoute(context, new LatLonPoint(start.latitude, start.longitude), new LatLonPoint(end.latitude, end.longitude), showDialog);
    }
    /**
     * 等待时长
     */
    @Override
    public void waitTime() {
        // This method sends no parameters, and the reply is parsed as a WaitTimeBean for
        // onWaitTimeSuccess.
        RetrofitManager.getInstance().createService(ApiService.class).waitTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            Gson gson = new Gson();
                            WaitTimeBean orderModel = gson.fromJson(string, WaitTimeBean.class);
                            mView.onWaitTimeSuccess(orderModel);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
    /**
     * 编辑订单
     *
     */

    @Override
    public void editOrderPlace(Map<String, String> map) {
        // The reply is parsed as a full OrderDetailsEntity, so the view gets the updated order and
        // not just a status.
        RetrofitManager.getInstance().createService(ApiService.class).editOrderPlace(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView,false,false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            Gson gson = new Gson();
                            OrderDetailsEntity orderModel = gson.fromJson(string, OrderDetailsEntity.class);
                            mView.onEditOrderSuccess(orderModel);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    /**
     * 查询距离  后台计算
     * @param map
     */

    @Override
    public void chaDistance(Map<String, String> map) {
        // Calls the gaodeDistance endpoint with the caller's map, so this distance comes from the
        // backend rather than from the on-device route search used by drawSingleRoute; the result
        // arrives as a BaseBean.
        RetrofitManager.getInstance().createService(ApiService.class).gaodeDistance(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView,false,false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            Log.e("-han","后台查询距离 >>>"+string);
                            Gson gson = new Gson();
                            BaseBean orderModel = gson.fromJson(string, BaseBean.class);
                            mView.onChaDistanceSuccess(orderModel);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    @Override
    public void getYuGuPrice(String startTime, String mileageNum) {
        // Both arguments are sent as given under startTime and mileageNum, so the caller does the
        // formatting; for example, a mileage string of "12.5" is passed as "12.5".
        Map<String, String> map = new HashMap<>();
        map.put("startTime",startTime);
        map.put("mileageNum",mileageNum);
        RetrofitManager.getInstance().createService(ApiService.class).costPrice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView,false,false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            Gson gson = new Gson();
                            YuGuPriceEntity orderModel = gson.fromJson(string, YuGuPriceEntity.class);
                            mView.onYuGuSuccess(orderModel);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    /**
     * Builds the driving-route stream for drawSingleRoute. RxMapManager supplies a
     * DriveRouteResult, which is wrapped with routeCode into a single-element list.
     * subscribeOn(newThread) moves the route search off the caller's thread, and each
     * drawSingleRoute call creates its own stream.
     */
    private Observable<List<RouteData>> getOneRouteObservable(Context context, LatLonPoint start, LatLonPoint end, final int routeCode) {
        return RxMapManager.getInstance().getRouteObservable(context, start, end).map(new Func1<DriveRouteResult, List<RouteData>>() {
            public List<RouteData> call(DriveRouteResult result) {
                // A list is returned even for one route, so the result matches the List<RouteData>
                // shape of onDrawRouteSuccess.
                List<RouteData> list = new ArrayList();
                list.add(RouteData.createRouteData(result, routeCode));
                return list;
            }
        }).subscribeOn(Schedulers.newThread());
    }

}
