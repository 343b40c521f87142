package com.lanrario.yidriver.city.bean;

/**
 * A city of the picker; tag is the index letter it is grouped under (e.g. "H" for 杭州市).
 */
public class CityModel {

    private String city;
    private String cityCode;
    private String tag;

    public CityModel(String city, String cityCode, String tag) {
        this.city = city;
        this.cityCode = cityCode;
        this.tag = tag;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getTag() {
        return tag;
    }
}
