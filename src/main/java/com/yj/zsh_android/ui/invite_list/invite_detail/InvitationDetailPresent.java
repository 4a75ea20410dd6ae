/*
 * Runs the five invitation detail requests for the screen. Each method shows the loading view,
 * sends the model's Observable through RetrofitManager.doRequest and registers the resulting
 * observer with rxManager. Every method except cancelUnPayOrder first builds its parameters by
 * adding its own keys to the map from BasicMapParams.getParams(). On success the result goes to
 * the matching view callback, and loading is hidden in onComplete.
 */
package com.yj.zsh_android.ui.invite_list.invite_detail;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.InvitationDetailBean;
import com.yj.zsh_android.bean.PayMessageBean;
import com.yj.zsh_android.bean.ScholarshipBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.Map;

public class InvitationDetailPresent extends InvitationDetailContract.Presenter {

    @Override
    public void getInviteDetail(String inviteInfoId) {
        mView.showLoading();
        Map<String, Object> map = BasicMapParams.getParams();
        // These keys are the request field names; the model passes the map on unchanged, so
        // renaming a key changes what is sent.
        map.put("inviteInfoId", inviteInfoId);
        // Only onSuccess and onComplete are overridden here, so every other outcome is left to
        // RxObserverListener, which is given mView.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getInviteDetail(map), new RxObserverListener<InvitationDetailBean>(mView) {
            @Override
            public void onSuccess(InvitationDetailBean invitationDetailBean) {
                mView.getInviteDetailSuccess(invitationDetailBean);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void cancelPayOrder(String inviteInfoId, String money, String invitePayOrderId) {
        mView.showLoading();
        Map<String, Object> map = BasicMapParams.getParams();
        map.put("inviteInfoId", inviteInfoId);
        map.put("money", money);
        map.put("invitePayOrderId", invitePayOrderId);
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.cancelPayOrder(map), new RxObserverListener<String>(mView) {
            @Override
            public void onSuccess(String model) {
                mView.cancelPayOrderSuccess(model);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void cancelUnPayOrder(String inviteInfoId) {
        mView.showLoading();
        // No parameter map is built: the bare id goes to the model, so this request does not carry
        // the BasicMapParams entries.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.cancelUnPayOrder(inviteInfoId), new RxObserverListener<String>(mView) {
            @Override
            public void onSuccess(String model) {
                mView.cancelUnPayOrderSuccess(model);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void getPayData(String inviteInfoId, String type, String ip) {
        mView.showLoading();
        Map<String, Object> map = BasicMapParams.getParams();
        map.put("inviteInfoId", inviteInfoId);
        // The type and ip arguments are sent under the keys payType and createIp, which differ
        // from the parameter names.
        map.put("payType", type);
        map.put("createIp", ip);
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getPayData(map), new RxObserverListener<PayMessageBean>(mView) {
            @Override
            public void onSuccess(PayMessageBean model) {
                mView.getPayDataSuccess(model);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void cancelWindow(String invitePayOrderId, String money) {
        mView.showLoading();
        Map<String, Object> map = BasicMapParams.getParams();
        // Only the pay order id and the amount are sent; no invitation id goes with this request.
        map.put("invitePayOrderId", invitePayOrderId);
        map.put("money", money);
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.cancelWindow(map), new RxObserverListener<ScholarshipBean>(mView) {
            @Override
            public void onSuccess(ScholarshipBean model) {
                mView.cancelWindowSuccess(model);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }
}
