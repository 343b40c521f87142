/*
 * Stand-in for AMap search's BusRouteResult: only a type of OnRouteSearchListener (no bus routes are searched).
 */
package com.amap.api.services.route;

public class BusRouteResult {
}
