/*
 * Sends a nickname change. It shows loading, puts the name under "nickName" in the map from
 * BasicMapParams, and registers the request's observer with rxManager. A successful response calls
 * updateNameSuccess, and completion hides the loading view.
 */
package com.yj.zsh_android.ui.person.person_info.set.update_name;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.Map;

public class UpdateNamePresent extends UpdateNameContract.Presenter {
    @Override
    public void updateName(String name) {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("nickName", name);
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.updateName(params), new RxObserverListener<String>(mView) {
                    @Override
                    public void onSuccess(String s) {
                        // The response string is not read; success alone is what triggers the
                        // View.
                        mView.updateNameSuccess();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }
}
