/*
 * Builds the query for one page of records and hands the model's observable to
 * RetrofitManager.doRequest, registering the result with rxManager. Successful responses reach the
 * view through getListDataSuccess; the listener also receives the view itself.
 */
package com.yj.zsh_android.ui.person.person_info.jxj_list;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.JXJListBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.Map;

public class JXJListPresent extends JXJListContract.Presenter {

    @Override
    public void getListData(int pageNum,String time,String type) {
        // The map from BasicMapParams is extended with the paging and filter keys; receiveTime may
        // be null and recordStatus may be empty when no filter is chosen.
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("pageNum", pageNum);
        // Pages are fixed at 10 rows, so page n asks for rows 10(n-1)+1 to 10n.
        params.put("pageSize", 10);
        params.put("receiveTime",time);
        params.put("recordStatus",type);

        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getListData(params), new RxObserverListener<JXJListBean>(mView) {
            @Override
            public void onSuccess(JXJListBean response) {
                mView.getListDataSuccess(response);
            }

            @Override
            public void onComplete() {
            }
        }));

    }
}
