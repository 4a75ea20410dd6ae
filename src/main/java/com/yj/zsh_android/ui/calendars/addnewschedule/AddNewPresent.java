/*
 * Runs the three schedule operations for AddNewActivity with one pattern each. It shows loading
 * and wraps the model's observable with RetrofitManager.doRequest and an RxObserverListener. It
 * registers the result with rxManager, reports success to the view and hides loading on
 * completion. Each operation triggers only its own success callback.
 */
package com.yj.zsh_android.ui.calendars.addnewschedule;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.AddNewScheduleBean;
import com.yj.zsh_android.bean.AddNewScheduleReqBean;

import java.util.Map;

public class AddNewPresent extends AddNewContract.Presenter {
    @Override
    public void addNewSchedule(AddNewScheduleReqBean req) {
        mView.showLoading();
        // The listener also receives mView, and the returned observer is added to rxManager rather
        // than kept in this class.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.addNewSchedule(req), new RxObserverListener<AddNewScheduleBean>(mView) {

            @Override
            public void onSuccess(AddNewScheduleBean addNewScheduleBean) {
                    mView.addNewScheduleSuccess();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void deleteSchedule(Map<String, Object> map) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.deleteSchedule(map), new RxObserverListener<String>(mView) {

            @Override
            public void onSuccess(String result) {
                // The delete result string is ignored; only the fact of success reaches the view.
                mView.deleteScheduleSuccess();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void modifySchedule(AddNewScheduleReqBean req) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.modifySchedule(req), new RxObserverListener<AddNewScheduleBean>(mView) {

            @Override
            public void onSuccess(AddNewScheduleBean addNewScheduleBean) {
                mView.modifyScheduleSuccess();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }
}
