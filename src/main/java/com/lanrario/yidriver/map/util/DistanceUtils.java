/*
 * Formats metres: whole metres below 1000, and kilometres with one decimal from 1000 up, so
 * exactly 1000 gives 1.0公里.
 */
package com.lanrario.yidriver.map.util;

/**
 * 距离显示
 */
public class DistanceUtils {

    /**
     * 850 → "850米",2500 → "2.5公里"
     */
    public static String getDistance(int meters) {
        if (meters < 1000) {
            return meters + "米";
        }
        return String.format("%.1f公里", meters / 1000.0);
    }
}
