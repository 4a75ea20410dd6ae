/*
 * Plain holder of login response fields; success and showWarn are Strings, not booleans.
 */
package com.yj.zsh_android.bean;

public class LoginBean {

    public String success;
    public String msg;
    public String phone;
    public String authToken;
    public int userId;
    public String showWarn;



}
