/*
 * Supplies the list request for the presenter by passing the parameter map straight to the shared
 * Retrofit service, which returns an observable.
 */
package com.yj.zsh_android.ui.person.person_info.jxj_list;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.JXJListBean;

import io.reactivex.Observable;

import java.util.Map;

public class JXJListModel implements JXJListContract.Model {

    @Override
    public Observable<BaseHttpResponse<JXJListBean>> getListData(Map<String, Object> params) {
        // Only the observable is built here; the presenter passes it to doRequest and registers
        // the result with its rxManager.
        return RetrofitManager.getInstance().getRequestService().getJXJListData(params);
    }
}
