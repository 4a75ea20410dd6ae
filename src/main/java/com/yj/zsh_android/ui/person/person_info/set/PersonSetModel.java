/*
 * Implements the settings Model by forwarding each call to the shared request service from the
 * RetrofitManager singleton. Each method returns that service's Observable as it is. Subscription,
 * threading and unwrapping of BaseHttpResponse are all left to the presenter.
 */
package com.yj.zsh_android.ui.person.person_info.set;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.WXDataBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class PersonSetModel implements PersonSetContract.Model {

    /**
     * Forwards to the service method spelled uoloadFile. The body goes through unchanged.
     */
    @Override
    public Observable<BaseHttpResponse<String>> upLoadFile(RequestBody params) {
        return RetrofitManager.getInstance()
                .getRequestService().uoloadFile(params);
    }


    /**
     * The profile update uses modifyUser. The map's keys are chosen by the presenter.
     */
    @Override
    public Observable<BaseHttpResponse<String>> updateTeacherInfo(Map<String, Object> params) {
        return RetrofitManager.getInstance()
                .getRequestService().modifyUser(params);
    }

    @Override
    public Observable<BaseHttpResponse<String>> loginOut() {
        return RetrofitManager
                .getInstance()
                .getRequestService()
                .logOut();
    }

    /**
     * Passes the WeChat code, as received from the StringEvent, to the service's getWXData.
     */
    @Override
    public Observable<BaseHttpResponse<WXDataBean>> getWXData(String code) {
        return RetrofitManager
                .getInstance()
                .getRequestService()
                .getWXData(code);
    }
}
