/*
 * Declares the three-part contract for the invite confirm step. A Model returns network
 * Observables for JXJ data, payment data and person details. A View receives each result and
 * switches between loading, content and error states. A Presenter base is bound to both through
 * BasePresent: it subscribes to a Model call and reports the result back through the matching View
 * callback.
 */
package com.yj.zsh_android.ui.mapInvite.invite_confirm;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.PayMessageBean;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.UserJxjBean;

import io.reactivex.Observable;

import java.util.Map;

public interface InviteConfirmContract {

    interface Model extends BaseModel {
        /**
         * Looks up the JXJ data for the given user id.
         */
        Observable<BaseHttpResponse<UserJxjBean>> getJXJData(String userId);

        /**
         * Takes a ready-made parameter map, because building it from the order fields is the
         * presenter's job.
         */
        Observable<BaseHttpResponse<PayMessageBean>> getPayData(Map<String, Object> params);

        Observable<BaseHttpResponse<PersonDetailBean>> getPersonDetail();
    }

    interface View extends IBaseView {

        void getJXJDataSuccess(UserJxjBean bean);

        void loadLoading();

        void loadContent();

        void loadError();

        void getPayDataSuccess(PayMessageBean payMessageBean);

        void getPersonDetailSuccess(PersonDetailBean data);
    }

    public abstract class Presenter extends BasePresent<InviteConfirmContract.View,
            InviteConfirmContract.Model> {

        public abstract void getJXJData(String userId);

        /**
         * Amounts, address and time arrive as strings and payType as an int; the implementation
         * puts each one, unchanged, into the request map.
         */
        public abstract void getPayData(String actuallyMoney, String address,
                                        String addressDetail, String inviteNumber,
                                        String inviteTime, String inviteTimeStage,
                                        int payType, String totalMoney, String discountMoney);
    }
}
