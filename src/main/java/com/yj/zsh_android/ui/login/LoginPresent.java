/*
 * Runs the login screen's network calls: each method builds its parameters, takes the matching
 * Observable from mModel, and passes it to RetrofitManager.doRequest with an RxObserverListener
 * whose onSuccess forwards the unwrapped bean to the View callback of the same name. The observer
 * that comes back is handed to rxManager. Four of the five calls show the loading indicator first
 * and hide it in onComplete; queryFunctionEnable runs without it.
 */
package com.yj.zsh_android.ui.login;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.FunctionEnableBean;
import com.yj.zsh_android.bean.LoginBean;
import com.yj.zsh_android.bean.WXDataBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.Map;

public class LoginPresent extends LoginContract.Presenter {
    @Override
    public void sendCode(String codeType, String phone) {
        mView.showLoading();
        // The two keys added here sit beside whatever BasicMapParams.getParams() already put in
        // the map, and replace any entry with the same name.
        Map<String, Object> basicParams = BasicMapParams.getParams();
        basicParams.put("codeType", codeType);
        basicParams.put("phone", phone);
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(mModel.sendCode(basicParams), new RxObserverListener<String>(mView) {
                    // The server's String in the reply is dropped; the View only learns that
                    // sending succeeded.
                    @Override
                    public void onSuccess(String s) {
                        mView.sendCode();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void getLoginData(String smsCode, String phone) {
        mView.showLoading();
        Map<String, Object> basicParams = BasicMapParams.getParams();
        basicParams.put("smsCode", smsCode);
        basicParams.put("phone", phone);
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(mModel.getLoginData(basicParams), new RxObserverListener<LoginBean>(mView) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        mView.getLoginData(loginBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void getWXBindData(Map<String, Object> params) {
        // params go to the model as the caller built them; unlike sendCode and getLoginData, no
        // BasicMapParams base is added here.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(mModel.getWXBindData(params), new RxObserverListener<LoginBean>(mView) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        mView.getWXBindData(loginBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void getWXData(String wxCode) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(mModel.getWXData(wxCode), new RxObserverListener<WXDataBean>(mView) {
                    @Override
                    public void onSuccess(WXDataBean wxDataBean) {
                        mView.getWXData(wxDataBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void queryFunctionEnable() {
        // There is no showLoading here and onComplete is empty, so this check runs without any
        // loading indicator on screen.
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(mModel.queryFunctionEnable(), new RxObserverListener<FunctionEnableBean>(mView) {
                    @Override
                    public void onSuccess(FunctionEnableBean functionEnableBean) {
                        mView.queryFunctionEnableSuccess(functionEnableBean);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
