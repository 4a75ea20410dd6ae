/*
 * Builds the request params, calls the model, and reports results to the view through
 * RxObserverListener wrappers that it adds to rxManager. An upload runs as a chain: upLoadFile or
 * upLoadVideo sends the file and shows loading, the view passes the returned string to
 * upLoadPhotoOrVideo, and after that succeeds the view reloads page 1 through getPhotoOrVideo.
 * Every request calls hideLoading in onComplete, and onSuccess forwards only the data the view
 * needs.
 */
package com.yj.zsh_android.ui.person.person_info.upload_photo;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.PhotoOrVideoBean;
import com.yj.zsh_android.constant.BasicMapParams;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class UploadPhotoPersent extends UploadPhotoContract.Presenter {
    @Override
    public void getPhotoOrVideo(int type,int page) {
        // Starts from the base map from BasicMapParams and adds the paging and mode entries to it.
        Map<String, Object> params = BasicMapParams.getParams();
        // Up to 100 items per page; pageSize is sent as a string while styleType and pageNum go as
        // ints.
        params.put("pageSize","100");
        params.put("styleType",type);
        params.put("pageNum",page);
        Observable<BaseHttpResponse<PhotoOrVideoBean>> observable = mModel.getPhotoOrVideo(params);
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(observable, new RxObserverListener<PhotoOrVideoBean>(mView) {
            @Override
            public void onSuccess(PhotoOrVideoBean photoOrVideoBean) {
                mView.getPhotoOrVideoSuccess(photoOrVideoBean);

            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void upLoadFile(String path) {
        // The file uploads show loading, while list fetches and registration only hide it.
        mView.showLoading();
        // The body is built from the local path by RetrofitManager; the same helper serves videos.
        RequestBody photo = RetrofitManager.getInstance().getUploadFileRequestBody(path);
        Observable<BaseHttpResponse<String>> observable = mModel.upLoadFile(photo);
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(observable, new RxObserverListener<String>(mView) {
            @Override
            public void onSuccess(String s) {
                mView.upLoadFileSuccess(s);

            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void upLoadPhotoOrVideo(int type, String photo) {
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("styleType",type);
        // photo holds the string returned by either file upload, so this call serves both modes.
        params.put("styleUrl",photo);
        Observable<BaseHttpResponse<String>> observable = mModel.upLoadPhotoOrVideo(params);
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(observable, new RxObserverListener<String>(mView) {
            @Override
            public void onSuccess(String s) {
                mView.upLoadPhotoOrVideoSuccess();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void upLoadVideo(String video) {
        mView.showLoading();
        RequestBody requestBody = RetrofitManager.getInstance().getUploadFileRequestBody(video);
        Observable<BaseHttpResponse<String>> observable = mModel.upLoadVideo(requestBody);
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(observable, new RxObserverListener<String>(mView) {
            @Override
            public void onSuccess(String s) {
                mView.upLoadVideoSuccess(s);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

}
