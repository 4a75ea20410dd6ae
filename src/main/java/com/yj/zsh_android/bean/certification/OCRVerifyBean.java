/*
 * Public-field holder for a realName and idCard, plus teacher_certificate_number and number.
 */
package com.yj.zsh_android.bean.certification;

public class OCRVerifyBean {

    //个人认证
    public String realName;
    public String idCard;

//教师认证
    public String teacher_certificate_number;
    public String number;
}
