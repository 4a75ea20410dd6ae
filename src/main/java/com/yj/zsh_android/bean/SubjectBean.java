/*
 * Public-field holder for one subject: an int id, a flagCode and parentFlagCode, and descriptive
 * strings.
 */
package com.yj.zsh_android.bean;

/**
 * 功能描述:科目的bean
 */
public class SubjectBean {

    public int id;
    public String flagCode;
    public String parentFlagCode;
    public String remark;
    public String description;
    public String sort;
    public String createTime;
}
