/*
 * Implements the education-information model by forwarding each parameter map unchanged to the
 * shared request service from the RetrofitManager singleton; it keeps no state of its own.
 */
package com.yj.zsh_android.ui.person.person_info.information;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.GradeBean;
import com.yj.zsh_android.bean.SubjectBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class PersonInformationModel implements PersonInformationContract.Model {

    /**
     * 获取学段
     *
     * @param map
     */
    @Override
    public Observable<BaseHttpResponse<List<SubjectBean>>> getSubjectData(Map<String, Object> map) {
        return RetrofitManager.getInstance().getRequestService().getSubjectData(map);
    }

    /**
     * 获取年级
     *
     * @param map
     * @return
     */
    @Override
    public Observable<BaseHttpResponse<List<GradeBean>>> getGradeData(Map<String, Object> map) {
        return RetrofitManager.getInstance().getRequestService().getGradeData(map);
    }

    /**
     * 添加或者修改教育信息
     *
     * @param map
     * @return
     */
    @Override
    public Observable<BaseHttpResponse<String>> updateInfo(Map<String, Object> map) {
        // The update is sent to the service's addOrUpdateTeacherInfo call, so the same request is
        // used both to add and to change the education record.
        return RetrofitManager.getInstance().getRequestService().addOrUpdateTeacherInfo(map);
    }
}
