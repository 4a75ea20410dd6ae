/*
 * Implements the Model by forwarding each call to the request service from the RetrofitManager
 * singleton. Parameter maps are passed unchanged. Several interface methods are backed by service
 * methods with different names: getJXJCheck uses getJXJCheckData, missionPre uses Missionpre and
 * commitDayShare uses getDayShareInfo.
 */
package com.yj.zsh_android.ui.person.person_info.jxj;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.DayShareBean;
import com.yj.zsh_android.bean.JXJCheckInBean;
import com.yj.zsh_android.bean.JXJMissionBean;
import com.yj.zsh_android.bean.WxShareInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MineJXJModel implements MineJXJContract.Model {

    @Override
    public Observable<BaseHttpResponse<JXJCheckInBean>> getJXJCheck(Map<String, Object> map) {
        return RetrofitManager.getInstance().getRequestService()
                .getJXJCheckData(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> receiveMission(Map<String, Object> map) {
        return RetrofitManager.getInstance().getRequestService()
                .receiveMissionData(map);
    }

    @Override
    public Observable<BaseHttpResponse<List<JXJMissionBean>>> getJXJMission(Map<String, Object> map) {
        return RetrofitManager.getInstance().getRequestService()
                .getJXJMissionData(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> missionPre(Map<String, Object> map) {
        // The service method's name is Missionpre, which differs in case and spelling from the
        // interface method.
        return RetrofitManager.getInstance().getRequestService()
                .Missionpre(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> getScholarship(Map<String, Object> map) {
        return RetrofitManager.getInstance().getRequestService()
                .getScholarship(map);
    }

    @Override
    public Observable<BaseHttpResponse<WxShareInfo>> getShareInfo() {
        // Takes no arguments, so the request carries none of the BasicMapParams values the other
        // calls send.
        return RetrofitManager.getInstance().getRequestService()
                .getShareInfo();
    }

    @Override
    public Observable<BaseHttpResponse<DayShareBean>> commitDayShare() {
        // commitDayShare maps onto the service's getDayShareInfo.
        return RetrofitManager.getInstance().getRequestService()
                .getDayShareInfo();
    }
}
