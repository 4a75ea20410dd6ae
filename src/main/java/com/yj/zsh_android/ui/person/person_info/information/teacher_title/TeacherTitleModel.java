/*
 * Network layer for the teacher-title screen: each method forwards its argument unchanged to the
 * shared Retrofit service from RetrofitManager and returns the resulting Observable. It keeps no
 * state; the presenter builds the parameters and handles the responses.
 */
package com.yj.zsh_android.ui.person.person_info.information.teacher_title;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.TeacherTitleBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class TeacherTitleModel implements TeacherTitleContract.Model {

    @Override
    public Observable<BaseHttpResponse<String>> upLoadFile(RequestBody requestBody) {
        return RetrofitManager.getInstance().getRequestService().uoloadFile(requestBody);
    }

    @Override
    public Observable<BaseHttpResponse<TeacherTitleBean>> queryTeacherTitleData(Map<String, Object> stringObjectMap) {
        return RetrofitManager.getInstance().getRequestService().queryTeacherTitle(stringObjectMap);
    }

    @Override
    public Observable<BaseHttpResponse<String>> addOrChangeTeacherTitleData(Map<String, Object> stringObjectMap) {
        return RetrofitManager.getInstance().getRequestService().addOrUpdateTeacherTitle(stringObjectMap);
    }
}
