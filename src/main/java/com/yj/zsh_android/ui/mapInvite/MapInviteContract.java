/*
 * Declares the map-invite screen's MVP roles: the Presenter asks the Model for carousel texts and
 * for students near a point, and the View receives each list through its success callback.
 */
package com.yj.zsh_android.ui.mapInvite;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.CarouselBean;
import com.yj.zsh_android.bean.StudentLocationBean;

import io.reactivex.Observable;

import java.util.List;

public interface MapInviteContract {
     interface View extends IBaseView {
         //获取轮播语成功
         void getCarouselSuccess(List<CarouselBean> carouselBeans);
         //获取学生位置数据成功
         void getStudentLocationSuccess(List<StudentLocationBean> studentLocationBeanList);
    }

    interface Model extends BaseModel {
        Observable<BaseHttpResponse<List<CarouselBean>>> getCarouse();

        /**
         * Longitude comes before latitude, both as strings; MapInviteFragment passes them in that
         * order.
         */
        Observable<BaseHttpResponse<List<StudentLocationBean>>> getStudentLocation(String longitude,String latitude);
    }

    abstract class  Presenter extends BasePresent<View,Model>{
        public abstract void getCarouse();

        public abstract void getStudentLocation(String longitude, String latitude);
    }
}
