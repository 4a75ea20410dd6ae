/*
 * Declares the MVP contract for organ certification: the view adds getImgPath to IComUI, the model
 * reuses ComModel, and the presenter makes the network calls. commitInfo stores the form in the
 * shared params field and uploads the view's current image. When the upload succeeds, commit
 * writes the returned link into params and sends it. commitInfo2 instead sends a given link at
 * once with its own map. Every request shows loading first and hides it in onComplete, and both
 * commit paths report success through doAfterCommitInfo.
 */
package com.yj.zsh_android.ui.person.person_info.certification.agency_certification;

import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.certification.OCRVerifyBean;
import com.yj.zsh_android.bean.certification.VerifyCommitBean;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.ui.person.person_info.certification.ComModel;
import com.yj.zsh_android.ui.person.person_info.certification.IComUI;

import java.util.Map;

public class OriginContract {

    interface View extends IComUI{
        String getImgPath();
    }

    public static class Model extends ComModel{
    }

    public static class Presenter extends BasePresent<View, Model> {
        /**
         * 存储参数的map
         */
        private Map<String, Object> params=null;

        /**
         * 图片完成上传之后的链接
         */
        private String imgUrl;

        /**
         * Sends the local photo for OCR and passes the parsed result to the view; loading ends in
         * onComplete.
         */
        public void ocrVerify(String authenticationType, String imagePath) {
            mView.showLoading();
            rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.ocrVerify(authenticationType, imagePath),
                    new RxObserverListener<OCRVerifyBean>(mView) {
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

        /**
         * Chains upload and commit: the link is saved in imgUrl before commit reads it through
         * getImgUrl.
         */
        public void uploadACImg(String imgPath) {
            mView.showLoading();
            //上传图片
            rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.uploadImg(imgPath), new RxObserverListener<String>(mView) {
                @Override
                public void onSuccess(String url) {
                    imgUrl=url;
                    //同时上传完善信息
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
         * The imgUrl argument is only a placeholder for workCardUrl; commit overwrites it with the
         * link from the upload that this method starts.
         */
        public void commitInfo(String authenticationType, String imgUrl, String organId, String organName, String storeId, String storeName) {
            params = BasicMapParams.getParams();
            params.put("authenticationType", authenticationType);
            params.put("workCardUrl", imgUrl);
            params.put("organId", organId);
            params.put("organName", organName);
            params.put("storeId", storeId);
            params.put("storeName", storeName);
            // The file uploaded is the view's current imgPath, not anything passed in here.
            uploadACImg(mView.getImgPath());
        }

        /**
         * Builds a local map, so the shared params field and any pending commitInfo are untouched,
         * and sends without uploading.
         */
        public void commitInfo2(String authenticationType, String workCardUrl, String organId, String organName, String storeId, String storeName) {
            Map<String, Object> params = BasicMapParams.getParams();
            params.put("authenticationType", authenticationType);
            params.put("workCardUrl", workCardUrl);
            params.put("organId", organId);
            params.put("organName", organName);
            params.put("storeId", storeId);
            params.put("storeName", storeName);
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

        /**
         *点击完成之后真正的操作
         */
        private void commit(){
            // Replaces the placeholder put by commitInfo with the link that was just uploaded.
            params.put("workCardUrl",getImgUrl());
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
}
