package com.yj.zsh_android.ui.person.person_info.set;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.WXDataBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Thin pass-through to the shared request service, with no caching or error handling of its own.
 */
public class PersonSetModel implements PersonSetContract.Model {

    @Override
    public Observable<BaseHttpResponse<String>> upLoadFile(RequestBody params) {
        // Retrofit Observables send the request only when subscribed, so returning one starts no
        // network work.
        Observable<BaseHttpResponse<String>> data = RetrofitManager.getInstance()
                .getRequestService().uoloadFile(params);
        return data;
    }


    @Override
    public Observable<BaseHttpResponse<String>> updateTeacherInfo(Map<String, Object> params) {
        Observable<BaseHttpResponse<String>> data = RetrofitManager.getInstance()
                .getRequestService().modifyUser(params);
        return data;
    }

    @Override
    public Observable<BaseHttpResponse<String>> loginOut() {
        Observable<BaseHttpResponse<String>> observable = RetrofitManager
                .getInstance()
                .getRequestService()
                .logOut();
        return observable;
    }

    @Override
    public Observable<BaseHttpResponse<WXDataBean>> getWXData(String code) {
        Observable<BaseHttpResponse<WXDataBean>> observable = RetrofitManager
                .getInstance()
                .getRequestService()
                .getWXData(code);
        return observable;
    }
}
