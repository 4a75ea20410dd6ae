/*
 * Screen for setting a teacher's professional title and a photo of its certificate. On start it
 * requests storage and camera permissions and asks the presenter for any saved title, which fills
 * the label, the stored certificate URL and the image. The user picks one of five titles from a
 * wheel picker and may take a new certificate photo, which clears the stored URL. On submit with a
 * stored URL the title is saved at once; otherwise the photo is uploaded first, and the
 * presenter's callback upLoadFile then saves the title with the returned URL. Success sets a local
 * flag and closes the screen.
 */
package com.yj.zsh_android.ui.person.person_info.information.teacher_title;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.TeacherTitleBean;
import com.yj.zsh_android.utils.GlideUtil;
import com.yj.zsh_android.utils.PersonSpUtil;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;
import com.yj.zsh_android.view.BottomListDialog;
import com.yj.zsh_android.view.BottomPhotoMenuDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_teacher_title_layout)
@Route(path = "/teacher_title/TeacherTitleActivity")
public class TeacherTitleActivity extends BaseActivity<TeacherTitlePresent, TeacherTitleModel> implements TeacherTitleContract.View {

    @BindView(R.id.tv_chose_teacher_title)
    TextView tvChoseTeacherTitle;
    @BindView(R.id.iv_upload_certificate)
    ImageView ivUploadCertificate;
    @BindView(R.id.btn_teacher_title)
    Button btnTeacherTitle;
    /**
     * Built on the first title click and reused on every later click.
     */
    private OptionsPickerView mPvOptions;
    private BottomListDialog bottomListDialog;
    private BottomPhotoMenuDialog bottomPhotoMenuDialog;
    private List<String> permissionList;
    /**
     * Set only by the permission callback, and true only when every requested permission was
     * granted; it gates the camera button.
     */
    private boolean isHavePermission;
    /**
     * Title text captured by verifyData and sent later, in upLoadFile, once the upload has
     * returned.
     */
    private String mTeacherTitle;
    /**
     * Local path of the latest compressed camera photo; null until a photo is taken.
     */
    private String mCompressPath;
    /**
     * -1 means no saved title is known; the presenter then leaves the id out of the request.
     */
    private int teachersTitleId = -1;
    /**
     * Certificate URL from the server. A non-empty value lets submit skip the upload; a new photo
     * resets it to null.
     */
    private String mAcademicLicenceUrl;

    @Override
    public void initView() {
        getmTvTitle().setText("教师职称");
        permissionList = new ArrayList<>();
        permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
        permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionList.add("android.permission.CAMERA");
        // The permission request and the title query start together; a query result that arrives
        // later overwrites the label and image through queryTeacherTitleSuccess.
        checkPermission();
        mPresenter.queryTeacherTitle();
    }

