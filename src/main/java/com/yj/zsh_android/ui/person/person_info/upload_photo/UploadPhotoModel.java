/*
 * Implements the model by forwarding each call, with its params or body unchanged, to the request
 * service held by RetrofitManager. The presenter subscribes to each returned Observable through
 * RetrofitManager.doRequest.
 */
package com.yj.zsh_android.ui.person.person_info.upload_photo;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.PhotoOrVideoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class UploadPhotoModel implements UploadPhotoContract.Model {

    @Override
    public Observable<BaseHttpResponse<PhotoOrVideoBean>> getPhotoOrVideo(Map<String, Object> params) {
        return RetrofitManager.getInstance().getRequestService().findPhotoOrVideo(params);
    }

    @Override
    public Observable<BaseHttpResponse<String>> upLoadFile(RequestBody params) {
        // Sends the photo file body; videos go through uploadVideo below.
        return RetrofitManager.getInstance().getRequestService().uoloadFile(params);
    }

    @Override
    public Observable<BaseHttpResponse<String>> upLoadPhotoOrVideo(Map<String, Object> params) {
        // Registers a string returned by an earlier file upload under the styleType given in
        // params.
        return RetrofitManager.getInstance().getRequestService().uploadPhotoOrVideo(params);
    }

    @Override
    public Observable<BaseHttpResponse<String>> upLoadVideo(RequestBody body) {
        return RetrofitManager.getInstance().getRequestService().uploadVideo(body);
    }


}
