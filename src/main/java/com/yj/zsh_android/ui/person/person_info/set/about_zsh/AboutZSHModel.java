/*
 * Supplies the other-resource request by delegating to RetrofitManager's shared request service.
 * It adds no parameters, does no transformation, and leaves subscribing to the caller.
 */
package com.yj.zsh_android.ui.person.person_info.set.about_zsh;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.set.OtherResourceBean;

import io.reactivex.Observable;

public class AboutZSHModel implements AboutZSHContract.Model {
    @Override
    public Observable<BaseHttpResponse<OtherResourceBean>> getOtherResourceData() {
        return RetrofitManager.getInstance().getRequestService().queryOtherResource();
    }
}
