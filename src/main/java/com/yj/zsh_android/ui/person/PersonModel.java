/*
 * Supplies the person screen's three network calls by delegating each one to the shared
 * RetrofitManager request service. Every method returns the service's Observable as-is and leaves
 * subscribing to the caller.
 */
package com.yj.zsh_android.ui.person;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.FunctionEnableBean;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.WxShareInfo;

import io.reactivex.Observable;

public class PersonModel implements PersonContract.Model {
    @Override
    public Observable<BaseHttpResponse<PersonDetailBean>> getPersonDetail() {
        return RetrofitManager.getInstance().getRequestService().getPersonDetailData();
    }

    @Override
    public Observable<BaseHttpResponse<WxShareInfo>> getShareInfo() {
        return RetrofitManager.getInstance().getRequestService().getShareInfo();
    }

    @Override
    public Observable<BaseHttpResponse<FunctionEnableBean>> queryFunctionEnable() {
        return RetrofitManager.getInstance().getRequestService().queryFunctionEnable();
    }
}
