/*
 * Supplies the invite confirm Model by handing each call straight to the shared Retrofit request
 * service from RetrofitManager. Each call returns that service's Observable as is, for the
 * presenter to subscribe to.
 */
package com.yj.zsh_android.ui.mapInvite.invite_confirm;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.PayMessageBean;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.UserJxjBean;

import io.reactivex.Observable;

import java.util.Map;

public class InviteConfirmModel implements InviteConfirmContract.Model{


    @Override
    public Observable<BaseHttpResponse<UserJxjBean>> getJXJData(String userId) {
        // The userId goes to getJXJPrice as is; no parameter map is built here, unlike getPayData.
        return RetrofitManager.getInstance().getRequestService().getJXJPrice(userId);
    }

    @Override
    public Observable<BaseHttpResponse<PayMessageBean>> getPayData(Map<String, Object> params) {
        // The map is passed through exactly as the presenter built it.
        return RetrofitManager.getInstance().getRequestService().getPayData(params);
    }

    @Override
    public Observable<BaseHttpResponse<PersonDetailBean>> getPersonDetail() {
        return RetrofitManager.getInstance().getRequestService().getPersonDetailData();
    }

}
