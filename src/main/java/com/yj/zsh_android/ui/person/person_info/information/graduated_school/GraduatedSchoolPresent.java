/*
 * Loads and saves the teacher's graduated-school entries. Each method shows the view's loading
 * indicator and wraps a model Observable with RetrofitManager.doRequest. It then registers the
 * observer with rxManager and reports success back to the view, and onComplete hides the
 * indicator. mView and mModel must be non-null before either method is called.
 */
package com.yj.zsh_android.ui.person.person_info.information.graduated_school;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.TeacherSchoolBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.List;
import java.util.Map;

public class GraduatedSchoolPresent extends GraduatedSchoolContract.Presenter {

    @Override
    public void getSchoolListData() {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        // Asks the server for the first page only, three entries per page.
        params.put("pageNum", "1");
        params.put("pageSize", "3");
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.getSchoolListData(params), new RxObserverListener<TeacherSchoolBean>(mView) {
                    @Override
                    public void onSuccess(TeacherSchoolBean schoolListBean) {
                        // Only the bean's list field is forwarded; the rest of the paged response
                        // is dropped here.
                        mView.getSchoolListDataSuccess(schoolListBean.list);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void AddSchoolData(List<TeacherSchoolBean.ListBean> list) {
        mView.showLoading();
        // Submits the whole list in one request; the String body of the response is ignored and
        // only success is signalled to the view.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.AddSchoolData(list), new RxObserverListener<String>(mView) {
            @Override
            public void onSuccess(String s) {
                mView.getAddSchoolDataSuccess();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }
}
