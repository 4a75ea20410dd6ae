/*
 * Runs the certification center's two requests through the model, registers each subscription with
 * rxManager, and passes results to the view. The latest status response is also kept in
 * verifyBean, which the activity reads when a button is tapped.
 */
package com.yj.zsh_android.ui.person.person_info.certification;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.bean.certification.VerifyStatusBean;

public class CCPresent extends CCContract.Presenter {

    @Override
    void getVerifyInfo(String authenticationType) {
        // The loading view is shown before the request and hidden only in onComplete.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getVerifyInfo(authenticationType), new RxObserverListener<CVerifyInfoBean>(mView) {
            @Override
            public void onSuccess(CVerifyInfoBean data) {
                mView.navigationTo(data);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    /**
     * Null until the first status response arrives; the activity reads it directly to choose
     * between fetching details and opening a submission page.
     */
    public VerifyStatusBean verifyBean;

    @Override
    void getVerifyStatus() {
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getVerifyStatus(), new RxObserverListener<VerifyStatusBean>(mView) {
            @Override
            public void onSuccess(VerifyStatusBean data) {
                verifyBean = data;
                mView.showUI(data);
            }

            @Override
            public void onComplete() {

            }
        }));

    }
}
