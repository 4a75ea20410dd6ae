/*
 * Groups the invite qualification screen's View callbacks, Model requests and Presenter as nested
 * types of one class. Each Presenter method shows loading, subscribes to a Model Observable
 * through RetrofitManager.doRequest and registers it with rxManager. It then passes a successful
 * result to the View and hides loading on completion. checkInviteInfo reports which certifications
 * are done, getVerifyInfo fetches the stored details for one certification type, and
 * getPersonDetail fetches the profile that the View hands on to the person information screen.
 */
package com.yj.zsh_android.ui.mapInvite.invite_qualification;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.bean.studentsource.CheckInviteInfo;
import com.yj.zsh_android.constant.BasicMapParams;

import io.reactivex.Observable;

import java.util.Map;

public class IQContract {
    public interface View extends IBaseView {
        /**
         * Receives the latest check so the screen can refresh its certification marks.
         */
        void showUIAfterCheckInvite(CheckInviteInfo info);

        /**
         * Receives stored certification details; their authenticationType picks the screen to
         * open.
         */
        void navigationTo(CVerifyInfoBean bean);

        void getPersonDetailSuccess(PersonDetailBean data);
    }


    public static class Model implements BaseModel {
        /**
         * This method is package-private, so only code in this package, such as the Present below,
         * can call it. It sends the four invite fields in a map built on
         * BasicMapParams.getParams().
         */
        Observable<BaseHttpResponse<CheckInviteInfo>> checkInviteInfo(String address, String
                inviteNumber, String inviteTime, String inviteTimeStage) {
            Map<String, Object> params = BasicMapParams.getParams();
            params.put("address", address);
            params.put("inviteNumber", inviteNumber);
            params.put("inviteTime", inviteTime);
            params.put("inviteTimeStage", inviteTimeStage);
            return RetrofitManager.getInstance().getRequestService().checkInvitedInfo(params);
        }

        /**
         * type is sent as authenticationType. The activity passes "0", "1" or "2" for its three
         * certification rows, and navigationTo maps those same values in the returned bean to
         * screens.
         */
        public Observable<BaseHttpResponse<CVerifyInfoBean>> getVerifyInfo(String
                                                                                             type) {
            Map<String, Object> params = BasicMapParams.getParams();
            params.put("authenticationType", type);
            return RetrofitManager.getInstance().getRequestService().getVerifyDetailInfo
                    (params);
        }

        public Observable<BaseHttpResponse<PersonDetailBean>> getPersonDetail() {
            return RetrofitManager.getInstance().getRequestService().getPersonDetailData();
        }
    }


    public static class Present extends BasePresent<View, Model> {
        /**
         * The activity calls this from onResume, so the check repeats each time the screen comes
         * back to the front.
         */
        public void checkInviteInfo(String address, String inviteNumber, String inviteTime, String inviteTimeStage) {
            mView.showLoading();
            rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.checkInviteInfo(address, inviteNumber, inviteTime, inviteTimeStage), new RxObserverListener<CheckInviteInfo>(mView) {


                @Override
                public void onSuccess(CheckInviteInfo info) {
                    mView.showUIAfterCheckInvite(info);
                }

                @Override
                public void onComplete() {
                    mView.hideLoading();
                }
            }));
        }

        /**
         * Only the success path navigates; a failure falls to RxObserverListener's default
         * handling.
         */
        public void getVerifyInfo(String type) {
            mView.showLoading();
            rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getVerifyInfo(type), new RxObserverListener<CVerifyInfoBean>(mView) {


                @Override
                public void onSuccess(CVerifyInfoBean bean) {
                    mView.navigationTo(bean);
                }

                @Override
                public void onComplete() {
                    mView.hideLoading();
                }
            }));
        }



        public void getPersonDetail() {
            mView.showLoading();
            rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getPersonDetail(), new RxObserverListener<PersonDetailBean>(mView) {
                @Override
                public void onSuccess(PersonDetailBean personDetailBean) {
                    mView.getPersonDetailSuccess(personDetailBean);
                }

                @Override
                public void onComplete() {
                    mView.hideLoading();
                }

                // This override only calls super, so error handling is the same as it would be
                // without it.
                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }
            }));
        }
    }
}
