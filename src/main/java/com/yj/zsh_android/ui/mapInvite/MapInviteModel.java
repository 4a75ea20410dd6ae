/*
 * Supplies the map screen's two requests as Observables taken from the shared Retrofit request
 * service, one for student locations near a point and one for carousel items.
 */
package com.yj.zsh_android.ui.mapInvite;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.CarouselBean;
import com.yj.zsh_android.bean.StudentLocationBean;

import io.reactivex.Observable;

import java.util.List;

public class MapInviteModel implements MapInviteContract.Model {
    @Override
    public Observable<BaseHttpResponse<List<StudentLocationBean>>> getStudentLocation(String longitude,
                                                                                      String latitude) {
        // Longitude and latitude go to the service as strings, unchanged and unchecked.
        return RetrofitManager.getInstance().getRequestService().getStudentLocation(longitude, latitude);
    }

    @Override
    public Observable<BaseHttpResponse<List<CarouselBean>>> getCarouse() {
        return RetrofitManager.getInstance().getRequestService().getCarousel();
    }
}
