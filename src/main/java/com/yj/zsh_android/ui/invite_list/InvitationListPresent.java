/*
 * Requests one page of invitation records. It builds the parameter map, asks the model for the
 * observable and hands the result to the view, with showLoading before the call and hideLoading on
 * completion.
 */
package com.yj.zsh_android.ui.invite_list;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.InvitationListBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.Map;

public class InvitationListPresent  extends InvitationListContract.Presenter {
    @Override
    public void getInviteRecord(final String pageNum, String type) {

        mView.showLoading();

        // The base parameters come first, then pageNum and type as strings and a fixed page size
        // of 20. Later puts replace any key of the same name the base map already holds.
        Map<String, Object> map = BasicMapParams.getParams();
        map.put("pageNum",pageNum);
        map.put("pageSize",20);
        map.put("type",type);

        // The subscription is handed to rxManager. onSuccess passes the unwrapped bean to the
        // view, and onComplete ends the loading state.
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.getInviteRecord(map), new RxObserverListener<InvitationListBean>(mView) {
                    @Override
                    public void onSuccess(InvitationListBean bean) {
                        mView.getInviteRecordSuccess(bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }
}
