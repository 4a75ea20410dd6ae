/*
 * Declares the model, view and presenter roles for the invitation list. The presenter takes a page
 * number and a type as strings and asks the model for an observable of the wrapped response. The
 * unwrapped InvitationListBean then goes to the view.
 */
package com.yj.zsh_android.ui.invite_list;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.InvitationListBean;

import io.reactivex.Observable;

import java.util.Map;

public interface InvitationListContract {

    interface Model extends BaseModel {

        Observable<BaseHttpResponse<InvitationListBean>> getInviteRecord(Map<String, Object> params);

    }

    interface View extends IBaseView {

        void getInviteRecordSuccess(InvitationListBean bean);

    }

    abstract class Presenter extends BasePresent<View, Model> {
        public abstract void getInviteRecord(String pageNum,String type);
    }

}
