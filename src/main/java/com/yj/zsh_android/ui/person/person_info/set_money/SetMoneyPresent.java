/*
 * Sends an amount. It shows loading, puts the string under "setMoney" in the map from
 * BasicMapParams, and registers the request's observer with rxManager. On success the bean goes to
 * setMoneySuccess, and completion hides the loading view.
 */
package com.yj.zsh_android.ui.person.person_info.set_money;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.SetMoneyBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.Map;

public class SetMoneyPresent extends SetMoneyContract.Presenter {

    @Override
    public void setMoney(String money) {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("setMoney", money);
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.setMoney(params), new RxObserverListener<SetMoneyBean>(mView) {
                    @Override
                    public void onSuccess(SetMoneyBean setMoneyBean) {
                        // The activity overwrites this bean's money with its own copy of the typed
                        // text before using it.
                        mView.setMoneySuccess(setMoneyBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }
}
