/*
 * Declares the three roles that cooperate on the education-information screen: a model that
 * returns server calls as RxJava Observables, a view that receives results, and a presenter bound
 * to both through BasePresent. The presenter turns plain string arguments into request maps and
 * hands them to the model. It then reports success back through the matching view callback, so
 * each Presenter method pairs with one Model method and one View callback.
 */
package com.yj.zsh_android.ui.person.person_info.information;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.GradeBean;
import com.yj.zsh_android.bean.SubjectBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * description：个人信息
 */

public interface PersonInformationContract {


    /**
     * Each method takes the complete request parameter map, already filled in by the presenter,
     * and returns the call as an Observable wrapping a BaseHttpResponse.
     */
    interface Model extends BaseModel {

        /**
         * 获取学段
         *
         * @param map
         */
        public Observable<BaseHttpResponse<List<SubjectBean>>> getSubjectData(Map<String, Object> map);

        /**
         * 获取年级
         */
        public Observable<BaseHttpResponse<List<GradeBean>>> getGradeData(Map<String, Object> map);

        /**
         * 修改教育信息
         *
         * @return
         */
        public Observable<BaseHttpResponse<String>> updateInfo(Map<String, Object> map);
    }

    interface View extends IBaseView {
        /**
         * 获取学段成功
         *
         * @param subjectBeans
         */
        void getSubjectDataSuccess(List<SubjectBean> subjectBeans);

        /**
         * 获取年级成功
         *
         * @param gradeBeans
         */
        void getGradeDataSuccess(List<GradeBean> gradeBeans);

        /**
         * 修改成功
         */
        void updateInfoSuccess();
    }

    abstract class Presenter extends BasePresent<PersonInformationContract.View, PersonInformationContract.Model> {

        /**
         * 获取学段
         *
         * @param code
         */
        public abstract void getSubjectData(String code);

        /**
         * 获取年级
         *
         * @param code
         */
        public abstract void getGradeData(String code);

        /**
         * 添加
         *
         * @param educationType
         * @param educationContent 详细(领域，领域方向)
         */
        public abstract void updateInfo(String educationType, String educationContent, String gradeBefore, String gradeLater);


    }
}
