/*
 * Lets the user photograph a graduation certificate, pick a graduation year and month, enter the
 * certificate number and submit them through ACContract.Present. When opened with verifyInfo, the
 * form is prefilled, and submitting without a new photo reposts the stored image URL. Otherwise a
 * new photo is required, and it is uploaded before the post. The camera result arrives in
 * onActivityResult, which stores the compressed file path that the presenter later reads through
 * getImgPath. A successful submit shows a toast and closes the screen.
 */
package com.yj.zsh_android.ui.person.person_info.certification.academic_certificate;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.TimePickerView;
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
import com.yj.zsh_android.utils.TimeUtils;
import com.yj.zsh_android.utils.ToastUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/academic_certificate/AcademicCertificateActivity")
@Layout(R.layout.actiity_academic_certificate_layout)
public class AcademicCertificateActivity extends BaseActivity<ACContract.Present, ACContract.Model> implements ACContract.View {
    @BindView(R.id.iv_academic_certificate)
    ImageView ivAcademicCertificate;
    @BindView(R.id.tv_graduation_time)
    TextView tvGraduationTime;
    @BindView(R.id.et_graduation_number)
    EditText etGraduationNumber;
    @BindView(R.id.btn_academic_certificate_complete)
    Button btnAcademicCertificateComplete;
    private TimePickerView mTimePicker;

    private String imgPath;

    /**
     * Filled from the launching intent's extra; null leaves the form empty and makes a new photo
     * mandatory on submit.
     */
    @Autowired
    CVerifyInfoBean verifyInfo;

    @Override
    public void initView() {
        getmTvTitle().setText("学历认证");
        showResult();
    }

    /**
     * Prefills image, time and number from verifyInfo; does nothing when it is null.
     */
    void showResult() {
        if (verifyInfo != null) {
            GlideUtil.loadUrl(this, verifyInfo.educationUrl, ivAcademicCertificate);
            tvGraduationTime.setText(verifyInfo.graduationTime);
            etGraduationNumber.setText(verifyInfo.graduationCertificateNumber);
        }
    }

    @OnClick({R.id.iv_academic_certificate, R.id.btn_academic_certificate_complete, R.id.tv_graduation_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_academic_certificate:
                // The camera opens only after the permission check passes, and its compressed
                // result returns to onActivityResult under request code 188.
                if (PermissionCheckUtl.checkPermission(this)) {
                    PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(188);
                } else ToastUtil.showToast(this, "请先赋予权限再使用");
                break;
            case R.id.btn_academic_certificate_complete:
                // Existing record and no new photo: after checking number and time, commitInfo2
                // reposts the stored educationUrl with no upload.
                if (verifyInfo != null && TextUtils.isEmpty(imgPath)) {
                    if (TextUtils.isEmpty(etGraduationNumber.getText().toString())) {
                        ToastUtil.showToast(this, "证书编号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(tvGraduationTime.getText().toString())) {
                        ToastUtil.showToast(this, "毕业时间不能为空");
                        return;
                    }
                    mPresenter.commitInfo2("2", verifyInfo.educationUrl, tvGraduationTime.getText().toString(), etGraduationNumber.getText().toString());
                } else {
                    if (TextUtils.isEmpty(getImgPath())) {
                        ToastUtil.showToast(this, "您必须选择毕业证书图片");
                        return;
                    }
                    if (TextUtils.isEmpty(etGraduationNumber.getText().toString())) {
                        ToastUtil.showToast(this, "证书编号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(tvGraduationTime.getText().toString())) {
                        ToastUtil.showToast(this, "毕业时间不能为空");
                        return;
                    }
                    mPresenter.commitInfo("2", mPresenter.getImgUrl(), tvGraduationTime.getText().toString(), etGraduationNumber.getText().toString());
                }
                break;
            case R.id.tv_graduation_time:
                // The picker is built once and then reused. It shows only year and month columns
                // and starts at the current time, yet the text keeps the full yyyy-MM-dd form of
                // the chosen Date.
                if (mTimePicker == null) {
                    Calendar calendar = Calendar.getInstance();
                    mTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            tvGraduationTime.setText(TimeUtils.dateToString(date, "yyyy-MM-dd"));
                            tvGraduationTime.setTextColor(getResources().getColor(R.color.color_666666));
                        }
                    })
                            .setType(true, true, false, false, false, false)// 默认全部显示
                            .setLabel("年", "月", "日", null, null, null)//默认设置为年月日时分秒
                            .setDate(calendar)// 如果不设置的话，默认是系统时间
                            .build();
                }
                mTimePicker.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 188 is handled. The first selected entry is used,
        // and its path is stored only if it was compressed; otherwise the earlier imgPath stays.
        if (resultCode == RESULT_OK)
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.get(0).isCompressed()) {
                    imgPath = selectList.get(0).getCompressPath();
                    GlideUtil.loadFile(this, new File(selectList.get(0).getCompressPath()), ivAcademicCertificate);
                }
            }

    }

    @Override
    public void ToastErrorMessage(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the picker so its dialog does not stay attached after the activity is
        // destroyed.
        if (mTimePicker != null) mTimePicker.dismiss();
    }

    @Override
    public String getImgPath() {
        return imgPath;
    }

    @Override
    public void showUIForOCRVerifyFinish(OCRVerifyBean bean) {
        etGraduationNumber.setText(bean.number);
    }

    @Override
    public void doAfterCommitInfo(VerifyCommitBean bean) {
        // Reached only after the post succeeds; finishing the activity discards the form state.
        ToastUtil.showToast(this, "认证完成");
        finish();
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
}
