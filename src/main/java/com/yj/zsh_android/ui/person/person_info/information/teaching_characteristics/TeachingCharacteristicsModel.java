/*
 * Implements the Model by passing each parameter map unchanged to the request service held by the
 * RetrofitManager singleton. It adds no caching, mapping or threading of its own.
 */
package com.yj.zsh_android.ui.person.person_info.information.teaching_characteristics;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.CharacteristicsBean;

import io.reactivex.Observable;

import java.util.Map;

public class TeachingCharacteristicsModel implements TeachingCharacteristicsContract.Model {


    @Override
    public Observable<BaseHttpResponse<CharacteristicsBean>> queryCharacteristicsData(Map<String, Object> map) {
        return RetrofitManager.getInstance().getRequestService()
                .queryCharacteristics(map);
    }

    @Override
    public Observable<BaseHttpResponse<CharacteristicsBean>> addOrChangeCharacteristicsData(Map<String, Object> map) {
        // One endpoint serves both adding and changing. The only difference in the map is whether
        // the presenter included teachingId.
        return RetrofitManager.getInstance().getRequestService()
                .addOrUpdateCharacteristics(map);
    }
}
