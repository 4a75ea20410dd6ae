package com.yj.zsh_android.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login and link sharing through the WeChat SDK. The login's auth code comes back to
 * wxapi.WXEntryActivity.
 */
public class WxShareAndLoginUtils {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final int WECHAT_FRIEND = SendMessageToWX.Req.WXSceneSession;
    public static final int WECHAT_MOMENT = SendMessageToWX.Req.WXSceneTimeline;

    private static IWXAPI getApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        return api;
    }

    public static void WxLogin(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "zsh_login";
        getApi(context).sendReq(req);
    }

    /**
     * Shares a link to WeChat friends (WECHAT_FRIEND) or moments (WECHAT_MOMENT). The icon is an
     * address that WeChat's card does not load, so no thumbnail is sent.
     */
    public static void WxUrlShare(Context context, String url, String title, String description, String icon, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        getApi(context).sendReq(req);
    }
}
