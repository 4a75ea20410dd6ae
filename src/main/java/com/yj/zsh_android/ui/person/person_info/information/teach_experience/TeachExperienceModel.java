/*
 * Forwards both contract calls unchanged to the request service held by the RetrofitManager
 * singleton, returning the Observable for the presenter to subscribe to.
 */
package com.yj.zsh_android.ui.person.person_info.information.teach_experience;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.ExperienceBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class TeachExperienceModel implements TeachExperienceContract.Model {
    @Override
    public Observable<BaseHttpResponse<String>> addOrUpdateTeachExperience(List<ExperienceBean.ListBean> list) {
        // Sends the list as given; validation and date conversion happen in the activity before
        // this point.
        return RetrofitManager.getInstance().getRequestService().addOrUpdateExperience(list);

    }

    @Override
    public Observable<BaseHttpResponse<ExperienceBean>> getExperienceList(Map<String, Object> params) {
        // The params map comes from the presenter, paging keys included.
        return RetrofitManager.getInstance().getRequestService().queryExperience(params);

    }
}
