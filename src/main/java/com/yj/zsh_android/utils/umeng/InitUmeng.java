/*
 * Initializes the Umeng SDK as a phone app on channel jxj and registers the WeChat app id and
 * secret used for sharing and login.
 */
package com.yj.zsh_android.utils.umeng;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class InitUmeng {
    public static void init(Context context){
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "jxj", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
    }
}
