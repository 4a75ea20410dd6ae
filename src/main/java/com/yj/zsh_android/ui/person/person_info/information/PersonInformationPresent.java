/*
 * Presents the education-information screen. Each public method shows the loading indicator and
 * builds a request map from BasicMapParams.getParams() plus its own fields. It then runs the
 * matching model call through RetrofitManager.doRequest and registers the resulting observer with
 * rxManager. On success the result is passed to the matching View callback, and onComplete hides
 * the loading indicator again.
 */
package com.yj.zsh_android.ui.person.person_info.information;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.GradeBean;
import com.yj.zsh_android.bean.SubjectBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.List;
import java.util.Map;

public class PersonInformationPresent extends PersonInformationContract.Presenter {

    /**
     * 获取学段
     *
     * @param code
     */
    @Override
    public void getSubjectData(String code) {
        // Loading is shown before the request starts, and hideLoading is only called from
        // onComplete below, so hiding it depends on the request reaching completion.
        mView.showLoading();
        Map<String, Object> map = BasicMapParams.getParams();
        // The caller's code is stored under the key "code"; for example getSubjectData("x") sends
        // the basic parameters plus code=x.
        map.put("code", code);
        // Registering with rxManager keeps this subscription tracked together with the presenter's
        // other requests.
        rxManager.addObserver(
                RetrofitManager.getInstance().doRequest(
                        mModel.getSubjectData(map),
                        new RxObserverListener<List<SubjectBean>>(mView) {
                            @Override
                            public void onSuccess(List<SubjectBean> subjectBeans) {
                                mView.getSubjectDataSuccess(subjectBeans);
                            }

                            @Override
                            public void onComplete() {
                                mView.hideLoading();
                            }
                        }
                )
        );
    }

    /**
     * 获取年级
     */
    @Override
    public void getGradeData(String code) {
        mView.showLoading();
        Map<String, Object> map = BasicMapParams.getParams();
        // Uses the same key as the subject request; only the model call and the success callback
        // differ.
        map.put("code", code);
        rxManager.addObserver(
                RetrofitManager.getInstance().doRequest(
                        mModel.getGradeData(map),
                        new RxObserverListener<List<GradeBean>>(mView) {
                            @Override
                            public void onSuccess(List<GradeBean> gradeBeans) {
                                mView.getGradeDataSuccess(gradeBeans);
                            }

                            @Override
                            public void onComplete() {
                                mView.hideLoading();
                            }
                        }
                )
        );
    }

    /**
     * 修改信息
     *
     * @param educationType
     * @param educationContent
     */
    @Override
    public void updateInfo(String educationType, String educationContent, String gradeBefore, String gradeLater) {
        mView.showLoading();
        Map<String, Object> map = BasicMapParams.getParams();
        map.put("educationType", educationType);
        map.put("educationContent", educationContent);
        // The two grades are sent unchanged as educationGradeBefore and educationGradeLater.
        map.put("educationGradeBefore", gradeBefore);
        map.put("educationGradeLater", gradeLater);
        rxManager.addObserver(
                RetrofitManager.getInstance().doRequest(
                        mModel.updateInfo(map),
                        new RxObserverListener<String>(mView) {
                            @Override
                            public void onSuccess(String s) {
                                // The String body returned on success is ignored, so the view only
                                // learns that the update succeeded.
                                mView.updateInfoSuccess();
                            }

                            @Override
                            public void onComplete() {
                                mView.hideLoading();
                            }
                        }
                )
        );

    }
}
