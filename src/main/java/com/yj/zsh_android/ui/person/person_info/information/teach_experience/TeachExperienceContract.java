/*
 * Declares the three MVP roles for the teaching-experience screen. The presenter's
 * getExperienceList drives Model.getExperienceList and answers the View through
 * getExperienceSuccess. addOrUpdateExperience drives Model.addOrUpdateTeachExperience and answers
 * through addOrUpdateExperienceSuccess. Both model calls return an Observable of BaseHttpResponse
 * for the presenter to subscribe to.
 */
package com.yj.zsh_android.ui.person.person_info.information.teach_experience;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.ExperienceBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TeachExperienceContract {
    interface View extends IBaseView {
        void addOrUpdateExperienceSuccess();

        void getExperienceSuccess(ExperienceBean experienceBean);
    }


    interface Model extends BaseModel {
        //添加或者更新经历
        Observable<BaseHttpResponse<String>> addOrUpdateTeachExperience(List<ExperienceBean.ListBean> list);

        //查询经历
        Observable<BaseHttpResponse<ExperienceBean>> getExperienceList(Map<String, Object> map);
    }


    /**
     * Base type for the activity's presenter; the mView and mModel fields its subclass uses are
     * inherited through BasePresent.
     */
    abstract class Persent extends BasePresent<TeachExperienceContract.View, TeachExperienceContract.Model> {

        public abstract void addOrUpdateExperience(List<ExperienceBean.ListBean> list);

        public abstract void getExperienceList();
    }
}
