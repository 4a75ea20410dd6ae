/*
 * Declares the add, modify and delete contract for the schedule editor. The model returns RxJava
 * observables of wrapped HTTP responses, and the view receives one callback per successful
 * operation. The presenter, built on BasePresent with this view and model, connects the two.
 */
package com.yj.zsh_android.ui.calendars.addnewschedule;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.AddNewScheduleBean;
import com.yj.zsh_android.bean.AddNewScheduleReqBean;

import io.reactivex.Observable;

import java.util.Map;

public interface AddNewContract {

    interface Model extends BaseModel {
        Observable<BaseHttpResponse<AddNewScheduleBean>> addNewSchedule(AddNewScheduleReqBean req);
        Observable<BaseHttpResponse<AddNewScheduleBean>> modifySchedule(AddNewScheduleReqBean req);
        /**
         * Delete takes a loose parameter map, whereas add and modify share one request bean type.
         */
        Observable<BaseHttpResponse<String>> deleteSchedule(Map<String,Object> map);
    }

    interface View extends IBaseView {
        void addNewScheduleSuccess();
        void deleteScheduleSuccess();
        void modifyScheduleSuccess();

    }

    abstract class Presenter extends BasePresent<View, Model> {
        public abstract void addNewSchedule(AddNewScheduleReqBean req);
        public abstract void deleteSchedule(Map<String, Object> map);
        public abstract void modifySchedule(AddNewScheduleReqBean req);

    }
}
