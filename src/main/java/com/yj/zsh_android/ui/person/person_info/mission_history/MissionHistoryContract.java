/*
 * Declares the three roles of the mission history screen: the view receives the list, the
 * presenter starts the fetch with no arguments, and the model turns a parameter map into an
 * observable HTTP response that wraps the list.
 */
package com.yj.zsh_android.ui.person.person_info.mission_history;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.JXJMissionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * @Description : 历史任务契约类以及通用信息
 */
public interface MissionHistoryContract {

    interface View extends IBaseView {

        void getJXJMissionHistorySuccess(List<JXJMissionBean> jxjMissionBeanList);

    }

    abstract class Presenter extends BasePresent<View, Model> {

        public abstract void getJXJMissionHistory();

    }
    interface Model extends BaseModel {

        Observable<BaseHttpResponse<List<JXJMissionBean>>> getJXJMissionHistory(Map<String, Object> param);

    }
}
