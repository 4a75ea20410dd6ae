/*
 * Searches for agencies or shops under a parent id. The Present asks its Model for a request built
 * from the parent id and the search name, runs it through RetrofitManager.doRequest and registers
 * the observer with rxManager. Loading is shown before the request starts and hidden in
 * onComplete. A successful OriginBean is handed to the View's showUIAfterSearchFinish.
 */
package com.yj.zsh_android.ui.person.person_info.certification.agency_shop_chose;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.certification.OriginBean;

import io.reactivex.Observable;

public class ASContract {
    public static class Model implements BaseModel {
        /**
         * parentId and name are passed to findOrign unchanged; the activity supplies the "0"
         * default when there is no parent.
         */
        Observable<BaseHttpResponse<OriginBean>> getOrigin(String parentId, String name) {
            return RetrofitManager.getInstance().getRequestService().findOrign(parentId, name);
        }
    }

    public interface View extends IBaseView {
        void showUIAfterSearchFinish(OriginBean response);
    }

    public static class Present extends BasePresent<View, Model> {
        void getOrigin(String parentId, String name) {
            mView.showLoading();
            rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getOrigin(
                    parentId,
                    name
            ), new RxObserverListener<OriginBean>(mView) {
                @Override
                public void onSuccess(OriginBean originBean) {
                    mView.showUIAfterSearchFinish(originBean);
                }

                @Override
                public void onComplete() {
                    mView.hideLoading();
                }
            }));
        }
    }
}
