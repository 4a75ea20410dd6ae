/*
 * Shows whether the user has passed the four checks needed before sending an invite, and routes to
 * the screen for each one. The invite bean and a first check arrive as intent extras. onResume
 * asks the presenter to re-check with the invite fields, and showUIAfterCheckInvite stores the
 * result and redraws the marks. A click either opens a certification screen directly or first
 * fetches stored details through getVerifyInfo and navigationTo. Other clicks fetch the profile,
 * open the agreement, or go on to the confirm screen when the check allows it.
 */
package com.yj.zsh_android.ui.mapInvite.invite_qualification;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.bean.studentsource.CheckInviteInfo;
import com.yj.zsh_android.view.CertificationLinearLayout;

//我要邀约,邀约资格认证 页面
@Layout(R.layout.activity_invite_qualifications_layout)
@Route(path = "/invite_qualification/InviteQualificationActivity")
public class InviteQualificationActivity extends BaseActivity<IQContract.Present
        , IQContract.Model> implements IQContract.View {


    @BindView(R.id.name_certification_layout)
    CertificationLinearLayout nameCertificationLayout;
    @BindView(R.id.teacher_certification_layout)
    CertificationLinearLayout teacherCertificationLayout;
    @BindView(R.id.grade_certification_layout)
    CertificationLinearLayout gradeCertificationLayout;
    @BindView(R.id.person_info_layout)
    CertificationLinearLayout personInfoLayout;
    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.tv_invite_agreement)
    TextView tvInviteAgreement;
    /**
     * Passed as protocol_type when the agreement link opens the platform protocol screen.
     */
    public static final int USER_INVITATION_AGREEMENT = 2;

    /**
     * The Autowired injector fills this from the intent extra of the same name; onResume reads its
     * four invite fields.
     */
    @Autowired
    protected InviteInfoBean inviteInfoBean;

    /**
     * Starts as the extra passed in and is replaced by each refreshed check. While it is null, the
     * certification clicks send the user to the certification screens and the invite button only
     * shows a toast.
     */
    @Autowired
    protected CheckInviteInfo checkInviteInfo;

    @Override
    public void initView() {
        getmTvTitle().setText("我要邀约");
        getIvMenu().setImageResource(R.mipmap.ic_custom);
        setData();
    }

    @Override
    protected void onResume() {
        // The check repeats on every resume, so returning from a certification screen updates the
        // marks without restarting this screen.
        super.onResume();
        mPresenter.checkInviteInfo(inviteInfoBean.address , inviteInfoBean
                .inviteNumber, inviteInfoBean.inviteTime, inviteInfoBean
                .inviteTimeStage);
    }

    /**
     * The titles are set once here, and showData then sets the check marks from checkInviteInfo.
     */
    private void setData() {
        nameCertificationLayout.setCertificationTitle("实名认证");
        teacherCertificationLayout.setCertificationTitle("教师资格认证");
        gradeCertificationLayout.setCertificationTitle("学历认证");
        personInfoLayout.setCertificationTitle("个人资料");
        showData();
    }

    /**
     * When no check is available, the marks are left as they are and a long toast is shown
     * instead.
     */
    private void showData() {
        if (checkInviteInfo != null) {
            nameCertificationLayout.setCertificationCheck(checkInviteInfo
                    .isRealNameCertification);
            teacherCertificationLayout.setCertificationCheck(checkInviteInfo
                    .isTeacherCertification);
            gradeCertificationLayout.setCertificationCheck(checkInviteInfo
                    .isEducationCertification);
            personInfoLayout.setCertificationCheck(checkInviteInfo
                    .isPersonalData);
        }else {
            ToastUtils.showLong("未获取到邀约信息checkInviteInfo");
        }
    }

    @OnClick({R.id.btn_invite, R.id.name_certification_layout, R.id.teacher_certification_layout, R.id.grade_certification_layout,
            R.id.person_info_layout, R.id.tv_invite_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invite:
                // Go to the confirm screen only when a check came and its openAuthentication is
                // false. Both beans are passed as Parcelable extras under the same names this
                // screen reads.
                if (checkInviteInfo != null && !checkInviteInfo.openAuthentication) {
                    ARouter.getInstance().build("/invite_confirm/InviteConfirmActivity")
                            .withParcelable("inviteInfoBean", inviteInfoBean)
                            .withParcelable("checkInviteInfo",checkInviteInfo)
                            .navigation();
                } else {
                    ToastUtils.showLong("您必须完成实名认证和个人资料认证");
                }
                break;
            case R.id.person_info_layout:
                // The profile is always fetched first; getPersonDetailSuccess then opens the
                // person information screen with it.
                mPresenter.getPersonDetail();
                break;
            case R.id.name_certification_layout:
                // If not yet certified, or no check has come, open the certification flow.
                // Otherwise fetch the stored details with type "0", and navigationTo opens the same
                // screen with them. The two cases below follow the same pattern with "1" and "2".
                if (checkInviteInfo == null || !checkInviteInfo.isRealNameCertification) {
                    ARouter.getInstance().build("/verified/VerifiedActivity")
                            .navigation();
                } else {
                    mPresenter.getVerifyInfo("0");
                }
                break;
            case R.id.teacher_certification_layout:
                if (checkInviteInfo == null || !checkInviteInfo.isTeacherCertification) {
                    ARouter.getInstance().build("/teacher_qualification/TeacherQualificationActivity")
                            .navigation();
                } else {
                    mPresenter.getVerifyInfo("1");
                }
                break;
            case R.id.grade_certification_layout:
                if (checkInviteInfo == null || !checkInviteInfo.isEducationCertification) {
                    ARouter.getInstance().build("/academic_certificate/AcademicCertificateActivity")
                            .navigation();
                } else {
                    mPresenter.getVerifyInfo("2");
                }
                break;

            case R.id.tv_invite_agreement:
                ARouter.getInstance().build("/platform_protocol/PlatformProtocolActivity")
                        .withInt("protocol_type", USER_INVITATION_AGREEMENT)
                        .navigation();
                break;
        }
    }


    @Override
    public void onLongToken() {

    }


    @Override
    public void showUIAfterCheckInvite(CheckInviteInfo info) {
        // Storing the info before showData also changes what later clicks decide, because onClick
        // reads the same field.
        checkInviteInfo = info;
        showData();
    }

    @Override
    public void getPersonDetailSuccess(PersonDetailBean data) {
        ARouter.getInstance().build("/information/PersonInformationActivity")
                .withParcelable("person_data", data)
                .navigation();
    }

    /**
     * Maps authenticationType to a screen. For example, "1" gives the teacher qualification path,
     * which opens with the bean as the verifyInfo extra. A null bean or any other type leaves path
     * empty, and a long toast is shown instead.
     */
    @Override
    public void navigationTo(CVerifyInfoBean bean) {
        String path = "";
        if (bean != null) {
            if(bean.authenticationType.equals("0")){
                 path = "/verified/VerifiedActivity";
            } else if (bean.authenticationType.equals("1")){
                path = "/teacher_qualification/TeacherQualificationActivity";
            } else if (bean.authenticationType.equals("2")){
                path = "/academic_certificate/AcademicCertificateActivity";
            }
        }
        if (!TextUtils.isEmpty(path)&&bean!=null) {
            ARouter.getInstance().build(path)
                    .withParcelable("verifyInfo", bean)
                    .navigation();
        }else {
            ToastUtils.showLong("无法获取到认证信息");
        }
    }

    /**
     * Connects the contract's loading callbacks to BaseActivity's loading view.
     */
    @Override
    public void showLoading() {
        super.showLoadingView();
    }

    @Override
    public void hideLoading() {
        super.hideLoadingView();
    }

    @Override
    public void ToastErrorMessage(String message) {
        ToastUtils.showLong(message);
    }

}
