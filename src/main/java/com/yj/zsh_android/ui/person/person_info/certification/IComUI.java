/*
 * Defines the callbacks a certification submission screen receives: one when OCR recognition
 * finishes and one after the entered information is submitted.
 */
package com.yj.zsh_android.ui.person.person_info.certification;

import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.bean.certification.OCRVerifyBean;
import com.yj.zsh_android.bean.certification.VerifyCommitBean;

public interface IComUI extends IBaseView{

    void showUIForOCRVerifyFinish(OCRVerifyBean data);

    void doAfterCommitInfo(VerifyCommitBean verifyCommitBean);
}
