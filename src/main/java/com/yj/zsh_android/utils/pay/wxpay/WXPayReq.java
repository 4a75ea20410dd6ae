/*
 * The Builder fills the order fields of one request. send then registers a one-shot receiver on
 * the activity for the pay-result broadcast and hands the order to the WeChat SDK. The receiver
 * reads the listener only when the result arrives, so a listener set after send still hears the
 * result. When the SDK refuses the request, the receiver is removed at once and the listener is
 * never called.
 */
package com.yj.zsh_android.utils.pay.wxpay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yj.zsh_android.constant.BundleKey;

/**
 * One WeChat Pay order sent through the WeChat SDK. WeChat hands the result to
 * wxapi.WXPayEntryActivity, which broadcasts BundleKey.PAYACTION with the code; it reaches the
 * listener here (0 is paid).
 */
public class WXPayReq {
    public static final String EXTRA_CODE = "code";

    private Activity activity;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private OnWXPayListener listener;

    public void send() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregistering first means the receiver acts at most once, so a later broadcast
                // with the same action does not reach this listener.
                activity.unregisterReceiver(this);
                // A broadcast without the code extra reads as -1 and is reported as a failure.
                int code = intent.getIntExtra(EXTRA_CODE, -1);
                if (listener != null) {
                    if (code == 0) {
                        listener.onPaySuccess(code);
                    } else {
                        listener.onPayFailure(code);
                    }
                }
            }
        };
        // Registered before sendReq, so the receiver is already in place when WeChat answers.
        activity.registerReceiver(receiver, new IntentFilter(BundleKey.PAYACTION));
        // The API object is created with no app id and is then registered with the appId that came
        // with the order.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        if (!api.sendReq(req)) {
            // WeChat never got the order, so no result will come
            activity.unregisterReceiver(receiver);
        }
    }

    /**
     * Returns this so that the call can be chained after create().
     */
    public WXPayReq setOnWXPayListener(OnWXPayListener listener) {
        this.listener = listener;
        return this;
    }

    public static class Builder {
        /**
         * Each Builder fills a single WXPayReq, and create returns that same object, so calling
         * create twice gives one shared request.
         */
        private final WXPayReq req = new WXPayReq();

        /**
         * Required, because send uses this activity both for the receiver and for the SDK.
         */
        public Builder with(Activity activity) {
            req.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            req.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            req.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            req.prepayId = prepayId;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            req.packageValue = packageValue;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            req.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            req.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            req.sign = sign;
            return this;
        }

        public WXPayReq create() {
            return req;
        }
    }

    public interface OnWXPayListener {
        void onPaySuccess(int code);

        void onPayFailure(int code);
    }
}
