/*
 * Defines the three roles of the teacher-title screen: the view callbacks the presenter drives,
 * the presenter actions the activity calls, and the model's network calls. Each presenter action
 * maps to one model call, and a successful upload feeds its URL back through View.upLoadFile.
 */
package com.yj.zsh_android.ui.person.person_info.information.teacher_title;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.TeacherTitleBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface TeacherTitleContract {
    interface View extends IBaseView
    {
        /**
         * Receives the uploaded file URL; the activity responds by saving the title with it.
         */
        public abstract void upLoadFile(String url);
        public abstract void queryTeacherTitleSuccess(TeacherTitleBean teacherTitleBean);
        public abstract void addOrChangeTeacherTitleSuccess();
    }

    abstract class Presenter extends BasePresent<View, Model>
    {
        /**
         * The activity passes the local compressed photo path here.
         */
        public abstract void uploadFile(String filePath);
        public abstract void queryTeacherTitle();
        /**
         * teachersTitleId is -1 when there is none yet. teachersTitleName is the title text.
         */
        public abstract void addOrChangeTeacherTitle(String certificateUrl, int teachersTitleId, String teachersTitleName);
    }

    interface Model extends BaseModel
    {
        /**
         * Each call returns an Observable, which the presenter passes to
         * RetrofitManager.doRequest.
         */
        Observable<BaseHttpResponse<String>> upLoadFile(RequestBody requestBody);
        Observable<BaseHttpResponse<TeacherTitleBean>> queryTeacherTitleData(Map<String,Object> stringObjectMap);
        Observable<BaseHttpResponse<String>> addOrChangeTeacherTitleData(Map<String, Object> stringObjectMap);
    }
}
