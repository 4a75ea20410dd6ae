/*
 * Implements the login Model by passing each call straight to the request service of the
 * RetrofitManager singleton, so parameter maps and the WeChat code go out exactly as received.
 * Nothing is subscribed here: each method returns the service's Observable, and LoginPresent runs
 * it through RetrofitManager.doRequest.
 */
package com.yj.zsh_android.ui.login;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.FunctionEnableBean;
import com.yj.zsh_android.bean.LoginBean;
import com.yj.zsh_android.bean.WXDataBean;

import io.reactivex.Observable;

import java.util.Map;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<BaseHttpResponse<String>> sendCode(Map<String, Object> params) {
        return RetrofitManager
                .getInstance()
                .getRequestService()
                .sendCode(
                        params);
    }

    @Override
    public Observable<BaseHttpResponse<LoginBean>> getLoginData(Map<String, Object> params) {
        return RetrofitManager
                .getInstance()
                .getRequestService()
                .getLoginData(
                        params);
    }

    @Override
    public Observable<BaseHttpResponse<LoginBean>> getWXBindData(Map<String, Object> params) {
        return RetrofitManager
                .getInstance()
                .getRequestService()
                .getWXBindData(
                        params);
    }

    @Override
    public Observable<BaseHttpResponse<WXDataBean>> getWXData(String wxCode) {
        // wxCode is passed as a single value, not inside a map, so no BasicMapParams fields travel
        // with it.
        return RetrofitManager
                .getInstance()
                .getRequestService()
                .getWXData(
                        wxCode);
    }

    @Override
    public Observable<BaseHttpResponse<FunctionEnableBean>> queryFunctionEnable() {
        // The only request here that takes no input from the caller.
        return RetrofitManager
                .getInstance()
                .getRequestService()
                .queryFunctionEnable();
    }
}
