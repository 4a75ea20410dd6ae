/*
 * Lazily creates one shared instance under a lock and passes each WXPayReq to its own send method;
 * it keeps no state of its own.
 */
package com.yj.zsh_android.utils.pay.wxpay;

public class WXPayApi {
    private static WXPayApi mInstance;
    public final static Object mLock = new Object();

    public static WXPayApi getInstance() {
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new WXPayApi();
                }
            }
        }
        return mInstance;
    }

    public void sendPayReq(WXPayReq req){
        req.send();
    }

}
