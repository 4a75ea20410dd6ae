/*
 * Defines the three MVP roles for the teaching characteristics screen. The presenter calls the
 * Model, whose methods return Observables of BaseHttpResponse wrapping a CharacteristicsBean. The
 * results are then reported to the View through a query callback and a save-success callback.
 */
package com.yj.zsh_android.ui.person.person_info.information.teaching_characteristics;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.CharacteristicsBean;

import io.reactivex.Observable;

import java.util.Map;

public interface TeachingCharacteristicsContract {

    interface View extends IBaseView {
        void queryCharacteristicsSuccess(CharacteristicsBean characteristicsBean);

        void addOrChangeCharacteristicsSuccess();

    }

    interface Model extends BaseModel {


        /**
         * Both calls take a parameter map built by the presenter, not typed arguments, so the
         * request fields are decided in the presenter.
         */
        Observable<BaseHttpResponse<CharacteristicsBean>> queryCharacteristicsData(Map<String, Object> map);

        Observable<BaseHttpResponse<CharacteristicsBean>> addOrChangeCharacteristicsData(Map<String, Object> map);

    }

    abstract class Presenter extends BasePresent<View, Model> {

        public abstract void queryCharacteristics();

        /**
         * An id of -1 marks a record that does not exist yet, and the implementation then leaves
         * teachingId out of the request.
         */
        public abstract void addOrChangeCharacteristics(String characters, int id);
    }
}
