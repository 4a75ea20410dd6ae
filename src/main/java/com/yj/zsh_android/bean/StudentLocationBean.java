/*
 * Public-field holder for subject, money, grade and the latRandom and lonRandom strings.
 */
package com.yj.zsh_android.bean;

/**
 * 功能描述:学生定位
 */
public class StudentLocationBean {

    public String subject;
    public int money;
    public String grade;
    public String latRandom;
    public String lonRandom;
}
