/*
 * Picks a display name from a reverse-geocoding result. It returns the title of the first POI in
 * the list when the list is non-empty, and otherwise the formatted full address.
 */
package com.lanrario.yidriver.map.util;

import com.amap.api.services.geocoder.RegeocodeAddress;

/**
 * 逆地理编码结果的显示名称
 */
public class RegeocodeAddressInfoUtils {

    /**
     * 最近的地点名,附近没有地点时用完整地址
     */
    public static String getSimpleSitename(RegeocodeAddress address) {
        if (address.getPois() != null && !address.getPois().isEmpty()) {
            return address.getPois().get(0).getTitle();
        }
        return address.getFormatAddress();
    }
}
