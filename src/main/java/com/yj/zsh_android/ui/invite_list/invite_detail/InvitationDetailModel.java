/*
 * Supplies the invitation detail requests by passing each call straight to the request service
 * held by the RetrofitManager singleton, leaving its argument and result unchanged. The presenter
 * builds the parameter maps and subscribes to the returned Observables.
 */
package com.yj.zsh_android.ui.invite_list.invite_detail;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.InvitationDetailBean;
import com.yj.zsh_android.bean.PayMessageBean;
import com.yj.zsh_android.bean.ScholarshipBean;

import io.reactivex.Observable;

import java.util.Map;

public class InvitationDetailModel implements InvitationDetailContract.Model {


    @Override
    public Observable<BaseHttpResponse<InvitationDetailBean>> getInviteDetail(Map<String, Object> map) {
        return RetrofitManager.getInstance().getRequestService().getInviteDetail(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> cancelPayOrder(Map<String, Object> map) {
        return RetrofitManager.getInstance().getRequestService().cancelPayOrder(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> cancelUnPayOrder(String inviteInfoId) {
        return RetrofitManager.getInstance().getRequestService().cancelUnPayOrder(inviteInfoId);
    }

    @Override
    public Observable<BaseHttpResponse<PayMessageBean>> getPayData(Map<String, Object> map) {
        // The service method behind this call is named getOnlyPayData, so the name differs between
        // the two layers.
        return RetrofitManager.getInstance().getRequestService().getOnlyPayData(map);
    }

    @Override
    public Observable<BaseHttpResponse<ScholarshipBean>> cancelWindow(Map<String, Object> map) {
        return RetrofitManager.getInstance().getRequestService().cancelWindow(map);
    }
}
