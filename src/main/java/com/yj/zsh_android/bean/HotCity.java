/*
 * City subclass that always passes a fixed label string as City's third constructor argument.
 */
package com.yj.zsh_android.bean;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}
