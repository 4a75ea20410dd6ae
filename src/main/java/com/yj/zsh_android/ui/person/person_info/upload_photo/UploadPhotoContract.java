/*
 * Declares the three MVP roles for the photo/video upload screen: the view callbacks, the model's
 * network calls that return RxJava Observables of BaseHttpResponse, and an abstract presenter
 * typed over both.
 */
package com.yj.zsh_android.ui.person.person_info.upload_photo;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.PhotoOrVideoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface UploadPhotoContract {
    interface View extends IBaseView {
        void getPhotoOrVideoSuccess(PhotoOrVideoBean photoOrVideoBean);

        /**
         * Receives the string returned by the photo file upload; the view passes it on to the
         * registration call.
         */
        void upLoadFileSuccess(String photo);

        void upLoadPhotoOrVideoSuccess();

        void upLoadVideoSuccess(String video);
    }

    interface Model extends BaseModel {
        /**
         * The params carry the base map plus paging and styleType, as built by the presenter.
         */
        Observable<BaseHttpResponse<PhotoOrVideoBean>> getPhotoOrVideo(Map<String, Object> params);

        Observable<BaseHttpResponse<String>> upLoadFile(RequestBody params);

        Observable<BaseHttpResponse<String>> upLoadPhotoOrVideo(Map<String, Object> params);

        Observable<BaseHttpResponse<String>> upLoadVideo(RequestBody body);

    }

    /**
     * The view and model slots come from BasePresent and are read as mView and mModel.
     */
    abstract class Presenter extends BasePresent<UploadPhotoContract.View, UploadPhotoContract.Model> {
        public abstract void getPhotoOrVideo(int type,int page);

        public abstract void upLoadFile(String path);

        public abstract void upLoadPhotoOrVideo(int type, String photo);

        public abstract void upLoadVideo(String video);
    }
}
