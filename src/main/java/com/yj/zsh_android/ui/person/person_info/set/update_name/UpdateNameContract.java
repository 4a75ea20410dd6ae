/*
 * Ties the nickname screen's three parts together. The View gets a success callback, and the Model
 * turns a parameter map into an Observable of the server response. The Presenter is typed on both
 * through BasePresent and takes the name to send.
 */
package com.yj.zsh_android.ui.person.person_info.set.update_name;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface UpdateNameContract {
    interface View extends IBaseView {
        void updateNameSuccess();
    }

    interface Model extends BaseModel {
        Observable<BaseHttpResponse<String>> updateName(Map<String, Object> params);
    }

    abstract class Presenter extends BasePresent<UpdateNameContract.View, UpdateNameContract.Model> {
        public abstract void updateName(String name);
    }
}
