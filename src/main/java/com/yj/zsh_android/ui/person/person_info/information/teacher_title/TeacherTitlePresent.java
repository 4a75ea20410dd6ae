/*
 * Drives the teacher-title requests. Each method shows the loading view, builds its request from
 * the shared base parameters, and registers the call with rxManager through doRequest. A
 * successful result goes to the matching view callback, and onComplete hides the loading view.
 * Submitting a new photo takes two calls: uploadFile returns a URL to the view, which then calls
 * addOrChangeTeacherTitle.
 */
package com.yj.zsh_android.ui.person.person_info.information.teacher_title;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.TeacherTitleBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.Map;

import okhttp3.RequestBody;

public class TeacherTitlePresent extends TeacherTitleContract.Presenter {

    @Override
    public void uploadFile(String filePath) {
        mView.showLoading();
        // The file is read from the local path given by the activity; RetrofitManager decides the
        // body format.
        RequestBody requestBody = RetrofitManager.getInstance().getUploadFileRequestBody(filePath);
        rxManager.addObserver(
                RetrofitManager.getInstance().doRequest(mModel.upLoadFile(requestBody), new RxObserverListener<String>(mView) {
                    @Override
                    public void onSuccess(String url) {
                        mView.upLoadFile(url);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                })
        );
    }

    @Override
    public void queryTeacherTitle() {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        rxManager.addObserver(
                RetrofitManager.getInstance().doRequest(mModel.queryTeacherTitleData(params), new RxObserverListener<TeacherTitleBean>(mView) {
                    @Override
                    public void onSuccess(TeacherTitleBean bean) {
                        mView.queryTeacherTitleSuccess(bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                })
        );
    }

    @Override
    public void addOrChangeTeacherTitle(String certificateUrl, int teachersTitleId, String teachersTitleName) {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        // -1 marks that no saved title exists, so the key is left out; for example, an id of 7
        // adds teachersTitleId=7 alongside the URL and name.
        if (teachersTitleId != -1) {
            params.put("teachersTitleId", teachersTitleId);
        }
        // The URL and name are sent on every call, even when they are null or empty.
        params.put("academicLicenceUrl", certificateUrl);
        params.put("teachersTitleName", teachersTitleName);
        rxManager.addObserver(
                RetrofitManager.getInstance().doRequest(mModel.addOrChangeTeacherTitleData(params), new RxObserverListener<String>(mView) {
                    @Override
                    public void onSuccess(String bean) {
                        mView.addOrChangeTeacherTitleSuccess();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                })
        );

    }
}
