/*
 * Presenter for the page declared in MineJXJContract. Each method builds its request from
 * BasicMapParams, except the two share calls, which send no map. It wraps the Model's Observable
 * with RetrofitManager.doRequest and an RxObserverListener bound to the view, and adds it to
 * rxManager. getJXJCheck drives the page-state methods (loadLoading, loadContent, loadError). The
 * other methods use the showLoading and hideLoading indicator, and most of them also call
 * loadContent on success. Only getJXJCheck and getJXJMission override onError to show the error
 * page. The remaining methods leave errors to the base listener.
 */
package com.yj.zsh_android.ui.person.person_info.jxj;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.DayShareBean;
import com.yj.zsh_android.bean.JXJCheckInBean;
import com.yj.zsh_android.bean.JXJMissionBean;
import com.yj.zsh_android.bean.WxShareInfo;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.List;
import java.util.Map;

public class MineJXJPresent extends MineJXJContract.Presenter {
    @Override
    public void getJXJCheck() {
        // This first load uses the page-level loading state instead of the loading indicator.
        mView.loadLoading();
        Map<String, Object> paramMap = BasicMapParams.getParams();
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.getJXJCheck(paramMap), new RxObserverListener<JXJCheckInBean>(mView) {
                    @Override
                    public void onSuccess(JXJCheckInBean response) {
                        mView.getJXJCheckSuccess(response);
                        // loadContent runs here and again in onComplete, so after a successful
                        // load the page ends in the content state either way.
                        mView.loadContent();
                    }

                    @Override
                    public void onComplete() {
                        mView.loadContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps the base listener's shared error handling before the
                        // page switches to its error state.
                        super.onError(e);
                        mView.loadError();
                    }
                }));
    }

    @Override
    public void getJXJMission() {
        // This uses the indicator rather than loadLoading. On success, though, the page is still
        // switched to content, and on failure to the error page.
        mView.showLoading();
        Map<String, Object> paramMap = BasicMapParams.getParams();
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.getJXJMission(paramMap), new RxObserverListener<List<JXJMissionBean>>(mView) {
                    @Override
                    public void onSuccess(List<JXJMissionBean> response) {
                        mView.getJXJMissionSuccess(response);
                        mView.loadContent();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With this override, a failed mission list replaces the page with the
                        // error state even if check-in data is already shown.
                        mView.loadError();
                    }
                }));
    }

    @Override
    public void receiveMission(String missionRecordId) {
        mView.showLoading();
        Map<String, Object> paramMap = BasicMapParams.getParams();
        // The id is sent as the String it was given, unparsed.
        paramMap.put("missionRecordId", missionRecordId);
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.receiveMission(paramMap), new RxObserverListener<String>(mView) {
                    @Override
                    public void onSuccess(String response) {
                        mView.receiveMissionSuccess();
                        // The response text is dropped. Only the success callback and the page
                        // state change.
                        mView.loadContent();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void missionPre() {
        // missionPre takes no arguments of its own, so only the base parameters are sent.
        mView.showLoading();
        Map<String, Object> paramMap = BasicMapParams.getParams();
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.missionPre(paramMap), new RxObserverListener<String>(mView) {
                    @Override
                    public void onSuccess(String response) {
                        mView.missionPreSuccess();
                        mView.loadContent();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void getScholarship(int missionStatus, int missionRecordId) {
        mView.showLoading();
        Map<String, Object> paramMap = BasicMapParams.getParams();
        // Both values are put as Integer objects into the Object-valued map. A repeated key would
        // overwrite a base parameter of the same name.
        paramMap.put("missionRecordId", missionRecordId);
        paramMap.put("missionStatus", missionStatus);
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.getScholarship(paramMap), new RxObserverListener<String>(mView) {
                    @Override
                    public void onSuccess(String response) {
                        // Like the other action calls, success reports no data, and the view
                        // decides what to reload.
                        mView.getScholarshipSuccess();
                        mView.loadContent();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void getShareInfo() {
        // Unlike the other methods, this one does not call loadContent on success, so the page
        // state is left as it was.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.getShareInfo(), new RxObserverListener<WxShareInfo>(mView) {
                    @Override
                    public void onSuccess(WxShareInfo response) {
                        // The share info is passed on as received, and using it is left to the
                        // view.
                        mView.getShareInfoSuccess(response);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void commitDayShare() {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.commitDayShare(), new RxObserverListener<DayShareBean>(mView) {
                    @Override
                    public void onSuccess(DayShareBean response) {
                        // The DayShareBean from the response is handed to the view unchanged, and
                        // the page state is not touched.
                        mView.commitDayShareSuccess(response);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }


}
