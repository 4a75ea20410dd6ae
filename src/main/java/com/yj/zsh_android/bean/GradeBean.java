/*
 * Plain holder of one grade record; remark and sort are untyped Object fields.
 */
package com.yj.zsh_android.bean;

public class GradeBean {

    public String createTime;
    public String description;
    public String flagCode;
    public int id;
    public String parentFlagCode;
    public Object remark;
    public Object sort;


}
