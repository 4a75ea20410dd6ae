/*
 * Runs an Alipay payment off the calling thread and reports the result through a listener. send
 * reads the order info from the config, calls PayTask.payV2 on a new thread, and posts the result
 * map to mHandler. mHandler turns resultStatus into a success, confirming or failure callback.
 * Build the request with Builder so config and activity are set before send. The listener is
 * static, so the last one set is shared by every instance; WeakHandle repeats the same status
 * dispatch.
 */
package com.yj.zsh_android.utils.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AliPayReq {
    /**
     * Message code the pay thread uses to hand the result map to the handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private AliPayApi.Config config;
    private Activity activity;
    /**
     * Static, so setting it through any instance replaces it for all instances and for WeakHandle.
     */
    private static OnAliPayListener listener;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the request, so
     * handleMessage runs there rather than on the pay thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The map is the one payV2 returned in send; each value is read by key and may
                    // be null.
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    String resultInfo = result.get("resultInfo");
                    String memo = result.get("memo");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Every branch checks the listener for null, since none may have been set;
                        // status 9000 passes resultInfo to onPaySuccess.
                        if (listener!=null){
                            listener.onPaySuccess(resultInfo);
                        }

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status 8000 is reported through onPayConfirming with resultInfo.
                        if (listener!=null) {
                            listener.onPayConfirming(resultInfo);
                        }
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        if (listener!=null) {
                            // For status 4000 the failure callback gets memo rather than
                            // resultInfo.
                            listener.onPayFailure(memo);
                        }
                    } else{
                        // 其他值判断为支付失败
                        if (listener!=null) {
                            // Any other status, including a missing one (TextUtils.equals is false
                            // for null), reports resultInfo as a failure.
                            listener.onPayFailure(resultInfo);
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Replaces whatever config the Builder set, then starts the payment.
     */
    public void sendWithConfig(AliPayApi.Config config) {
        this.config = config;
        send();
    }

    public void send() {
        // Read on the caller's thread before the pay thread starts; with no config applied this
        // throws NullPointerException.
        final String orderInfo = config.getOrderInfo();   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask uses the activity set by the Builder, and payV2 runs on its own thread
                // because it waits for the payment result.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting to mHandler moves the result back to the handler's thread before any
                // listener call.
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Writes the static field, so the listener applies to every AliPayReq; returns this so it can
     * follow create().
     */
    public AliPayReq setOnAliPayListener(OnAliPayListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Collects activity and config; create copies both into a new request, but the listener is set
     * afterward with setOnAliPayListener.
     */
    public static class Builder {
        private AliPayApi.Config config;
        private Activity activity;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder apply(AliPayApi.Config config) {
            this.config = config;
            return this;
        }

        public AliPayReq create() {
            AliPayReq req = new AliPayReq();
            req.config = this.config;
            req.activity = this.activity;
            return req;
        }
    }

    /**
     * Called on the handler's thread with resultInfo, or with memo for status 4000.
     */
    public interface OnAliPayListener {
        /**
         * 支付过程中的各种状态
         */
        void onPaySuccess(String result);

        void onPayConfirming(String result);

        void onPayFailure(String result);

    }

    /**
     * Static, and holds the activity only through a WeakReference, so a queued message does not
     * keep the activity reachable; its callbacks still go to the shared static listener.
     */
    private static class WeakHandle extends Handler {

        private WeakReference<Activity> weakReference;

        public WeakHandle(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    String resultInfo = result.get("resultInfo");
                    String memo = result.get("memo");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Same mapping as mHandler: 9000 success, 8000 confirming, 4000 failure
                        // with memo, any other status failure with resultInfo.
                        if (listener != null) {
                            listener.onPaySuccess(resultInfo);
                        }

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        if (listener != null) {
                            listener.onPayConfirming(resultInfo);
                        }
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        if (listener != null) {
                            listener.onPayFailure(memo);
                        }
                    } else {
                        // 其他值判断为支付失败
                        if (listener != null) {
                            listener.onPayFailure(resultInfo);
                        }
                    }
                    break;
                }
            }
        }
    }
}
