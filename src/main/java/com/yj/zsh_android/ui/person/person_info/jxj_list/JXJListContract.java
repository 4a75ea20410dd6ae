/*
 * Declares the three roles of this list screen: the view receives one parsed page, the model turns
 * a parameter map into a request observable, and the presenter builds that map from a page number,
 * a time and a type before asking the model.
 */
package com.yj.zsh_android.ui.person.person_info.jxj_list;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.JXJListBean;

import io.reactivex.Observable;

import java.util.Map;

public interface JXJListContract {

    interface View extends IBaseView {

        /**
         * Called with each successful page; the view decides from its own refresh state whether
         * the page replaces or extends what is shown.
         */
        void getListDataSuccess(JXJListBean jxjListBean);

    }

    interface Model extends BaseModel {

        Observable<BaseHttpResponse<JXJListBean>> getListData(Map<String, Object> params);

    }

    abstract class Presenter extends BasePresent<View, Model> {

        public abstract void getListData(int pageNum, String time, String type);

    }

}
