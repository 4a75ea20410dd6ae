/*
 * Public-field holder pairing a money string with a scholarshipPrice string.
 */
package com.yj.zsh_android.bean;

public class UserJxjBean {

    public String money;
    public String scholarshipPrice;
}
