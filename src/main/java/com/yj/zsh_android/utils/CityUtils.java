/*
 * Builds City lists from the city.json asset and filters them by exact match. getAllCitys reads
 * the asset text through KitIOUtil, parses it into AreaBean with fastjson, and maps each data
 * entry to a City, passing the area name as both name and province. searchCity copies out the
 * entries whose pinyin or name equals the key exactly, with no partial or case-insensitive match.
 */
package com.yj.zsh_android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yj.zsh_android.bean.AreaBean;
import com.yj.zsh_android.bean.City;

import java.util.ArrayList;
import java.util.List;

public class CityUtils {


    public static List<City> getAllCitys(Context context) {

        String citys = KitIOUtil.getStringFromAssets(context,"city.json");

        List<City> data = new ArrayList<>();

        AreaBean areaBean = JSON.parseObject(citys, AreaBean.class);

        // areaBean and its data list are dereferenced with no null check, so the parsed asset must
        // contain them.
        for (int i = 0; i < areaBean.data.size(); i++) {
            String name = areaBean.data.get(i).areaName;
            String province = areaBean.data.get(i).areaName;
            String pinyin = areaBean.data.get(i).pingyin;
            // pcode is cast to String, so a value of any other runtime type throws
            // ClassCastException.
            String code = (String) areaBean.data.get(i).pcode;

            City city = new City(name, province, pinyin, code);
            data.add(city);
        }
        return data;
    }

    public static List<City> searchCity(List<City> allCitys,String key) {
        List<City> data = new ArrayList<>();

        for (int i = 0; i < allCitys.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null key matches entries whose
            // pinyin or name is null.
            if (TextUtils.equals(allCitys.get(i).getPinyin(),key) || TextUtils.equals(allCitys.get(i).getName(),key)) {
                String name = allCitys.get(i).getName();
                String province = allCitys.get(i).getName();
                String pinyin = allCitys.get(i).getPinyin();
                String code = allCitys.get(i).getCode();

                // Results are new City objects built from the matched fields rather than the
                // list's own elements.
                City city = new City(name, province, pinyin, code);
                data.add(city);
            }
        }

        return data;
    }
}
