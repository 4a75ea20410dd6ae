/*
 * Defines the three sides of the settings screen's MVP split. View receives results: upload
 * address, profile saved, WeChat data and logout done. Model exposes the four server calls as
 * RxJava Observables of BaseHttpResponse. Presenter holds one View and one Model and offers the
 * actions the activity calls. In the activity's flow, upLoadFile leads to upLoadFileSuccess, which
 * calls updateTeacherInfo.
 */
package com.yj.zsh_android.ui.person.person_info.set;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.WXDataBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface PersonSetContract {

    /**
     * Callbacks the presenter invokes on the activity after each request.
     */
    interface View extends IBaseView {
        /**
         * Receives the stored image address. The activity then passes it on to updateTeacherInfo.
         */
        void upLoadFileSuccess(String data);

        void updateTeacherInfoSuccess();

        void getWXData(WXDataBean data);

        void loginOutSuccess();

    }

    /**
     * Each method returns a request stream. The presenter decides when to subscribe and how to
     * unwrap the response.
     */
    interface Model extends BaseModel {

        /**
         * Takes an already built multipart or raw body, so the presenter converts the local image
         * path into a RequestBody.
         */
        Observable<BaseHttpResponse<String>> upLoadFile(RequestBody params);

        Observable<BaseHttpResponse<String>> updateTeacherInfo(Map<String, Object> params);

        Observable<BaseHttpResponse<String>> loginOut();

        Observable<BaseHttpResponse<WXDataBean>> getWXData(String code);

    }

    /**
     * Abstract so that a concrete presenter supplies the subscription logic. Each action here is
     * paired with one Model call and one View callback.
     */
    abstract class Presenter extends BasePresent<View, Model> {

        public abstract void upLoadFile(String imgPath);

        /**
         * The activity passes the image address as headImage, "URL" as imageModel and the current
         * nickname.
         */
        public abstract void updateTeacherInfo(String headImage, String imageModel, String nickName);

        public abstract void loginOut();

        public abstract void getWXData(String code);
    }
}
