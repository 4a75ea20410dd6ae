/*
 * Builds the verification requests and sends them through RetrofitManager's request service. The
 * photo uploads wrap a local file path with RetrofitManager.getUploadFileParams; the other calls
 * send a parameter map.
 */
package com.yj.zsh_android.ui.person.person_info.certification.verified;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.bean.certification.OCRVerifyBean;
import com.yj.zsh_android.bean.certification.VerifyCommitBean;
import com.yj.zsh_android.constant.BasicMapParams;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class VerifiedModel implements VerifiedContract.Model {

    @Override
    public Observable<BaseHttpResponse<OCRVerifyBean>> ocrVerify(String imgPath) {
        // Unlike getCVerifyInfo, this map starts empty rather than from
        // BasicMapParams.getParams(), so only authenticationType "0" goes with the image.
        Map<String ,Object>params = new HashMap<>();
        params.put("authenticationType","0");
        return RetrofitManager.getInstance().getRequestService().ocrVerify(params, RetrofitManager.getUploadFileParams(imgPath));
    }


    /**
     * The front and back uploads use the same uploadFile endpoint and differ only in the path the
     * presenter passes; the presenter treats the response string as the uploaded file's URL.
     */
    @Override
    public Observable<BaseHttpResponse<String>> uploadIDCardFront(String filePath) {
        return RetrofitManager.getInstance().getRequestService().uploadFile(RetrofitManager.getUploadFileParams(filePath));
    }

    @Override
    public Observable<BaseHttpResponse<String>> uploadIDCardBack(String filePath) {
        return RetrofitManager.getInstance().getRequestService().uploadFile(RetrofitManager.getUploadFileParams(filePath));
    }

    @Override
    public Observable<BaseHttpResponse<VerifyCommitBean>> saveVerifyData(Map<String, Object> params) {
        return RetrofitManager.getInstance().getRequestService().verifyCommit(params);
    }

    @Override
    public Observable<BaseHttpResponse<CVerifyInfoBean>> getCVerifyInfo(String authenticationType) {
        // Starts from the shared base parameters and adds the requested authenticationType.
        Map<String,Object> params = BasicMapParams.getParams();
        params.put("authenticationType",authenticationType);
        return RetrofitManager.getInstance().getRequestService().getVerifyDetailInfo(params);
    }
}
