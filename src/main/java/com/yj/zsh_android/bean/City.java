package com.yj.zsh_android.bean;

import android.text.TextUtils;

/**
 * A city of the picker. The section is the upper-case first letter of the pinyin; the located and
 * hot rows carry their label as pinyin and use it whole as their section.
 */
public class City {

    private String name;
    private String province;
    private String pinyin;
    private String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }

    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        String c = pinyin.substring(0, 1);
        if (c.matches("[a-zA-Z]")) {
            return c.toUpperCase();
        }
        if (c.equals("定") || c.equals("热")) {
            return pinyin;
        }
        return "#";
    }
}
