/*
 * Runs the teacher-certificate verification requests for the View. commitInfo stores the
 * certificate type and number, then uploads the View's image; when the upload succeeds, the
 * returned URL is saved and commit posts all three fields. commitInfo2 posts the same three fields
 * directly with a URL the caller already has, and ocrVerify sends an image for recognition and
 * passes the result to the View. Each request shows loading before it starts and hides it in
 * onComplete.
 */
package com.yj.zsh_android.ui.person.person_info.certification.teacher_qualification;

import android.text.TextUtils;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.certification.OCRVerifyBean;
import com.yj.zsh_android.bean.certification.VerifyCommitBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.Map;

public class TQPresent extends TQContract.Present {

    /**
     * These three fields carry state from commitInfo and the upload callback into commit, so
     * commit needs both to have set them first.
     */
    private String authenticationType;
    private String teacherCertificateNumber;
    private String tqUrl;

    @Override
    void ocrVerify(String imgPath, String type) {
        mView.showLoading();
        // The Model's ocrVerify takes the type first and the path second, the reverse of this
        // method's parameter order.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.ocrVerify(
                type,
                imgPath
        ), new RxObserverListener<OCRVerifyBean>(mView) {
            @Override
            public void onSuccess(OCRVerifyBean bean) {
                mView.showUIForOCRVerifyFinish(bean);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    void uploadTQImg(String imgPath) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.uploadImg(
                imgPath
        ), new RxObserverListener<String>(mView) {
            @Override
            public void onSuccess(String url) {
                // commit runs only from here, so the final submit happens only after the upload
                // has returned a URL.
                tqUrl = url;
                commit();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    void commitInfo(String authenticationType, String teacherCertificateNumber) {
        // Without an image path nothing is sent and no loading is shown, and the stored type and
        // number keep their previous values.
        if (TextUtils.isEmpty(mView.getTQImgPath())) return;
        this.authenticationType = authenticationType;
        this.teacherCertificateNumber = teacherCertificateNumber;
        uploadTQImg(mView.getTQImgPath());
    }

    void commitInfo2(String authenticationType, String teacherCertificateNumber, String teacherCertificateNumberUrl) {
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("authenticationType", authenticationType);          //认证类型（1：教师资格证）
        params.put("teacherCertificateNumber", teacherCertificateNumber);     //教师证号
        params.put("teacherCertificateNumberUrl", teacherCertificateNumberUrl);     //教师证地址
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.commitInfo(params), new RxObserverListener<VerifyCommitBean>(mView) {
            @Override
            public void onSuccess(VerifyCommitBean bean) {
                mView.doAfterCommitInfo(bean);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }

    private void commit() {
        // Each submit starts from a fresh BasicMapParams.getParams() map and adds the three
        // certificate keys to it.
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("authenticationType", authenticationType);          //认证类型（1：教师资格证）
        params.put("teacherCertificateNumber", teacherCertificateNumber);     //教师证号
        params.put("teacherCertificateNumberUrl", tqUrl);     //教师证地址
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.commitInfo(params), new RxObserverListener<VerifyCommitBean>(mView) {
            @Override
            public void onSuccess(VerifyCommitBean bean) {
                mView.doAfterCommitInfo(bean);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }
}
