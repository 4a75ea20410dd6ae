/*
 * Declares the MVP contract for a page that loads check-in data and a mission list. It also covers
 * receiving a mission, a preceding mission call, a scholarship claim, fetching share info and
 * committing a daily share. Each Model call returns an Observable of BaseHttpResponse, and each
 * one the presenter calls maps to a success callback on the View. Besides the loading calls
 * inherited from IBaseView, the View has three page-state methods, loadContent, loadError and
 * loadLoading, which the presenter uses to switch the whole page between content, error and
 * loading states.
 */
package com.yj.zsh_android.ui.person.person_info.jxj;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.DayShareBean;
import com.yj.zsh_android.bean.JXJCheckInBean;
import com.yj.zsh_android.bean.JXJMissionBean;
import com.yj.zsh_android.bean.WxShareInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MineJXJContract {
    interface View extends IBaseView {
        /**
         * Only the check-in and share calls hand data back to the view. The action callbacks take
         * no arguments.
         */
        void getJXJCheckSuccess(JXJCheckInBean response);

        void getJXJMissionSuccess(List<JXJMissionBean> response);

        void receiveMissionSuccess();

        void missionPreSuccess();

        void getScholarshipSuccess();

        void getShareInfoSuccess(WxShareInfo response);

        void commitDayShareSuccess(DayShareBean response);

        /**
         * Page-level state, kept separate from the showLoading and hideLoading indicator that
         * IBaseView provides.
         */
        void loadContent();

        void loadError();

        void loadLoading();
    }

    interface Model extends BaseModel {
        Observable<BaseHttpResponse<JXJCheckInBean>> getJXJCheck(Map<String, Object> map);

        /**
         * The action calls return a String body that the presenter does not pass on.
         */
        Observable<BaseHttpResponse<String>> receiveMission(Map<String, Object> map);

        Observable<BaseHttpResponse<List<JXJMissionBean>>> getJXJMission(Map<String, Object> map);

        Observable<BaseHttpResponse<String>> missionPre(Map<String, Object> map);

        Observable<BaseHttpResponse<String>> getScholarship(Map<String, Object> map);

        /**
         * The two share calls take no parameter map, so the base parameters are not sent for them.
         */
        Observable<BaseHttpResponse<WxShareInfo>> getShareInfo();

        Observable<BaseHttpResponse<DayShareBean>> commitDayShare();

    }

    abstract class Presenter extends BasePresent<View, Model> {
        public abstract void getJXJCheck();

        public abstract void getJXJMission();

        /**
         * receiveMission takes the record id as a String, while getScholarship takes it as an int,
         * although both are sent under the key missionRecordId.
         */
        public abstract void receiveMission(String missionRecordId);

        public abstract void missionPre();

        public abstract void getScholarship(int missionStatus, int missionRecordId);

        public abstract void getShareInfo();

        public abstract void commitDayShare();
    }
}
