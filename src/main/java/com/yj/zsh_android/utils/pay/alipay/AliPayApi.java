/*
 * Keeps one lazily created shared instance that passes payment requests on to AliPayReq and stores
 * a Config whose only value is the order info string. getInstance uses double-checked locking on a
 * private lock with a volatile field, so first calls made at the same time still create one
 * instance.
 */
package com.yj.zsh_android.utils.pay.alipay;

public class AliPayApi {
    private Config config;
    private volatile static AliPayApi mInstance;
    private final static Object mLock = new Object();

    public static AliPayApi getInstance() {
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new AliPayApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * Stores the config and returns this for chaining, replacing any config set earlier.
     */
    public AliPayApi apply(Config config){
        this.config=config;
        return this;
    }

    public void sendPayReq(AliPayReq req){
        req.send();
    }

    public static class Config {
        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        public static class Builder {
            private String orderInfo;

            public Builder setOrderInfo(String orderInfo) {
                this.orderInfo = orderInfo;
                return this;
            }

            /**
             * Copies the builder's order info into a new Config; null is copied as is.
             */
            public Config create() {
                Config config = new Config();
                config.orderInfo = orderInfo;
                return config;
            }


        }
    }
}
