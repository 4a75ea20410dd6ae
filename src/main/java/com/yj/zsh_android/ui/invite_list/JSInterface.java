package com.yj.zsh_android.ui.invite_list;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.yj.zsh_android.bean.PayMessageBean;
import com.yj.zsh_android.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSInterface {

    Activity activity;

    public JSInterface(Activity activity) {
        this.activity = activity;
    }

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
        ARouter.getInstance()
                .build("/invite/detail")
                .withString("url", url)
                .navigation();


    }

    @JavascriptInterface
    public void pay(String json) {
        if (activity instanceof InviteListActivity) {
            PayMessageBean payMessageBean = GsonUtils.classFromJsonStr(json, PayMessageBean.class);

            InviteListActivity inviteListActivity = (InviteListActivity) activity;
            if (payMessageBean.alipayStr != null) {
                inviteListActivity.ALIPay(payMessageBean);

            } else if (payMessageBean.nonceStr != null) {
                inviteListActivity.WXPay(payMessageBean);
            }


        }
    }


    @JavascriptInterface
    public String get_user_info() {
        return getUserInfoJsonStr();
    }


    @JavascriptInterface
    public void close() {
        activity.finish();
    }
}
