/*
 * Plain holder of a title and two String key/value pairs, one labelled top and one labelled
 * bottom.
 */
package com.yj.zsh_android.bean;

public class PersonMenuBean {

    public String menuTopKey;
    public String menuTopValue;
    public String menuBottomKey;
    public String menuBottomValue;
    public String title;

}
