/*
 * Supplies invitation records by passing the request parameters straight to the Retrofit request
 * service's getInviteRecord call and returning its observable untouched. It adds no parameters and
 * no error handling of its own.
 */
package com.yj.zsh_android.ui.invite_list;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.InvitationListBean;

import io.reactivex.Observable;

import java.util.Map;

public class InvitationListModel implements InvitationListContract.Model {

    @Override
    public Observable<BaseHttpResponse<InvitationListBean>> getInviteRecord(Map<String, Object> params) {
        return RetrofitManager.getInstance().getRequestService().getInviteRecord(params);
    }
}
