/*
 * Declares the model, view and presenter roles for the graduated-school screen. The presenter
 * loads the teacher's saved schools and submits the edited ones, and the model returns the
 * matching server calls as Observables. The view is given the loaded rows, or is told that the
 * save succeeded.
 */
package com.yj.zsh_android.ui.person.person_info.information.graduated_school;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.TeacherSchoolBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * description：毕业院校
 */

public interface GraduatedSchoolContract {


    /**
     * The lookup takes a parameter map, while the save takes the row list itself as its argument.
     */
    interface Model extends BaseModel {

        /**
         * 教师学校信息
         */
        public Observable<BaseHttpResponse<TeacherSchoolBean>> getSchoolListData(Map<String, Object> map);

        /**
         * 添加
         */
        public Observable<BaseHttpResponse<String>> AddSchoolData(List<TeacherSchoolBean.ListBean> listBeans);

    }

    interface View extends IBaseView {
        /**
         * 获取数据成功
         */
        void getSchoolListDataSuccess(List<TeacherSchoolBean.ListBean> listBeans);

        /**
         * 添加成功
         */
        void getAddSchoolDataSuccess();
    }

    abstract class Presenter extends BasePresent<GraduatedSchoolContract.View, GraduatedSchoolContract.Model> {

        /**
         * 教师数据
         */
        public abstract void getSchoolListData();

        /**
         * 添加
         */
        public abstract void AddSchoolData(List<TeacherSchoolBean.ListBean> listBeans);


    }


}
