/*
 * Drives the person screen's three requests: each method wraps a model Observable with
 * RetrofitManager.doRequest, registers the result with rxManager, and reports success to the view
 * through the matching callback. Loading state differs per call. Profile and share requests show
 * the loading view first; profile hides it on success, while share hides it on completion. The
 * feature-flag query does not touch it at all.
 */
package com.yj.zsh_android.ui.person;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.FunctionEnableBean;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.WxShareInfo;

public class PersonPresent extends PersonContract.Presenter{
    @Override
    public void getPersonDetail() {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getPersonDetail(), new RxObserverListener<PersonDetailBean>(mView) {
            @Override
            public void onSuccess(PersonDetailBean result) {
                mView.getPersonDetailSuccess(result);
                mView.hideLoading();
            }

            // Delegates to the base listener's error handling. onComplete below does nothing, so
            // for this request hideLoading runs only from onSuccess.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getShareInfo() {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getShareInfo(), new RxObserverListener<WxShareInfo>(mView) {
            @Override
            public void onSuccess(WxShareInfo result) {
                mView.getShareInfoSuccess(result);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void queryFunctionEnable() {
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.queryFunctionEnable(), new RxObserverListener<FunctionEnableBean>(mView) {
            @Override
            public void onSuccess(FunctionEnableBean result) {
                mView.queryFunctionEnableSuccess(result);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
