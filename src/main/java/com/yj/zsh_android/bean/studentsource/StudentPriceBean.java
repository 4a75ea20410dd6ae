/*
 * Pairs two amounts, money and scholarshipPrice, kept as unparsed strings.
 */
package com.yj.zsh_android.bean.studentsource;

public class StudentPriceBean {
    public String money;
    public String scholarshipPrice;
}
