package com.yj.zsh_android.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Payment parameters. alipayStr is the Alipay order string; nonceStr holds the WeChat request.
 * openWechatOrAliPay false means no online payment is needed.
 */
public class PayMessageBean {

    private boolean openWechatOrAliPay;
    public String alipayStr;
    public NonceStrBean nonceStr;

    public boolean isOpenWechatOrAliPay() {
        return openWechatOrAliPay;
    }

    public static class NonceStrBean {

        public String appId;
        public String partnerId;
        public String prepayId;
        // "package" is a Java keyword.
        @SerializedName("package")
        public String packageX;
        public String nonceStr;
        public String timeStamp;
        public String sign;
    }
}
