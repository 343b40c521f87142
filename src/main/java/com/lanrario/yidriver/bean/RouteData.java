package com.lanrario.yidriver.bean;

import com.amap.api.services.route.DriveRouteResult;

/**
 * One searched driving route with the code the caller gave it.
 */
public class RouteData {

    private DriveRouteResult driveRouteResult;
    private int routeCode;

    public static RouteData createRouteData(DriveRouteResult result, int routeCode) {
        RouteData data = new RouteData();
        data.driveRouteResult = result;
        data.routeCode = routeCode;
        return data;
    }

    public DriveRouteResult getDriveRouteResult() {
        return driveRouteResult;
    }
}
