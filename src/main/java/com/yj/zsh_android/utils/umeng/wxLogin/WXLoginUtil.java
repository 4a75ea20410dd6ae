/*
 * Asks UMShareAPI.getPlatformInfo for the WeChat user's data and passes it to an
 * OnWXLoginListener: the info map on completion, the throwable's message on error. onStart and
 * onCancel do nothing, so a cancelled login calls neither listener method.
 */
package com.yj.zsh_android.utils.umeng.wxLogin;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WXLoginUtil {
    public static void getWXData(Activity activity, final OnWXLoginListener onWXLoginListener){
        UMShareAPI.get(activity).getPlatformInfo(activity,SHARE_MEDIA.WEIXIN,new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                onWXLoginListener.onWXSuccess(map);

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                // getMessage may return null, and that null is passed on as msg.
                onWXLoginListener.onError(throwable.getMessage());

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }


    public static interface OnWXLoginListener {
        void onWXSuccess(Map<String,String> map);
        void onError(String msg);
    }

}
