/*
 * Deletes one entry by id: it shows loading, adds the id under styleShowId to the common
 * parameters, sends the request and forwards success to the view.
 */
package com.yj.zsh_android.ui.person.person_info.del_photo;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.Map;

public class DeletePhotoPresent extends DeletePhotoContract.Presenter
{
    @Override
    public void deletePhoto(int photoId)
    {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("styleShowId",photoId);

        // Registering with rxManager keeps the subscription in the presenter's managed set;
        // loading is hidden in onComplete.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.deletePhoto(params), new RxObserverListener<String>(mView) {
            @Override
            public void onSuccess(String s) {
                mView.deletePhotoSuccess(s);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }


}
