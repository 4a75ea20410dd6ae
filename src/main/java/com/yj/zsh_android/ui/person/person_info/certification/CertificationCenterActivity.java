/*
 * Shows the user's four certification states and routes each button tap. onResume asks for status,
 * and showUI styles each button from the returned flags. A tap stores its route in curRouterKey;
 * if the cached status reports that certification, the presenter fetches its details and
 * navigationTo opens the stored route with them, otherwise the submission page opens directly.
 */
package com.yj.zsh_android.ui.person.person_info.certification;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.bean.certification.VerifyStatusBean;

@Layout(R.layout.activity_certification_layout)
@Route(path = "/information/CertificationCenterActivity")
public class CertificationCenterActivity extends BaseActivity<CCPresent, CCModel> implements CCContract.View {

    @BindView(R.id.iv_certification_back)
    ImageView ivBack;
    @BindView(R.id.btn_certification)
    Button btnCertification;
    @BindView(R.id.btn_teacher_qualification)
    Button btnTeacherQualification;
    @BindView(R.id.btn_education)
    Button btnEducation;
    @BindView(R.id.btn_mechanism)
    Button btnMechanism;

    /**
     * Text colors resolved once in initView; setUIChange uses selColor on certified buttons and
     * unselColor on uncertified ones.
     */
    private int selColor;
    private int unselColor;

    @Override
    public void initView() {
        // The base toolbar is hidden; the screen's own back icon finishes the activity instead.
        getmToolbar().setVisibility(View.GONE);
        selColor = getResources().getColor(R.color.color_666666);
        unselColor = getResources().getColor(R.color.white);
    }


    /**
     * Route chosen by the latest tap; navigationTo reads it when the detail request returns, so it
     * must be set before getVerifyInfo runs.
     */
    private String curRouterKey;

    @OnClick({R.id.iv_certification_back, R.id.btn_certification, R.id.btn_teacher_qualification, R.id.btn_education, R.id.btn_mechanism})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_certification_back:
                finish();
                break;
            case R.id.btn_certification:
                curRouterKey = "/verified/VerifiedActivity";
                // Until the first status response arrives, verifyBean is null and the tap opens
                // the submission page; once isAuth is true, the tap does nothing.
                if (mPresenter != null && mPresenter.verifyBean != null)
                    if (mPresenter.verifyBean.isAuth())
                        break;
                ARouter.getInstance().build("/verified/VerifiedActivity").navigation();
                break;
            case R.id.btn_teacher_qualification:
                curRouterKey = "/teacher_qualification/TeacherQualificationActivity";
                if (mPresenter != null && mPresenter.verifyBean != null)
                    if (mPresenter.verifyBean.isTeachCert()) {
                        // Type "1" is sent for the teacher qualification route; the response
                        // reaches navigationTo, which opens curRouterKey with it.
                        mPresenter.getVerifyInfo("1");
                        break;
                    }
                ARouter.getInstance().build("/teacher_qualification/TeacherQualificationActivity").navigation();
                break;
            case R.id.btn_education:
                curRouterKey = "/academic_certificate/AcademicCertificateActivity";
                if (mPresenter != null && mPresenter.verifyBean != null)
                    if (mPresenter.verifyBean.isEducation()) {
                        // Same pattern, with type "2" for the academic certificate route.
                        mPresenter.getVerifyInfo("2");
                        break;
                    }
                ARouter.getInstance().build("/academic_certificate/AcademicCertificateActivity").navigation();
                break;
            case R.id.btn_mechanism:
                curRouterKey = "/agency_certification/AgencyCertificationActivity";
                if (mPresenter != null && mPresenter.verifyBean != null)
                    if (mPresenter.verifyBean.isOrgan()) {
                        // Same pattern, with type "3" for the agency route.
                        mPresenter.getVerifyInfo("3");
                        break;
                    }
                ARouter.getInstance().build("/agency_certification/AgencyCertificationActivity").navigation();
                break;
        }
    }

    @Override
    public void navigationTo(CVerifyInfoBean bean) {
        // The real-name button never starts a detail request in onClick, so this branch returns
        // without navigating.
        if (curRouterKey.equals("/verified/VerifiedActivity")) {
            mPresenter.verifyBean.isAuth();
            return;
        }
        // Opens the stored route with the details attached under the key "verifyInfo".
        ARouter.getInstance().build(curRouterKey)
                .withParcelable("verifyInfo", bean)
                .navigation();
    }

    @Override
    public void showUI(VerifyStatusBean verifyStatusBean) {
        // Each flag is an int; setUIChange treats 0 as not certified and any other value as
        // certified.
        setUIChange(btnCertification, verifyStatusBean.hasAuth);
        setUIChange(btnEducation, verifyStatusBean.hasEducation);
        setUIChange(btnTeacherQualification, verifyStatusBean.hasTeachCert);
        setUIChange(btnMechanism, verifyStatusBean.hasOrgan);
    }

    /**
     * Example: hasCommit 0 gives the 398bfb gradient, unselColor text and 去认证; 1 or any other
     * nonzero value gives the efefef gradient, selColor text and 已认证.
     */
    private void setUIChange(Button btn, int hasCommit) {
        if (hasCommit == 0) {
            btn.setTextColor(unselColor);
            btn.setText("去认证");
            btn.setBackgroundResource(R.drawable.draw_radius_50_gradient_398bfb);
        } else {
            btn.setBackgroundResource(R.drawable.draw_radius_50_gradient_efefef);
            btn.setTextColor(selColor);
            btn.setText("已认证");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status is fetched on every resume, so returning from a submission page refreshes both
        // the buttons and verifyBean.
        mPresenter.getVerifyStatus();
    }

    @Override
    public void showLoading() {
        super.showLoadingView();
    }

    @Override
    public void hideLoading() {
        super.hideLoadingView();
    }

    @Override
    public void onLongToken() {

    }

    @Override
    public void ToastErrorMessage(String msg) {

    }
}
