/*
 * Turns a map point into a named pick-up or drop-off point, asks the server for a price estimate
 * and creates orders, handing every result to the bound view. The reverse-geocode path runs the
 * observable from RxMapManager, switches to the main thread and wraps the short site name with the
 * original coordinates. The two server calls subscribe on the io scheduler and observe on the main
 * thread. They read the raw response body as a string and parse it with Gson into an entity for
 * the view. Their failures are routed through ApiSubscriber, which is built with the same view.
 */
package com.lanrario.yidriver.map;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.bean.ChoosePointData;
import com.lanrario.yidriver.bean.YuGuPriceEntity;
import com.lanrario.yidriver.http.ApiService;
import com.lanrario.yidriver.http.RetrofitManager;
import com.lanrario.yidriver.map.util.RegeocodeAddressInfoUtils;
import com.lanrario.yidriver.order.bean.OrderEntity;
import com.lanrario.yidriver.rx.ApiSubscriber;
import com.lanrario.yidriver.rx.RxMapManager;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarDriverPresenter extends BasePresenter<ICarDriver.IFastCarView> implements ICarDriver.IFastCarPresenter {

    /**
     * Source retention means the annotation is dropped at compile time; at runtime only the two
     * int constants, 0 and 1, remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
        int REGEOCODE_ADDRESS = 0;
        int SEND_ORDER = 1;
    }

    public CarDriverPresenter(ICarDriver.IFastCarView iFastCarView) {
        super(iFastCarView);
    }

    @Override
    public void getRegeocodeAddress(Context mContext, final LatLng pointLatLng, int type) {
        // The point is split into latitude and longitude for the lookup, while the final
        // pointLatLng is kept so the callback can attach the requested coordinates rather than
        // anything read from the geocoder result.
        RxMapManager.getInstance().getRegeocodeAddressObservable(mContext, pointLatLng.latitude, pointLatLng.longitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegeocodeAddress>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup is only logged, so the view gets no callback and keeps
                        // whatever point it showed before.
                        Log.e("han", "地图地点 onError:" + e.toString());
                    }

                    @Override
                    public void onNext(RegeocodeAddress regeocodeAddress) {
                        // Only the simplified site name is kept from the geocode result; the rest
                        // of the address is not passed on.
                        String address = RegeocodeAddressInfoUtils.getSimpleSitename(regeocodeAddress);
                        ChoosePointData choosePointData = new ChoosePointData(address);
                        choosePointData.setLatLng(pointLatLng);
                        mView.onAddressSuccess(choosePointData);
                    }
                });
    }

    @Override
    public void getYuGuPrice(String startTime, String mileage) {
        // The keys startTime and mileageNum are the field names sent to costPrice, and the values
        // go in unchanged, null included, since HashMap accepts null values.
        Map<String,String> map = new HashMap<>();
        map.put("startTime",startTime);
        map.put("mileageNum", mileage);
        RetrofitManager.getInstance().createService(ApiService.class)
                .costPrice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The whole body is read into memory before parsing; only IOException
                            // is caught here, in which case a short toast is shown and the view
                            // gets no callback.
                            String result = responseBody.string();
                            Gson gson = new Gson();
                            YuGuPriceEntity yuGuPriceEntity = gson.fromJson(result, YuGuPriceEntity.class);
                            mView.onYuGuSuccess(yuGuPriceEntity);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }

    @Override
    public void createOrder(Map<String,String> map) {
        // The map is sent exactly as the caller built it, with no fields added or checked here.
        RetrofitManager.getInstance().createService(ApiService.class)
                .createOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            Gson gson = new Gson();
                            OrderEntity orderEntity = gson.fromJson(result, OrderEntity.class);
                            mView.onOrderStatus(orderEntity);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请求失败");
                        }
                    }
                });
    }
}
