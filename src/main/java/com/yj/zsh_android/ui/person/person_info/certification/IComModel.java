/*
 * Lists the network calls shared by certification submission models; each returns an observable of
 * a wrapped server response for a presenter to subscribe to.
 */
package com.yj.zsh_android.ui.person.person_info.certification;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.certification.OCRVerifyBean;
import com.yj.zsh_android.bean.certification.VerifyCommitBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IComModel extends BaseModel{

    /**
     * Takes a local file path; the response carries String data.
     */
    Observable<BaseHttpResponse<String>> uploadImg(String path);

    Observable<BaseHttpResponse<OCRVerifyBean>> ocrVerify(String authenticationType, String path);

    Observable<BaseHttpResponse<VerifyCommitBean>> commitInfo(Map<String, Object> params);
}
