/*
 * Declares the three roles of the person screen. The view receives loaded profile, share and
 * feature-flag data, and the model exposes one Observable network call for each. The presenter is
 * a BasePresent typed on this View and Model, and it triggers each call.
 */
package com.yj.zsh_android.ui.person;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.FunctionEnableBean;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.WxShareInfo;

import io.reactivex.Observable;

public interface PersonContract {

    interface View extends IBaseView {
        void getPersonDetailSuccess(PersonDetailBean personDetailBean);
        void getShareInfoSuccess(WxShareInfo result);
        void queryFunctionEnableSuccess(FunctionEnableBean bean);
    }

    interface Model extends BaseModel {
        Observable<BaseHttpResponse<PersonDetailBean>> getPersonDetail();
        Observable<BaseHttpResponse<WxShareInfo>> getShareInfo();
        Observable<BaseHttpResponse<FunctionEnableBean>> queryFunctionEnable();
    }

    /**
     * Each abstract method here pairs with a same-named Model call and a matching ...Success
     * callback on View.
     */
    abstract class Presenter extends BasePresent<PersonContract.View, PersonContract.Model> {
        public abstract void getPersonDetail();
        public abstract void getShareInfo();
        public abstract void queryFunctionEnable();
    }
}
