/*
 * Runs the mission history request. It reports loading to the view, builds the common parameter
 * map, and hands the model's observable with a listener to the shared request helper, then
 * registers the result with rxManager. A successful answer passes the list to the view, and
 * completion hides loading.
 */
package com.yj.zsh_android.ui.person.person_info.mission_history;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.JXJMissionBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.List;
import java.util.Map;

/**
 * @Description : 历史任务
 */
public class MissionHistoryPresent extends MissionHistoryContract.Presenter {
    @Override
    public void getJXJMissionHistory() {
        mView.showLoading();
        // No extra keys are added, so the request carries only the common parameters from
        // BasicMapParams.
        Map<String, Object> param = BasicMapParams.getParams();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(
                mModel.getJXJMissionHistory(param),
                new RxObserverListener<List<JXJMissionBean>>(mView) {
                    @Override
                    public void onSuccess(List<JXJMissionBean> jxjMissionBeans) {
                        mView.getJXJMissionHistorySuccess(jxjMissionBeans);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }
        ));
    }
}
