/*
 * Wraps two blocking AMap searches as cold RxJava 1 Observables: reverse geocoding and driving
 * route planning. Each search builds a fresh query and search object inside fromCallable, so
 * nothing runs until subscription, and every subscription repeats the search.
 * subscribeOn(Schedulers.io()) moves that work off the subscribing thread. An exception thrown by
 * a search reaches the subscriber's onError instead of crashing.
 */
package com.lanrario.yidriver.rx;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 高德搜索(驾车路线、逆地理编码)的 Observable。The searches block, so each runs on an IO thread
 * by itself; callers only choose where to observe.
 */
public class RxMapManager {

    private static RxMapManager instance;

    /**
     * Lazy singleton. It is synchronized so that two threads cannot both see null and build two
     * instances. The manager holds no fields, so sharing it carries no state.
     */
    public static synchronized RxMapManager getInstance() {
        if (instance == null) {
            instance = new RxMapManager();
        }
        return instance;
    }

    /**
     * 逆地理编码,附近地点取 200 米内
     */
    public Observable<RegeocodeAddress> getRegeocodeAddressObservable(final Context context, final double latitude, final double longitude) {
        return Observable.fromCallable(new Callable<RegeocodeAddress>() {
            @Override
            public RegeocodeAddress call() throws Exception {
                // 200 is the search radius in metres. GeocodeSearch.AMAP tells the service the
                // point is in AMap coordinates.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, GeocodeSearch.AMAP);
                return new GeocodeSearch(context).getFromLocation(query);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 驾车路线规划
     */
    public Observable<DriveRouteResult> getRouteObservable(final Context context, final LatLonPoint start, final LatLonPoint end) {
        return Observable.fromCallable(new Callable<DriveRouteResult>() {
            @Override
            public DriveRouteResult call() throws Exception {
                // Asks for one route with the default strategy, and with no waypoints, no avoid
                // areas and an empty avoid-road string.
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(start, end),
                        RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "");
                return new RouteSearch(context).calculateDriveRoute(query);
            }
        }).subscribeOn(Schedulers.io());
    }
}
