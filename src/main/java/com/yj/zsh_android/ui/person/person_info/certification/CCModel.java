/*
 * Builds the certification center's two requests through the shared Retrofit service and returns
 * each observable without subscribing, so nothing is sent until the presenter subscribes through
 * doRequest.
 */
package com.yj.zsh_android.ui.person.person_info.certification;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.bean.certification.VerifyStatusBean;
import com.yj.zsh_android.constant.BasicMapParams;

import io.reactivex.Observable;

import java.util.Map;

public class CCModel implements CCContract.Model {


    @Override
    public Observable<BaseHttpResponse<CVerifyInfoBean>> getVerifyInfo(String authenticationType) {

        // Starts from the common parameter map from BasicMapParams and adds the authentication
        // type before requesting the details.
        Map<String, Object> mapParams = BasicMapParams.getParams();
        mapParams.put("authenticationType", authenticationType);
        return RetrofitManager.getInstance().getRequestService().getVerifyDetailInfo(mapParams);
    }

    @Override
    public Observable<BaseHttpResponse<VerifyStatusBean>> getVerifyStatus() {
        return RetrofitManager.getInstance().getRequestService().queryVerifyStatus();
    }

}
