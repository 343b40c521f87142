/*
 * Stand-in for AMap search's WalkRouteResult: only a type of OnRouteSearchListener (no walking routes are searched).
 */
package com.amap.api.services.route;

public class WalkRouteResult {
}
