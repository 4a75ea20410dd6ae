/*
 * Holds the text resources returned by queryOtherResource (api/other/resource/all): two order
 * tips, an about text and several agreement texts, each a plain String with a getter and setter.
 * Nothing is validated or given a default, so any value the response lacks stays null and callers
 * must handle that.
 */
package com.yj.zsh_android.bean.set;

/**
 * Getters return the stored reference as is, and setters replace it without checks, so passing
 * null to a setter clears that value.
 */
public class OtherResourceBean {
    private String orderWaitConfirmTip;//待确认订单提示
    private String orderCancelTip;//取消订单提示
    private String platformProtocol;//平台协议
    private String aboutZSH;//关于应时汇
    private String appUseProtocol;//APP使用协议
    private String privacyProtocol;//APP隐私协议
    private String registerProtocol;//APP注册协议
    private String userInviteProtocol;//APP学生领取协议
    private String payProtocol;//信息费支付协议

    public String getOrderWaitConfirmTip() {
        return orderWaitConfirmTip;
    }

    public void setOrderWaitConfirmTip(String orderWaitConfirmTip) {
        this.orderWaitConfirmTip = orderWaitConfirmTip;
    }

    public String getOrderCancelTip() {
        return orderCancelTip;
    }

    public void setOrderCancelTip(String orderCancelTip) {
        this.orderCancelTip = orderCancelTip;
    }

    public String getPlatformProtocol() {
        return platformProtocol;
    }

    public void setPlatformProtocol(String platformProtocol) {
        this.platformProtocol = platformProtocol;
    }

    public String getAboutZSH() {
        return aboutZSH;
    }

    public void setAboutZSH(String aboutZSH) {
        this.aboutZSH = aboutZSH;
    }

    public String getAppUseProtocol() {
        return appUseProtocol;
    }

    public void setAppUseProtocol(String appUseProtocol) {
        this.appUseProtocol = appUseProtocol;
    }

    public String getPrivacyProtocol() {
        return privacyProtocol;
    }

    public void setPrivacyProtocol(String privacyProtocol) {
        this.privacyProtocol = privacyProtocol;
    }

    public String getRegisterProtocol() {
        return registerProtocol;
    }

    public void setRegisterProtocol(String registerProtocol) {
        this.registerProtocol = registerProtocol;
    }

    public String getUserInviteProtocol() {
        return userInviteProtocol;
    }

    public void setUserInviteProtocol(String userInviteProtocol) {
        this.userInviteProtocol = userInviteProtocol;
    }

    public String getPayProtocol() {
        return payProtocol;
    }

    public void setPayProtocol(String payProtocol) {
        this.payProtocol = payProtocol;
    }
}
