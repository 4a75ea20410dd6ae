/*
 * Fetches schedules for the calendar. It shows loading, wraps the model's request in an observer
 * registered with rxManager, hands the returned list to the view and hides loading on completion.
 */
package com.yj.zsh_android.ui.calendars;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.QuerySchduleBean;

import java.util.List;
import java.util.Map;

public class QuerySchedulePresent extends QueryScheduleContract.Presenter {
    @Override
    public void QuerySchedule(Map<String, Object> map) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.QuerySchedule(map), new RxObserverListener<List<QuerySchduleBean>>(mView) {

            @Override
            public void onSuccess(List<QuerySchduleBean> schedules) {
                   // The list goes to the view as received, with no filtering or sorting here.
                   mView.QueryScheduleSuccess(schedules);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }


}
