package com.yj.zsh_android.bean;

public class LocatedCity extends City {
    public LocatedCity(String province, String city, String area) {
        // The third City argument is always this fixed literal, so every LocatedCity carries the
        // same value there.
        super(province, city, "定位城市", area);
    }
}
