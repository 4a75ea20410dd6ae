/*
 * Holds a single compensationMoney value as a String, with a plain getter and setter.
 */
package com.yj.zsh_android.bean;

public class ScholarshipBean {
    private String compensationMoney;

    public String getCompensationMoney() {
        return compensationMoney;
    }

    public void setCompensationMoney(String compensationMoney) {
        this.compensationMoney = compensationMoney;
    }
}
