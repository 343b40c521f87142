package com.amap.api.services.route;

/**
 * Stand-in for AMap search's BusRouteResult: only a type of OnRouteSearchListener (no bus routes are searched).
 */
public class BusRouteResult {
}
