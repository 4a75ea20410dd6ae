/*
 * Hands the parameter map to the shared Retrofit request service and returns its observable for
 * the presenter to subscribe to.
 */
package com.yj.zsh_android.ui.person.person_info.del_photo;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.Map;

public class DeletePhotoModel implements DeletePhotoContract.Model
{
    @Override
    public Observable<BaseHttpResponse<String>> deletePhoto(Map<String, Object> params)
    {
        return RetrofitManager.getInstance().getRequestService().deletePhotoOrVideo(params);
    }
}
