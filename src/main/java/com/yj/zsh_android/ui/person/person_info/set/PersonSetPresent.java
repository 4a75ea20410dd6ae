/*
 * Runs the settings screen's four server calls: uploading a file, updating profile fields, logging
 * out and fetching WX data for a code. Each method shows the view's loading state, takes an
 * Observable from mModel and passes it with an RxObserverListener to RetrofitManager.doRequest,
 * then registers the result with rxManager. Success data goes to the matching mView callback, and
 * the onComplete override hides the loading state. Because mView and mModel are used right away,
 * both must be attached before any method is called.
 */
package com.yj.zsh_android.ui.person.person_info.set;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.WXDataBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.Map;

import okhttp3.RequestBody;

public class PersonSetPresent extends PersonSetContract.Presenter {
    @Override
    public void upLoadFile(String file) {
        mView.showLoading();
        // RetrofitManager turns the file argument into a request body, and the string the server
        // returns is passed unchanged to upLoadFileSuccess.
        RequestBody requestBody = RetrofitManager.getInstance().getUploadFileRequestBody(file);
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.upLoadFile(requestBody), new RxObserverListener<String>(mView) {
            @Override
            public void onSuccess(String data) {
                mView.upLoadFileSuccess(data);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void updateTeacherInfo(String headImage, String imageModel, String nickName) {
        mView.showLoading();
        // The three profile values are added on top of whatever base parameters getParams
        // supplies, under the keys headImage, imageModel and nickName.
        Map<String, Object> stringObjectMap = BasicMapParams.getParams();
        stringObjectMap.put("headImage", headImage);
        stringObjectMap.put("imageModel", imageModel);
        stringObjectMap.put("nickName", nickName);
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.updateTeacherInfo(stringObjectMap), new RxObserverListener<String>(mView) {
            @Override
            public void onSuccess(String data) {
                // The response string is ignored, so the view only learns that the update
                // succeeded.
                mView.updateTeacherInfoSuccess();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void loginOut() {
        mView.showLoading();
        // Logout sends no parameters of its own, and the response string is discarded on success.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.loginOut(), new RxObserverListener<String>(mView) {
            @Override
            public void onSuccess(String data) {
                mView.loginOutSuccess();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void getWXData(String code) {
        mView.showLoading();
        // The code argument goes straight to the model, and the parsed WXDataBean is handed to the
        // view's getWXData.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getWXData(code), new RxObserverListener<WXDataBean>(mView) {
            @Override
            public void onSuccess(WXDataBean wxDataBean) {
                mView.getWXData(wxDataBean);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

}
