/*
 * Defines the three roles of the invitation detail screen in a model-view-presenter split. The
 * model returns RxJava Observables of BaseHttpResponse-wrapped results. The presenter turns screen
 * arguments into request parameters and subscribes. The view receives one success callback per
 * request. Each of the five requests has a matching method in all three roles, so adding a request
 * means adding it to each.
 */
package com.yj.zsh_android.ui.invite_list.invite_detail;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.InvitationDetailBean;
import com.yj.zsh_android.bean.PayMessageBean;
import com.yj.zsh_android.bean.ScholarshipBean;

import io.reactivex.Observable;

import java.util.Map;

public interface InvitationDetailContract {

    interface Model extends BaseModel {
        Observable<BaseHttpResponse<InvitationDetailBean>> getInviteDetail(Map<String, Object> map);
        Observable<BaseHttpResponse<String>> cancelPayOrder(Map<String, Object> map);
        /**
         * Unlike the other model calls, this one takes the bare id instead of a parameter map.
         */
        Observable<BaseHttpResponse<String>> cancelUnPayOrder(String inviteInfoId);
        Observable<BaseHttpResponse<PayMessageBean>> getPayData(Map<String, Object> map);
        Observable<BaseHttpResponse<ScholarshipBean>> cancelWindow(Map<String, Object> map);

    }

    interface View extends IBaseView {
        void getInviteDetailSuccess(InvitationDetailBean bean);
        void cancelPayOrderSuccess(String msg);
        void cancelUnPayOrderSuccess(String msg);
        void getPayDataSuccess(PayMessageBean bean);
        void cancelWindowSuccess(ScholarshipBean bean);
    }

    abstract class Presenter extends BasePresent<View, Model> {
        public abstract void getInviteDetail(String inviteInfoId);
        public abstract void cancelPayOrder(String inviteInfoId, String money, String invitePayOrderId);
        public abstract void cancelUnPayOrder(String inviteInfoId);
        public abstract void getPayData(String inviteInfoId, String type, String ip);
        public abstract void cancelWindow(String invitePayOrderId, String money);
    }
}
