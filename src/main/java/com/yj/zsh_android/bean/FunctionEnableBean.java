/*
 * Mutable holder of two int flags, receiptQrcode and wechatRegister, behind plain getters and
 * setters; both read 0 until set.
 */
package com.yj.zsh_android.bean;

public class FunctionEnableBean {

    private int receiptQrcode;
    private int wechatRegister;

    public int getReceiptQrcode() {
        return receiptQrcode;
    }

    public void setReceiptQrcode(int receiptQrcode) {
        this.receiptQrcode = receiptQrcode;
    }

    public int getWechatRegister() {
        return wechatRegister;
    }

    public void setWechatRegister(int wechatRegister) {
        this.wechatRegister = wechatRegister;
    }
}
