/*
 * Forwards the graduated-school lookup and save to the shared request service from the
 * RetrofitManager singleton without changing their arguments.
 */
package com.yj.zsh_android.ui.person.person_info.information.graduated_school;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.TeacherSchoolBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class GraduatedSchoolModel implements GraduatedSchoolContract.Model {

    /**
     * 教师学校信息
     *
     * @param map
     */
    @Override
    public Observable<BaseHttpResponse<TeacherSchoolBean>> getSchoolListData(Map<String, Object> map) {
        return RetrofitManager.getInstance().getRequestService().findTeacherSchool(map);
    }

    /**
     * 更新毕业院校信息
     *
     * @param listBeans
     * @return
     */
    @Override
    public Observable<BaseHttpResponse<String>> AddSchoolData(List<TeacherSchoolBean.ListBean> listBeans) {
        // The whole list is passed to addOrUpdateTeacherSchool in one call.
        return RetrofitManager.getInstance().getRequestService().addOrUpdateTeacherSchool(listBeans);
    }


}
