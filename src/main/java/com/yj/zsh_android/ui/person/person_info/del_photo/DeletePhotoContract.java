/*
 * Declares the three roles in photo and video deletion: the presenter takes an id, the model turns
 * a parameter map into the request observable, and the view receives the success string.
 */
package com.yj.zsh_android.ui.person.person_info.del_photo;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface DeletePhotoContract
{

    interface View extends IBaseView
    {

        void deletePhotoSuccess(String s);

    }


    interface Model extends BaseModel
    {
        Observable<BaseHttpResponse<String>> deletePhoto(Map<String,Object> params);
    }


    abstract class Presenter extends BasePresent<View,Model>
    {
        public abstract void deletePhoto(int photoId);

    }
}
