/*
 * City subclass that always passes a fixed label, different from HotCity's, as City's third
 * constructor argument.
 */
package com.yj.zsh_android.bean;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
