/*
 * Provides the network calls that certification submission pages share: uploading an image,
 * sending an image for OCR with an authentication type, and submitting a parameter map. The class
 * is abstract, so it is used only through subclasses, which inherit these three calls.
 */
package com.yj.zsh_android.ui.person.person_info.certification;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.certification.OCRVerifyBean;
import com.yj.zsh_android.bean.certification.VerifyCommitBean;
import com.yj.zsh_android.constant.BasicMapParams;

import io.reactivex.Observable;

import java.util.Map;

public abstract class ComModel implements IComModel {

    @Override
    public Observable<BaseHttpResponse<String>> uploadImg(String path) {
        return RetrofitManager.getInstance().getRequestService().uploadFile(RetrofitManager.getUploadFileParams(path));
    }

    @Override
    public Observable<BaseHttpResponse<OCRVerifyBean>> ocrVerify(String authenticationType, String path) {
        // OCR sends the common parameters plus authenticationType, together with the file parts
        // built from the path.
        Map<String, Object> mapParams = BasicMapParams.getParams();
        mapParams.put("authenticationType", authenticationType);
        return RetrofitManager.getInstance().getRequestService().ocrVerify(mapParams, RetrofitManager.getUploadFileParams(path));
    }

    @Override
    public Observable<BaseHttpResponse<VerifyCommitBean>> commitInfo(Map<String, Object> params) {
        // The map is passed on unchanged; unlike ocrVerify, no BasicMapParams defaults are added
        // here.
        return RetrofitManager.getInstance().getRequestService().verifyCommit(params);
    }
}
