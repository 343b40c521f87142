package com.lanrario.yidriver.city.helper;

import com.lanrario.yidriver.city.bean.CityModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Index bar data: sorts cities by their initial and lists the initials in use.
 */
public class GaoDeCityIndexBarDataHelper {

    public void sortSourceDatas(List<CityModel> datas) {
        Collections.sort(datas, new Comparator<CityModel>() {
            @Override
            public int compare(CityModel o1, CityModel o2) {
                return o1.getTag().compareTo(o2.getTag());
            }
        });
    }

    /**
     * Adds each initial of the sorted list once, in list order.
     */
    public void getSortedIndexDatas(List<CityModel> datas, List<String> indexDatas) {
        for (CityModel cityModel : datas) {
            if (!indexDatas.contains(cityModel.getTag())) {
                indexDatas.add(cityModel.getTag());
            }
        }
    }
}
