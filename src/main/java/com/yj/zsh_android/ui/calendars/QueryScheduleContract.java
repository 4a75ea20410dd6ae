/*
 * Declares the schedule-query contract: the Model returns an Observable of a wrapped schedule list
 * for a parameter map, the View receives the list through QueryScheduleSuccess, and the Presenter,
 * typed on both, exposes QuerySchedule for the view to call.
 */
package com.yj.zsh_android.ui.calendars;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.QuerySchduleBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface QueryScheduleContract {
    interface Model extends BaseModel {

        //查询日程
        Observable<BaseHttpResponse<List<QuerySchduleBean>>> QuerySchedule(Map<String,Object> params);

    }

    interface View extends IBaseView {

        //查询日程
        void QueryScheduleSuccess(List<QuerySchduleBean> schedules);

    }

    abstract class Presenter extends BasePresent<View, Model> {
        //查询日程
        public abstract void QuerySchedule(Map<String,Object> params);
    }
}
