/*
 * Drives the invite confirm requests. Each public method shows the loading view, then subscribes
 * to a Model Observable through RetrofitManager.doRequest with an RxObserverListener and registers
 * that subscription with rxManager. A successful result goes to the matching View callback, and
 * onComplete hides the loading view. Only getJXJData also switches the page to its content or
 * error state.
 */
package com.yj.zsh_android.ui.mapInvite.invite_confirm;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.PayMessageBean;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.UserJxjBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.Map;

public class InviteConfirmPresent  extends InviteConfirmContract.Presenter{
    @Override
    public void getJXJData(String userId) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getJXJData(userId), new RxObserverListener<UserJxjBean>(mView) {
            @Override
            public void onSuccess(UserJxjBean userJxjBean) {
                mView.getJXJDataSuccess(userJxjBean);
                // loadContent runs after the bean is delivered, so the page switches to content
                // only once the view already holds the data.
                mView.loadContent();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps RxObserverListener's own error handling, and loadError then
                // shows the page's error state. The loading view is hidden only in onComplete
                // here, so on failure hiding it rests with that inherited handling.
                super.onError(e);
                mView.loadError();
            }
        }));
    }

    /**
     * This method is not declared on the contract's Presenter, so it can only be reached through
     * an InviteConfirmPresent reference. Unlike getJXJData, it leaves the page state alone and
     * only delivers the bean.
     */
    public void getPersonDetail() {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getPersonDetail(), new RxObserverListener<PersonDetailBean>(mView) {
            @Override
            public void onSuccess(PersonDetailBean personDetailBean) {
                mView.getPersonDetailSuccess(personDetailBean);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }

    @Override
    public void getPayData(String actuallyMoney, String address,
                           String addressDetail, String inviteNumber,
                           String inviteTime, String inviteTimeStage, int payType,
                           String totalMoney, String discountMoney) {
        mView.showLoading();
        // Starts from the map that BasicMapParams.getParams() returns and adds the nine order
        // fields under the key names shown. payType goes in as a boxed Integer and the rest go in
        // as strings.
        Map<String, Object> params= BasicMapParams.getParams();
        params.put("actuallyMoney",actuallyMoney);
        params.put("address",address);
        params.put("addressDetail",addressDetail);
        params.put("inviteNumber",inviteNumber);
        params.put("inviteTime",inviteTime);
        params.put("inviteTimeStage",inviteTimeStage);
        params.put("payType",payType);
        params.put("totalMoney",totalMoney);
        params.put("discountMoney",discountMoney);
        // There is no onError override here, so a failure gets only RxObserverListener's default
        // handling and the page state does not change.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getPayData(params), new RxObserverListener<PayMessageBean>(mView) {
            @Override
            public void onSuccess(PayMessageBean payMessageBean) {
                mView.getPayDataSuccess(payMessageBean);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

        }));
    }
}
