/*
 * Declares the three roles for fetching other-resource data. The model returns the wrapped
 * response as an Observable, the presenter starts the fetch, and the view receives the unwrapped
 * OtherResourceBean on success.
 */
package com.yj.zsh_android.ui.person.person_info.set.about_zsh;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.set.OtherResourceBean;

import io.reactivex.Observable;

public interface AboutZSHContract {
    interface Model extends BaseModel {
        Observable<BaseHttpResponse<OtherResourceBean>> getOtherResourceData();
    }

    interface View extends IBaseView {
        void getOtherResourceSuccess(OtherResourceBean bean);
    }

    abstract class Presenter extends BasePresent<View, Model> {
        //其他资源
        public abstract void getOtherResourceData();
    }
}
