/*
 * Forwards the parameter map unchanged to the shared Retrofit request service and returns that
 * observable as is, leaving the subscription to the presenter.
 */
package com.yj.zsh_android.ui.person.person_info.mission_history;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.JXJMissionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * @Description : 历史任务Model
 */
public class MissionHistoryModel implements MissionHistoryContract.Model {

    @Override
    public Observable<BaseHttpResponse<List<JXJMissionBean>>> getJXJMissionHistory(Map<String, Object> param) {
        return RetrofitManager.getInstance().getRequestService().getJXJMissionHistoryData(param);
    }
}
