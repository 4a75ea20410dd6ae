/*
 * Implements the schedule query by passing the parameter map straight to the shared Retrofit
 * request service and returning its Observable unchanged; subscribing is left to the caller.
 */
package com.yj.zsh_android.ui.calendars;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.QuerySchduleBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class QueryScheduleModel implements QueryScheduleContract.Model {
    @Override
    public Observable<BaseHttpResponse<List<QuerySchduleBean>>> QuerySchedule(Map<String, Object> params) {
        return RetrofitManager.getInstance().getRequestService().QuerySchedule(params);
    }
}
