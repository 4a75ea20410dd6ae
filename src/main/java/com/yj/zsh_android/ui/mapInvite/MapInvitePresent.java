/*
 * Runs the map screen's two requests through the model, passes each successful result to the view
 * and registers each subscription with rxManager. getCarouse shows the loading indicator before
 * starting its request, while getStudentLocation does not. Both hide the indicator when their
 * stream completes.
 */
package com.yj.zsh_android.ui.mapInvite;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.CarouselBean;
import com.yj.zsh_android.bean.StudentLocationBean;

import java.util.List;

public class MapInvitePresent extends MapInviteContract.Presenter {
    @Override
    public void getStudentLocation(String longitude, String latitude) {
        // No showLoading call here, so hideLoading on completion may hide an indicator that some
        // other call showed.
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.getStudentLocation(longitude, latitude), new RxObserverListener<List<StudentLocationBean>>(mView) {
                    @Override
                    public void onSuccess(List<StudentLocationBean> studentLocationBeans) {
                        mView.getStudentLocationSuccess(studentLocationBeans);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void getCarouse() {
        // Shown before the request is subscribed so the indicator covers the whole round trip
        // until onComplete hides it.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance()
                .doRequest(mModel.getCarouse(), new RxObserverListener<List<CarouselBean>>(mView) {
                    @Override
                    public void onSuccess(List<CarouselBean> carouselBeans) {
                        mView.getCarouselSuccess(carouselBeans);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }));
    }
}
