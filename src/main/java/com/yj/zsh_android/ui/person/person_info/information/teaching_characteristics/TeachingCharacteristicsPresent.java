/*
 * Presenter for the teaching characteristics screen. Each method shows the view's loading
 * indicator and starts from the base parameters of BasicMapParams. It then wraps the Model's
 * Observable with RetrofitManager.doRequest and an RxObserverListener bound to the view, and
 * registers the result with the shared rxManager. Success is passed to the view, and onComplete
 * hides the loading indicator.
 */
package com.yj.zsh_android.ui.person.person_info.information.teaching_characteristics;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.CharacteristicsBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.Map;

public class TeachingCharacteristicsPresent extends TeachingCharacteristicsContract.Presenter {

    @Override
    public void queryCharacteristics() {
        mView.showLoading();
        Map<String, Object> map = BasicMapParams.getParams();
        // Registering with rxManager from BasePresent ties the subscription to the presenter's
        // shared observer collection.
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.queryCharacteristicsData(map), new RxObserverListener<CharacteristicsBean>(mView) {
                    @Override
                    public void onSuccess(CharacteristicsBean characteristicsBean) {
                        mView.queryCharacteristicsSuccess(characteristicsBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));

    }

    @Override
    public void addOrChangeCharacteristics(String characters, int id) {
        mView.showLoading();
        Map<String, Object> map = BasicMapParams.getParams();
        // Example: on a first save only teachingContent is added, but after a query returned id 12
        // the map carries teachingId 12 as well as the content.
        if (id != -1) {
            map.put("teachingId", id);
        }
        map.put("teachingContent", characters);
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.addOrChangeCharacteristicsData(map), new RxObserverListener<CharacteristicsBean>(mView) {
                    @Override
                    public void onSuccess(CharacteristicsBean o) {
                        // The returned bean is ignored, because the view only needs to know that
                        // the save succeeded.
                        mView.addOrChangeCharacteristicsSuccess();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }
}