    @OnClick({R.id.tv_chose_teacher_title, R.id.iv_upload_certificate, R.id.btn_teacher_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chose_teacher_title:
                ArrayList<String> strings = new ArrayList<>();
                strings.add("无职称");
                strings.add("三级教师");
                strings.add("二级教师");
                strings.add("一级教师");
                strings.add("高级教师");
                // The picker and its listener are created once, so the listener keeps the list
                // from the first click. The list has the same five entries on every click, so an
                // index still maps correctly; for example, options1 = 3 gives "一级教师".
                if (mPvOptions == null) {
                    mPvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            tvChoseTeacherTitle.setText(strings.get(options1));
                            tvChoseTeacherTitle.setTextColor(getResources().getColor(R.color.color_666666));
                        }

                    }).setTitleText("选择职称")
                            .setCancelColor(getResources().getColor(R.color.color_666666))
                            .build();
                    mPvOptions.setNPicker(strings, null, null);
                    // The back key does not dismiss the picker.
                    mPvOptions.setKeyBackCancelable(false);
                }
                mPvOptions.show(false);
                break;
            case R.id.iv_upload_certificate:
                if (isHavePermission) {
                    // Request code 188 must match the case in onActivityResult, or the photo is
                    // ignored.
                    PictureSelector.create(TeacherTitleActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(188);
                } else {
                    ToastUtil.showToast(this, "请先赋予权限再使用");
                }
                break;
            case R.id.btn_teacher_title:
                if (TextUtils.isEmpty(mAcademicLicenceUrl)) {
                    // No stored certificate yet: validate input and upload the new photo first
                    verifyData();
                } else {
                    // This path does no validation: the trimmed label is sent as it stands, along
                    // with the stored URL and id.
                    mPresenter.addOrChangeTeacherTitle(mAcademicLicenceUrl, teachersTitleId, tvChoseTeacherTitle.getText().toString().trim());
                }
                break;
        }
    }

    private void verifyData() {
        // Kept in a field because the save happens after the upload completes, not here.
        mTeacherTitle = tvChoseTeacherTitle.getText().toString().trim();
        if (TextUtils.isEmpty(mTeacherTitle)) {
            ToastUtil.showToast(this, "请选择教师职称");
            return;
        }
        if (TextUtils.isEmpty(mCompressPath)) {
            ToastUtil.showToast(this, "请拍摄职称证书");
            return;
        }
        commitData();
    }

    private void commitData() {
        mPresenter.uploadFile(mCompressPath);
    }

    private void checkPermission() {
        XXPermissions.with(this)
                .permission(permissionList)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // A partial grant (isAll false) keeps the camera disabled.
                        if (isAll) {
                            isHavePermission = true;
                        } else {
                            isHavePermission = false;
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick is true when the denial is permanent, so the user can only grant
                        // the permission in system settings.
                        if (quick) {
                            ToastUtil.showToast(TeacherTitleActivity.this, "被永久拒绝授权，请手动授予权限");
                        }
                        isHavePermission = false;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Only the first captured image is used, and only if compression produced a
                    // file; otherwise the previous photo and URL stay.
                    if (images.get(0).isCompressed()) {
                        mCompressPath = images.get(0).getCompressPath();
                        GlideUtil.loadFile(this, new File(mCompressPath), ivUploadCertificate);
                        // Clearing the URL forces the next submit through verifyData and a fresh
                        // upload.
                        mAcademicLicenceUrl = null;
                    }
                    break;
            }
        }
    }

    @Override
    public void upLoadFile(String url) {
        // Second step of a new-photo submit: the uploaded URL takes the place of the local path.
        mPresenter.addOrChangeTeacherTitle(url, teachersTitleId, mTeacherTitle);
    }

    @Override
    public void queryTeacherTitleSuccess(TeacherTitleBean teacherTitleBean) {
        // A null body leaves the defaults: id -1, the unchanged label, and no URL.
        if (teacherTitleBean == null) return;
        teachersTitleId = teacherTitleBean.getTeachersTitleId();
        String teachersTitleName = teacherTitleBean.getTeachersTitleName();
        if (!TextUtils.isEmpty(teachersTitleName)) {
            tvChoseTeacherTitle.setText(teachersTitleName);
            tvChoseTeacherTitle.setTextColor(getResources().getColor(R.color.color_666666));
        }
        mAcademicLicenceUrl = teacherTitleBean.getAcademicLicenceUrl();
        // A null URL keeps the placeholder image, so submit will then require a photo.
        if (mAcademicLicenceUrl != null) {
            GlideUtil.loadUrl(this, mAcademicLicenceUrl, ivUploadCertificate);
        }
    }

    @Override
    public void addOrChangeTeacherTitleSuccess() {
        // Records locally that a title exists before the screen closes.
        PersonSpUtil.saveHasTeachTitle(1);
        finish();
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void onLongToken() {
        // Called when the token is judged expired; logging in again is left to TokenUtil.
        TokenUtil.TokenLogin();
    }

    @Override
    public void ToastErrorMessage(String message) {
        ToastUtil.showToast(this, message);
    }

}
