/*
 * Runs the two teaching-experience requests for the activity. Each call shows the loading view,
 * builds the request Observable from the model, and wraps it through RetrofitManager.doRequest
 * with an RxObserverListener bound to the view. The observer is registered with rxManager; success
 * is passed to the view and onComplete hides the loading view.
 */
package com.yj.zsh_android.ui.person.person_info.information.teach_experience;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.ExperienceBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.List;
import java.util.Map;

public class TeachExperiencePresent extends TeachExperienceContract.Persent {

    @Override
    public void addOrUpdateExperience(List<ExperienceBean.ListBean> list) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.addOrUpdateTeachExperience(list), new RxObserverListener<String>(mView) {
            @Override
            public void onSuccess(String s) {
                // The response string is ignored; on this callback the activity stores its flag
                // and finishes.
                mView.addOrUpdateExperienceSuccess();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void getExperienceList() {
        mView.showLoading();
        // Starts from the shared base parameters and asks for page 1 with size 3, matching the
        // three rows the activity shows.
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("pageNum", "1");
        params.put("pageSize", "3");
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getExperienceList(params), new RxObserverListener<ExperienceBean>(mView) {
            @Override
            public void onSuccess(ExperienceBean experienceBean) {

                mView.getExperienceSuccess(experienceBean);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }
}
