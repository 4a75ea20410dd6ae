/*
 * Public-field holder for a WeChat login reply: profile fields, userId, register, authToken,
 * openId, unionId, phone and city.
 */
package com.yj.zsh_android.bean;

/**
 * 功能描述:微信登录返回的bean
 */
public class WXDataBean {
    public String nickName;
    public String avatarUrl;
    public int gender;
    public int userId;
    public int register;
    public String authToken;
    public String msg;
    public String openId;
    public String phone;
    public String wxCity;
    public String unionId;
}
