/*
 * Declares the three roles of the certification center screen: a view that colors buttons from
 * verification status and opens detail pages, a model that returns request observables for detail
 * info and status, and a presenter that links them.
 */
package com.yj.zsh_android.ui.person.person_info.certification;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.bean.certification.VerifyStatusBean;

import io.reactivex.Observable;

public class CCContract {

    public interface View extends IBaseView {

        void navigationTo(CVerifyInfoBean bean);

        void showUI(VerifyStatusBean verifyStatusBean);
    }

    public interface Model extends BaseModel {

        /**
         * authenticationType goes out unchanged as a request parameter; the activity sends "1",
         * "2" or "3" depending on the tapped button.
         */
        Observable<BaseHttpResponse<CVerifyInfoBean>> getVerifyInfo(String authenticationType);

        Observable<BaseHttpResponse<VerifyStatusBean>> getVerifyStatus();
    }


    abstract static class Presenter extends BasePresent<View, Model> {

        abstract void getVerifyInfo(String authenticationType);

        abstract void getVerifyStatus();
    }
}
