/*
 * Declares the teacher-certificate flow. The View builds on IComUI and exposes the chosen
 * certificate image path. The Present must supply OCR recognition, image upload and the final
 * commit, using a Model that inherits its requests from ComModel.
 */
package com.yj.zsh_android.ui.person.person_info.certification.teacher_qualification;

import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.ui.person.person_info.certification.ComModel;
import com.yj.zsh_android.ui.person.person_info.certification.IComUI;

public class TQContract {

    public static class Model extends ComModel {

    }

    interface View extends IComUI {
        String getTQImgPath();
    }

    abstract static class Present extends BasePresent<View, Model> {
        abstract void ocrVerify(String imgPath, String type);

        abstract void uploadTQImg(String imgPath);

        abstract void commitInfo(String type, String teacherCertificateNumber);
    }
}
