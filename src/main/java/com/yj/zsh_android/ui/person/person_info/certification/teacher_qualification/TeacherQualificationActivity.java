/*
 * Screen where the user photographs a teacher certificate, has its number filled by OCR and
 * submits it. A camera capture returns through onActivityResult, which stores the compressed image
 * path, shows a preview and starts OCR; showUIForOCRVerifyFinish then writes the recognized number
 * into the text field. On submit, an existing verifyInfo with no new photo is resubmitted with its
 * stored URL through commitInfo2. Otherwise the new photo is uploaded and committed through
 * commitInfo. doAfterCommitInfo then shows a toast and closes the screen.
 */
package com.yj.zsh_android.ui.person.person_info.certification.teacher_qualification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.bean.certification.OCRVerifyBean;
import com.yj.zsh_android.bean.certification.VerifyCommitBean;
import com.yj.zsh_android.utils.GlideUtil;
import com.yj.zsh_android.utils.PermissionCheckUtl;
import com.yj.zsh_android.utils.ToastUtil;

import java.io.File;
import java.util.List;

@Layout(R.layout.activity_teacher_qualification_layout)
@Route(path = "/teacher_qualification/TeacherQualificationActivity")
public class TeacherQualificationActivity extends BaseActivity<TQPresent, TQContract.Model> implements TQContract.View {

    @BindView(R.id.iv_teacher_qualification)
    ImageView ivTeacherQualification;
    @BindView(R.id.et_teacher_qualification)
    EditText etTeacherQualification;
    @BindView(R.id.btn_teacher_qualification_complete)
    Button btnTeacherQualificationComplete;
    /**
     * Earlier verification result passed in by the caller; when present it pre-fills the image and
     * the number.
     */
    @Autowired
    CVerifyInfoBean verifyInfo;
    /**
     * Compressed path of the latest captured photo. It stays null until a capture succeeds, and it
     * decides which submit path runs.
     */
    private String imgPath;

    @Override
    public void initView() {
        getmTvTitle().setText("教师资格证");
        if (verifyInfo != null) showResult(verifyInfo);
    }

    private void showResult(CVerifyInfoBean verifyInfo) {
        GlideUtil.loadUrl(this, verifyInfo.teacherCertificateNumberUrl, ivTeacherQualification);
        etTeacherQualification.setText(verifyInfo.teacherCertificateNumber);
    }

    @OnClick({R.id.iv_teacher_qualification, R.id.btn_teacher_qualification_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_teacher_qualification:
                // onActivityResult matches request code 188 again to recognize this camera result.
                if (PermissionCheckUtl.checkPermission(this)) {
                    PictureSelector
                            .create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(188);
                } else {
                    ToastUtil.showToast(this, "请先赋予权限再使用");
                }

                break;
            case R.id.btn_teacher_qualification_complete:
                //校验逻辑
                if (verifyInfo != null && TextUtils.isEmpty(imgPath)) {
                    if (TextUtils.isEmpty(etTeacherQualification.getText().toString())) {
                        ToastUtil.showToast(this, "教师资格证号不能为空");
                        return;
                    }
                    mPresenter.commitInfo2("1", etTeacherQualification.getText().toString(), verifyInfo.teacherCertificateNumberUrl);
                } else {
                    // Reaching here means either verifyInfo is null or a new photo exists, so a
                    // photo is required.
                    if (TextUtils.isEmpty(imgPath)) {
                        ToastUtil.showToast(this, "情上传教师资格证书照片");
                        return;
                    }
                    if (TextUtils.isEmpty(etTeacherQualification.getText().toString())) {
                        ToastUtil.showToast(this, "教师资格证号不能为空");
                        return;
                    }
                    mPresenter.commitInfo("1", etTeacherQualification.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, and only when it was compressed, because
                // the compressed path is what gets stored, previewed and uploaded. An uncompressed
                // result changes nothing.
                if (selectList.get(0).isCompressed()) {
                    imgPath = selectList.get(0).getCompressPath();
                    GlideUtil.loadFile(this, new File(selectList.get(0).getCompressPath()), ivTeacherQualification);
                    // OCR runs on each new photo, so the recognized number replaces whatever the
                    // user had typed.
                    mPresenter.ocrVerify(imgPath, "1");
                }

            }
        }
    }

    @Override
    public String getTQImgPath() {
        return imgPath;
    }

    @Override
    public void showUIForOCRVerifyFinish(OCRVerifyBean bean) {
        // A missing recognized number clears the field rather than keeping the previous text.
        etTeacherQualification.setText(bean.teacher_certificate_number == null ? "" : bean.teacher_certificate_number);
    }

    @Override
    public void doAfterCommitInfo(VerifyCommitBean bean) {
        ToastUtil.showToast(this, "认证完成");
        finish();
    }

    @Override
    public void onLongToken() {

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
    public void ToastErrorMessage(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
