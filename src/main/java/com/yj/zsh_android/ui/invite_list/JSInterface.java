/*
 * Bridges page script to the app: a WebView exposes an instance under a script name, and each
 * @JavascriptInterface method becomes callable from the page. jump opens another web page in the
 * routed /invite/detail activity, and pay parses the payment JSON and forwards it to the host
 * activity. get_user_info returns stored login values to the page, and close ends the host
 * activity. Bridge methods are called off the UI thread, which is why get_user_info hands its read
 * of the page address to the UI thread.
 */
package com.yj.zsh_android.ui.invite_list;

import android.app.Activity;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.yj.zsh_android.bean.PayMessageBean;
import com.yj.zsh_android.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class JSInterface {
    /**
     * The host of the app's own web pages: only its pages, loaded over https, get the user's token.
     */
    private static final String OWN_HOST = "web.example";

    Activity activity;
    WebView webView;

    public JSInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Reads four values from the default SPUtils store; userIdFlag and userId both carry the
     * use_id value. A JSONException keeps whatever keys were already put, and that object is still
     * returned.
     */
    public static String getUserInfoJsonStr() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("authTokenFlag", SPUtils.getInstance().getString("auth_token"));
            jsonObject.put("userIdFlag", SPUtils.getInstance().getString("use_id"));
            jsonObject.put("phoneFlag", SPUtils.getInstance().getString("phone"));
            jsonObject.put("userId", SPUtils.getInstance().getString("use_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @JavascriptInterface
    public void jump(String url) {
        // Each call opens a new routed screen that loads the given url.
        ARouter.getInstance()
                .build("/invite/detail")
                .withString("url", url)
                .navigation();


    }

    @JavascriptInterface
    public void pay(String json) {
        // Only an InviteListActivity host can pay; for any other host the JSON is not parsed.
        if (activity instanceof InviteListActivity) {
            PayMessageBean payMessageBean = GsonUtils.classFromJsonStr(json, PayMessageBean.class);

            InviteListActivity inviteListActivity = (InviteListActivity) activity;
            // alipayStr takes priority when both are present. With neither present, nothing
            // happens.
            if (payMessageBean.alipayStr != null) {
                inviteListActivity.ALIPay(payMessageBean);

            } else if (payMessageBean.nonceStr != null) {
                inviteListActivity.WXPay(payMessageBean);
            }


        }
    }


    @JavascriptInterface
    public String get_user_info() {
        // The page's address is read on the UI thread, as WebView requires; other hosts and
        // cleartext pages get nothing.
        FutureTask<String> pageUrl = new FutureTask<>(webView::getUrl);
        // get() below blocks this bridge thread until the UI thread has run the task.
        activity.runOnUiThread(pageUrl);
        try {
            // A null address becomes the string null, which parses with no scheme and so returns
            // {}. An http page on OWN_HOST also gets {}.
            Uri page = Uri.parse(String.valueOf(pageUrl.get()));
            return "https".equals(page.getScheme()) && OWN_HOST.equals(page.getHost()) ? getUserInfoJsonStr() : "{}";
        } catch (InterruptedException | ExecutionException e) {
            return "{}";
        }
    }


    @JavascriptInterface
    public void close() {
        // Ends whichever activity hosts the WebView.
        activity.finish();
    }
}
