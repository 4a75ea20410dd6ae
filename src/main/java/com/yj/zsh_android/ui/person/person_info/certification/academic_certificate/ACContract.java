/*
 * Submits an academic certificate for its screen. The presenter uploads the photo path the view
 * supplies, keeps the returned URL, and then posts the form fields with that URL as educationUrl.
 * It can also post the fields without an upload, or send an image for OCR and pass the result back
 * to the view. Each request shows the view's loading state first and hides it in the request's
 * onComplete callback.
 */
package com.yj.zsh_android.ui.person.person_info.certification.academic_certificate;

import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.certification.OCRVerifyBean;
import com.yj.zsh_android.bean.certification.VerifyCommitBean;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.ui.person.person_info.certification.ComModel;
import com.yj.zsh_android.ui.person.person_info.certification.IComUI;

import java.util.Map;

public class ACContract {

    /**
     * Adds the local path of the photo to upload to the common certification UI; commitInfo reads
     * it to start the upload.
     */
    interface View extends IComUI {

        String getImgPath();
    }

    public static class Model extends ComModel {

    }

    public static class Present extends BasePresent<View, Model> {

        /**
         * Form fields kept between commitInfo and the upload callback. The field is null until
         * commitInfo runs, so commit must only follow commitInfo.
         */
        private Map<String, Object> params = null;
        /**
         * URL returned by the last successful upload, or null before any upload succeeds.
         */
        private String imgUrl;


        /**
         * Sends the image with the given OCR type; on success the view receives the parsed result,
         * and the activity copies its number into the form.
         */
        public void ocrVerify(String ocrType, String imagePath) {
            mView.showLoading();
            rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.ocrVerify(ocrType, imagePath), new RxObserverListener<OCRVerifyBean>(mView) {
                @Override
                public void onSuccess(OCRVerifyBean data) {
                    mView.showUIForOCRVerifyFinish(data);
                }

                @Override
                public void onComplete() {
                    mView.hideLoading();
                }
            }));
        }

        /**
         * First step of the two-step submit: the success callback stores the returned URL and
         * immediately calls commit, so the form is posted only after a successful upload.
         */
        public void uploadACImg(String imgPath) {
            mView.showLoading();
            rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.uploadImg(imgPath), new RxObserverListener<String>(mView) {
                @Override
                public void onSuccess(String data) {
                    imgUrl = data;
                    commit();
                }

                @Override
                public void onComplete() {
                    mView.hideLoading();
                }
            }));

        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Stores the map for commit and starts the upload of the view's photo. The educationUrl
         * given here is later overwritten in commit by the uploaded URL.
         */
        public void commitInfo(String authenticationType, String educationUrl, String graduationTime, String graduationCertificateNumber) {
            Map<String, Object> params = BasicMapParams.getParams();

            params.put("authenticationType", authenticationType);
            params.put("educationUrl", educationUrl);
            params.put("graduationTime", graduationTime);
            params.put("graduationCertificateNumber", graduationCertificateNumber);
            this.params = params;
            uploadACImg(mView.getImgPath());

        }

        /**
         * Posts the fields with the given educationUrl and no upload, reusing an image URL that
         * the server already holds.
         */
        public void commitInfo2(String authenticationType, String educationUrl, String graduationTime, String graduationCertificateNumber) {
            Map<String, Object> params = BasicMapParams.getParams();

            params.put("authenticationType", authenticationType);
            params.put("educationUrl", educationUrl);
            params.put("graduationTime", graduationTime);
            params.put("graduationCertificateNumber", graduationCertificateNumber);

            mView.showLoading();
            rxManager.addObserver(RetrofitManager.getInstance().
                    doRequest(mModel.commitInfo(params), new RxObserverListener<VerifyCommitBean>(mView) {
                        @Override
                        public void onSuccess(VerifyCommitBean data) {
                            mView.doAfterCommitInfo(data);
                        }

                        @Override
                        public void onComplete() {
                            mView.hideLoading();
                        }
                    }));
        }

        /**
         * Replaces educationUrl with the upload result so the posted map points at the new image.
         */
        private void commit() {
            params.put("educationUrl", getImgUrl());
            mView.showLoading();
            rxManager.addObserver(RetrofitManager.getInstance().
                    doRequest(mModel.commitInfo(params), new RxObserverListener<VerifyCommitBean>(mView) {
                        @Override
                        public void onSuccess(VerifyCommitBean data) {
                            mView.doAfterCommitInfo(data);
                        }

                        @Override
                        public void onComplete() {
                            mView.hideLoading();
                        }
                    }));
        }
    }


}
