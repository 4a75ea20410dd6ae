/*
 * Receives WeChat's payment callback. onCreate hands the launching intent to a WeChat API object
 * built with a null app ID, which calls back onResp, and then finishes the activity. Only pay-type
 * responses are relayed, as a broadcast with action BundleKey.PAYACTION that carries the SDK's
 * errCode under WXPayReq.EXTRA_CODE. Requests and all other response types are ignored.
 */
package com.yj.zsh_android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yj.zsh_android.constant.BundleKey;
import com.yj.zsh_android.utils.pay.wxpay.WXPayReq;

/**
 * WeChat hands a payment's result to this activity; it is broadcast to the waiting WXPayReq.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendBroadcast(new Intent(BundleKey.PAYACTION).putExtra(WXPayReq.EXTRA_CODE, resp.errCode));
        }
    }
}
