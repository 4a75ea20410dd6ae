/*
 * Runs the verification flow as chained asynchronous requests. commitInfo checks the View's input
 * and uploads the front photo, uploadIDBack then uploads the back photo, and commitAll submits the
 * name, the ID number and both returned URLs. The two URLs are kept in fields so each later step
 * can read what an earlier callback stored. getOCRVerifyResult and getRealNameVerifyInfo are
 * separate single requests that fill the View's fields. Every request shows loading before it
 * starts, hides it in onComplete, and is registered with rxManager.
 */
package com.yj.zsh_android.ui.person.person_info.certification.verified;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.bean.certification.OCRVerifyBean;
import com.yj.zsh_android.bean.certification.VerifyCommitBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.Map;

public class VerifiedPresent extends VerifiedContract.Presenter {
    /**
     * Hold the URLs returned by the uploads; each is set only from a non-empty response and keeps
     * its value from an earlier attempt until replaced.
     */
    private String idCardFrontUrl;
    private String idCardBackUrl;

    @Override
    void getRealNameVerifyInfo() {
        mView.showLoading();
        // Requests authentication type "0" and fills the screen with the returned data.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getCVerifyInfo("0"), new RxObserverListener<CVerifyInfoBean>(mView) {
            @Override
            public void onSuccess(CVerifyInfoBean verifiedBean) {
                mView.showVerifiedInfo(verifiedBean);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    void getOCRVerifyResult() {
        // The path is read before the request is built, so OCR uses the front photo stored when
        // this call starts.
        String idCardFrontPath = mView.getIDCardFrontPath();
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.ocrVerify(idCardFrontPath), new RxObserverListener<OCRVerifyBean>(mView) {
            @Override
            public void onSuccess(OCRVerifyBean ocrVerifyBean) {
                mView.showIDCardAndRealName(ocrVerifyBean.realName, ocrVerifyBean.idCard);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    private void uploadIDBack() {
        String idCardBackPath = mView.getIDCardBackPath();
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.uploadIDCardBack(idCardBackPath), new RxObserverListener<String>(mView) {
            @Override
            public void onSuccess(String url) {
                // An empty URL stops the chain with a message and nothing is submitted; the next
                // tap on the complete button starts again from the front upload.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort("反面照上传服务器失败，请重新提交");
                } else {
                    idCardBackUrl = url;
                    commitAll();
                }
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    /**
     * Name and ID number are read from the View at submit time, so edits made while the uploads
     * ran are included.
     */
    private void commitAll() {
        Map<String, Object> map = BasicMapParams.getParams();
        map.put("authenticationType", "0");
        map.put("realName", mView.getName());
        map.put("idCard", mView.getIDNo());
        map.put("idCardFrontUrl", idCardFrontUrl);
        map.put("idCardBackUrl", idCardBackUrl);
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.saveVerifyData(map), new RxObserverListener<VerifyCommitBean>(mView) {

            @Override
            public void onSuccess(VerifyCommitBean verifyCommitBean) {
                // Success closes the screen through the View and then shows a long toast.
                mView.toDoAfterVerifyFinish(true);
                ToastUtils.showLong("认证成功");
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    void commitInfo() {
        // The checks run in order, so only the first missing item is reported: front photo, then
        // back photo, then ID number or name together. Example: with both photos taken but an
        // empty name field, the third message appears and no request is made.
        if (TextUtils.isEmpty(mView.getIDCardFrontPath())) {
            ToastUtils.showShort("请拍摄身份证正面照");
        } else if (TextUtils.isEmpty(mView.getIDCardBackPath())) {
            ToastUtils.showShort("请拍摄身份证反面照");
        } else if (TextUtils.isEmpty(mView.getIDNo()) || TextUtils.isEmpty(mView.getName())) {
            ToastUtils.showShort("身份证姓名和身份证号码不能为空");
        } else {
            mView.showLoading();
            String idCardFrontPath = mView.getIDCardFrontPath();
            rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.uploadIDCardFront(idCardFrontPath), new RxObserverListener<String>(mView) {
                @Override
                public void onSuccess(String url) {
                    // The next step starts only inside this callback on a non-empty URL, so the
                    // back upload never begins before the front one has a URL.
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.showShort("正面照上传服务器失败，请重新提交");
                    } else {
                        idCardFrontUrl = url;
                        uploadIDBack();
                    }
                }

                @Override
                public void onComplete() {
                    mView.hideLoading();
                }
            }));
        }
    }

    /**
     * Submits the given values directly, skipping the uploads and the View's fields, with the same
     * request and success handling as commitAll.
     */
    public void commitInfo2(String idCardFrontUrl, String idCardBackUrl, String realName, String idCard) {
        Map<String, Object> map = BasicMapParams.getParams();
        map.put("authenticationType", "0");
        map.put("realName", realName);
        map.put("idCard", idCard);
        map.put("idCardFrontUrl", idCardFrontUrl);
        map.put("idCardBackUrl", idCardBackUrl);
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.saveVerifyData(map), new RxObserverListener<VerifyCommitBean>(mView) {

            @Override
            public void onSuccess(VerifyCommitBean verifyCommitBean) {
                mView.toDoAfterVerifyFinish(true);
                ToastUtils.showLong("认证成功");
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

}
