/*
 * Hands the parameter map to the shared RetrofitManager request service's upLoadHeadImg call and
 * returns that Observable unchanged; UpdateNamePresent wraps it with doRequest.
 */
package com.yj.zsh_android.ui.person.person_info.set.update_name;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.Map;

public class UpdateNameModel implements UpdateNameContract.Model{
    @Override
    public Observable<BaseHttpResponse<String>> updateName(Map<String, Object> params) {
        return RetrofitManager.getInstance()
                .getRequestService()
                .upLoadHeadImg(params);
    }
}
