/*
 * Declares the three roles of the verification screen. The Model issues the network calls, the
 * View supplies photo paths and form input and shows the results, and the Presenter, bound to both
 * through BasePresent, puts the calls in order. Each Model method returns an Observable of a
 * BaseHttpResponse that wraps the typed payload.
 */
package com.yj.zsh_android.ui.person.person_info.certification.verified;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.bean.certification.OCRVerifyBean;
import com.yj.zsh_android.bean.certification.VerifyCommitBean;

import io.reactivex.Observable;

import java.util.Map;

public class VerifiedContract {
    interface Model extends BaseModel {
        Observable<BaseHttpResponse<OCRVerifyBean>> ocrVerify(String imgPath);                         //身份证ocr

        Observable<BaseHttpResponse<String>> uploadIDCardFront(String filePath);                        //身份证正

        Observable<BaseHttpResponse<String>> uploadIDCardBack(String filePath);                        //身份证反

        Observable<BaseHttpResponse<VerifyCommitBean>> saveVerifyData(Map<String, Object> params);     //提交认证信息

        /**
         * The presenter passes "0" here, the same authenticationType it sends with every
         * submission.
         */
        Observable<BaseHttpResponse<CVerifyInfoBean>> getCVerifyInfo(String authenticationType);                //获取认证资料
    }

    interface View extends IBaseView {
        String getIDCardFrontPath();

        String getIDCardBackPath();

        String getName();

        String getIDNo();

        /**
         * Called with the OCR result; an empty realName is reported to the user as a recognition
         * failure.
         */
        void showIDCardAndRealName(String realName, String idNo);

        void showVerifiedInfo(CVerifyInfoBean verifiedBean);           //获取已经认证信息

        void toDoAfterVerifyFinish(boolean success);
    }

    abstract static class Presenter extends BasePresent<View, Model> {
        abstract void getRealNameVerifyInfo();              //获取实名认证信息

        abstract void getOCRVerifyResult();                 //身份证识别

        abstract void commitInfo();                         //提交
    }
}
