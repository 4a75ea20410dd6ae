/*
 * Fetches other-resource data for whichever activity implements the protocol view. It shows
 * loading, passes the model's Observable with an RxObserverListener to RetrofitManager.doRequest
 * and registers the result with rxManager. It then forwards the bean to getOtherResourceSuccess
 * and hides loading in onComplete.
 */
package com.yj.zsh_android.ui.person.person_info.set.platform_protocol;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.set.OtherResourceBean;

public class PlatformProtocolPresent extends PlatformProtocolContract.Presenter {
    @Override
    public void getOtherResourceData() {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getOtherResourceData(), new RxObserverListener<OtherResourceBean>(mView) {

            @Override
            public void onSuccess(OtherResourceBean data) {
                mView.getOtherResourceSuccess(data);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }
}
