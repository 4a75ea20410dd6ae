/*
 * Shows a web page given by the url intent extra, routed as /invite/detail, and lets script on
 * that page start a payment through JSInterface. extra() sets up the page and a JavaScript bridge
 * named androidCallback. It then swaps the loading view for the content view after a fixed two
 * seconds, whatever the load status. WXPay and ALIPay build a payment request from the parsed
 * PayMessageBean. A successful payment opens the main screen with main_select set to 2 and closes
 * this one.
 */
package com.yj.zsh_android.ui.invite_list;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseWebViewActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.PayMessageBean;
import com.yj.zsh_android.utils.MLog;
import com.yj.zsh_android.utils.pay.alipay.AliPayApi;
import com.yj.zsh_android.utils.pay.alipay.AliPayReq;
import com.yj.zsh_android.utils.pay.wxpay.WXPayReq;

@Layout(R.layout.activity_base_webview)
@Route(path = "/invite/detail")
public class InviteListActivity extends BaseWebViewActivity {


    @Override
    public void extra() {
        getmToolbar().setVisibility(View.GONE);
        getmToolbar().setBackgroundColor(getResources().getColor(R.color.color_4491f3));
        // url is set from the extra before the page load below.
        url = getIntent().getStringExtra("url");
        MLog.i("url", url);
        loadLoadingView();
        // The bridge is added before loadUrl so that the first page loaded can already call
        // androidCallback.
        web_view.addJavascriptInterface(new JSInterface(this, web_view), "androidCallback");

        web_view.loadUrl(getUrl());

        // The content view appears after 2000 ms on a timer, not on a page-finished callback, so a
        // slow page may still be loading when it is shown.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                loadContentView();
            }
        }, 2000);
    }



    //微信支付
    public void WXPay(final PayMessageBean bean) {
        // Every field comes from bean.nonceStr, so this path needs that nested object.
        // JSInterface.pay only calls it when the object is present.
        final WXPayReq wxPayReq = new WXPayReq.Builder().with(this)
                .setAppId(bean.nonceStr.appId) // 微信分配的appID
                .setPartnerId(bean.nonceStr.partnerId) // 商家向财付通申请的商家id
                .setPackageValue(bean.nonceStr.packageX)
                .setNonceStr(bean.nonceStr.nonceStr)
                .setSign(bean.nonceStr.sign)
                .setPrepayId(bean.nonceStr.prepayId)
                .setTimeStamp(bean.nonceStr.timeStamp)
                .create();
        wxPayReq.setOnWXPayListener(new WXPayReq.OnWXPayListener() {
            @Override
            public void onPaySuccess(int code) {
                ToastUtils.showShort(String.valueOf(code));
                MLog.i("WXPay", "success code = " + code);
                ARouter.getInstance().build("/zsh_android/MainActivity")
                        .withInt("main_select", 2)
                        .navigation();
                // finish follows the navigation, so the payment page leaves the back stack once
                // the main screen opens.
                finish();


            }

            @Override
            public void onPayFailure(int code) {
                // A failure only shows the code; the page stays open.
                ToastUtils.showShort(String.valueOf(code));
            }
        });
        wxPayReq.send();
    }

    //支付宝支付
    public void ALIPay(PayMessageBean bean) {
        // bean.alipayStr is passed whole as the order info.
        final AliPayApi.Config payConfig = new AliPayApi.Config.Builder().setOrderInfo(bean.alipayStr).create();
        final AliPayReq aliPayReq = new AliPayReq.Builder().with(this).apply(payConfig).create();
        aliPayReq.setOnAliPayListener(new AliPayReq.OnAliPayListener() {
            @Override
            public void onPaySuccess(String code) {
                MLog.i("ALIPay", "success = " + code);
                ARouter.getInstance().build("/zsh_android/MainActivity")
                        .withInt("main_select", 2)
                        .navigation();
                finish();
            }

            @Override
            public void onPayConfirming(String code) {
            }

            // Confirming and failed results leave the user on this page with no message.
            @Override
            public void onPayFailure(String code) {
            }
        });
        aliPayReq.send();

    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry reloads the page address after the base class's own retry handling.
        web_view.loadUrl(getUrl());
    }

    @Override
    protected void onMyPageStart() {


    }

    @Override
    public void onMyPageFinished(WebView view, String url) {
        super.onMyPageFinished(view, url);
    }
}
