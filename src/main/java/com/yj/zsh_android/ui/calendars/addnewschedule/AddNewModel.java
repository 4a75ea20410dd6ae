/*
 * Passes each schedule operation straight to the shared request service and returns its observable
 * unchanged. Retrofit's Rx observables are cold, so no request runs until the presenter
 * subscribes.
 */
package com.yj.zsh_android.ui.calendars.addnewschedule;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.AddNewScheduleBean;
import com.yj.zsh_android.bean.AddNewScheduleReqBean;

import io.reactivex.Observable;

import java.util.Map;

public class AddNewModel implements AddNewContract.Model {
    @Override
    public Observable<BaseHttpResponse<AddNewScheduleBean>> addNewSchedule(AddNewScheduleReqBean req) {
        return RetrofitManager.getInstance().getRequestService().addNewSchedule(req);
    }

    @Override
    public Observable<BaseHttpResponse<AddNewScheduleBean>> modifySchedule(AddNewScheduleReqBean req) {
        // Modify uses the same request bean type as add; for it the caller also sets scheduleId.
        return RetrofitManager.getInstance().getRequestService().modifySchedule(req);

    }

    @Override
    public Observable<BaseHttpResponse<String>> deleteSchedule(Map<String, Object> map) {
        return RetrofitManager.getInstance().getRequestService().DeleteSchedule(map);
    }


}
