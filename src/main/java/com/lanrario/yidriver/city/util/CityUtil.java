/*
 * Reads the city file from assets on every call and builds CityModel lists from it.
 * getGroupCityList sorts all cities by letter and puts the hot cities in front, while
 * getLocationCityModel scans for one code. hotCities is static and shared by all callers, and it
 * must be set before getGroupCityList for the hot cities to appear.
 */
package com.lanrario.yidriver.city.util;

import android.content.Context;

import com.lanrario.yidriver.city.bean.CityModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 城市列表:读取 assets/cities.txt,每行"城市名,首字母,高德城市编码"。
 */
public class CityUtil {

    private static List<CityModel> hotCities;

    /**
     * 热门城市,放在列表最前面(null 表示没有)
     */
    public static void setHotCities(List<CityModel> cities) {
        hotCities = cities;
    }

    /**
     * 全部城市,按首字母排好序
     */
    public static ArrayList<CityModel> getGroupCityList(Context context) {
        // The file is read anew on each call, so every call returns a fresh list that the caller
        // may change.
        ArrayList<CityModel> list = readCities(context);
        // Stable sort, so the file's order is kept inside each letter.
        Collections.sort(list, new Comparator<CityModel>() {
            @Override
            public int compare(CityModel o1, CityModel o2) {
                return o1.getTag().compareTo(o2.getTag());
            }
        });
        if (hotCities != null) {
            // Inserted at index 0 after sorting, so the hot cities keep their given order ahead of
            // the sorted ones.
            list.addAll(0, hotCities);
        }
        return list;
    }

    /**
     * 按高德城市编码找城市,找不到返回 null
     */
    public static CityModel getLocationCityModel(Context context, String cityCode) {
        for (CityModel cityModel : readCities(context)) {
            if (cityModel.getCityCode().equals(cityCode)) {
                return cityModel;
            }
        }
        return null;
    }

    private static ArrayList<CityModel> readCities(Context context) {
        ArrayList<CityModel> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("cities.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] split = line.split(",");
                // Each line that is not skipped needs at least three fields; the constructor's
                // argument order puts split[2] in cityCode and split[1] in tag.
                list.add(new CityModel(split[0], split[2], split[1]));
            }
        } catch (IOException e) {
            // On a read error, the cities read so far are returned, possibly none.
            e.printStackTrace();
        }
        return list;
    }
}
