/*
 * Shows a driving route between two points passed in the intent, with the destination's name and
 * detail text above the map. initViews reads the 'start', 'end', 'addr' and 'addr1' extras.
 * initMapLoad builds the overlay helpers, draws the endpoints, frames the camera and asks the
 * presenter for a route. onDrawRouteSuccess then draws the first path and shows its duration and
 * distance. The camera is framed again whenever the overlay reports a successful driver route. Of
 * the presenter callbacks, only onDrawRouteSuccess has a body.
 */
package com.lanrario.yidriver.addr;

import android.graphics.Rect;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.RouteData;
import com.lanrario.yidriver.bean.WaitTimeBean;
import com.lanrario.yidriver.bean.YuGuPriceEntity;
import com.lanrario.yidriver.map.base.BaseMapActivity;
import com.lanrario.yidriver.map.base.CarMoveOnPathPlaningView;
import com.lanrario.yidriver.map.util.DistanceUtils;
import com.lanrario.yidriver.map.util.TimeDisUtils;
import com.lanrario.yidriver.map.view.CarOnPathMapOverView;
import com.lanrario.yidriver.map.view.MapPolylineView;
import com.lanrario.yidriver.order.bean.OrderDetailsEntity;
import com.lanrario.yidriver.order.send.ISendOrder;
import com.lanrario.yidriver.order.send.SendOrderPresenterImpl;

import java.util.List;

public class SeeUserMapActivity extends BaseMapActivity<SendOrderPresenterImpl> implements ISendOrder.SendOrderView {

    @BindView(R.id.textureMapView)
    TextureMapView textureMapView;
    @BindView(R.id.tv_end_place)
    TextView tvEndPlace;
    @BindView(R.id.tv_end_place_details)
    TextView tvEndPlaceDetails;
    @BindView(R.id.distance_tv)
    TextView tvDistance;
    @BindView(R.id.minute_tv)
    TextView tvMinute;
    @BindView(R.id.ll_top_container)
    LinearLayout llTop;
    CarOnPathMapOverView carOnPathMapOverView;
    MapPolylineView mapPolylineView;
    LatLng startLatLng;
    LatLng endLatLng;

    @Override
    protected TextureMapView getTextureMapView() {
        return textureMapView;
    }

    @Override
    protected void initMapLoad() {
        // createMap has to run before drawEnd and the camera move, because both use
        // carOnPathMapOverView, which stays null until createMap builds it.
        setMapUiSetting();
        createMap();
        carOnPathMapOverView.drawEnd(startLatLng,endLatLng,"");
        moveByCarMoveOnPathPlaningView();
        mPresenter.drawSingleRoute(this,startLatLng,endLatLng,false);
    }

    private void createMap() {
        // The helpers are built only once, on the application context, so a repeated initMapLoad
        // reuses them. The listener, by contrast, is set again on each call.
        if (carOnPathMapOverView == null) {
            carOnPathMapOverView = new CarOnPathMapOverView(this.getApplicationContext(), getaMap());
        }
        if (mapPolylineView == null) {
            mapPolylineView = new MapPolylineView(this.getApplicationContext(), getaMap());
        }
        // Each successful driver route frames the camera again, so the view follows the route the
        // overlay drew last.
        carOnPathMapOverView.setListener(new CarOnPathMapOverView.OnListener() {
            @Override
            public void onDriverRouteSuccess() {
                moveByCarMoveOnPathPlaningView();
            }
        });
    }
    private void moveByCarMoveOnPathPlaningView(){
        // The car position is read now, but the camera move is posted to llTop so that it runs
        // after layout, when llTop.getHeight() has its real value.
        final CarMoveOnPathPlaningView carMoveOnPathPlaningView = carOnPathMapOverView.getCarMoveOnPathPlaningView();
        final LatLng carLatLng = carMoveOnPathPlaningView.getCarMoveMarkerView().getPosition();
        llTop.post(new Runnable() {
            @Override
            public void run() {
                // Top value equals the bar's height plus the helper's bottom padding; for example,
                // a 200 px bar and 30 px padding give 230.
                int topHeight = llTop.getHeight() + carMoveOnPathPlaningView.getCameraPaddingBottom();
                // The Rect holds left = helper's left padding + 50, top = the value above, right =
                // helper's right padding + 50, and bottom = a fixed 50. moveToCamera receives it
                // together with the car and end positions.
                Rect rect = new Rect(carMoveOnPathPlaningView.getCameraPaddingLeft()+50,topHeight,carMoveOnPathPlaningView.getCameraPaddingRight()+50,50);
                moveToCamera(carLatLng,carMoveOnPathPlaningView.getEndLatlng(),rect);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_see_user_map;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected SendOrderPresenterImpl createPresenter() {
        return new SendOrderPresenterImpl(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // If 'start' or 'end' is missing, the point is null, and it is passed on unchecked to the
        // map drawing and the route request.
        startLatLng = getIntent().getParcelableExtra("start");
        endLatLng = getIntent().getParcelableExtra("end");
        String addr = getIntent().getStringExtra("addr");
        String addr1 = getIntent().getStringExtra("addr1");
        tvEndPlace.setText(addr);
        tvEndPlaceDetails.setText(addr1);

    }

    @Override
    public void onDrawRouteSuccess(List<RouteData> paths) {
        // Only the first RouteData and its first DrivePath are used. A null or empty list at any
        // level leaves the previous line and texts unchanged.
        if (paths != null) {
            if (paths.size() > 0) {
                DriveRouteResult result = paths.get(0).getDriveRouteResult();
                if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                    DrivePath drivePath = result.getPaths().get(0);
                    // The old line is removed before the new one is added, so repeated results
                    // show a single route.
                    mapPolylineView.removeLine();
                    mapPolylineView.addLine(drivePath);
                    // 获取行驶时间
                    int dis = (int) drivePath.getDuration();
                    // The path's duration is narrowed to int and formatted by TimeDisUtils. The
                    // same int variable is then reused for the distance.
                    String des = TimeDisUtils.secToTime(dis);
                    tvMinute.setText("预计 " + des);
                    // 获取行驶距离
                    dis = (int) drivePath.getDistance();
                    // The distance is a float, so the int cast drops its fraction before
                    // DistanceUtils formats it; for example, 1234.8 becomes 1234.
                    String distance = DistanceUtils.getDistance(dis);
                    tvDistance.setText("共 " + distance);
                }
            }
        }
    }

    @Override
    public void onDrawRouteFailed(Throwable throwable) {

    }

    @Override
    public void onChaDistanceSuccess(BaseBean baseBean) {

    }

    @Override
    public void onOrderDetailsSuccess(OrderDetailsEntity data) {

    }

    @Override
    public void onEditOrderSuccess(OrderDetailsEntity data) {

    }

    @Override
    public void onWaitTimeSuccess(WaitTimeBean data) {

    }

    @Override
    public void onYuGuSuccess(YuGuPriceEntity baseBean) {

    }

    @Override
    public void onOrderStatusSuccess(BaseBean baseBean) {

    }

    @Override
    public void onError(int code) {

    }

    @OnClick(R.id.back_iv)
    public void onClick() {
        // Back closes the screen without setting a result.
        finish();
    }
}
