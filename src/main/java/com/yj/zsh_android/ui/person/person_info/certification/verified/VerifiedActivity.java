package com.yj.zsh_android.ui.person.person_info.certification.verified;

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
import com.yj.zsh_android.utils.GlideUtil;
import com.yj.zsh_android.utils.PermissionCheckUtl;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.view.BottomPhotoMenuDialog;

import java.io.File;
import java.util.List;

@Route(path = "/verified/VerifiedActivity")
@Layout(R.layout.activity_verified_layout)
public class VerifiedActivity extends BaseActivity<VerifiedPresent, VerifiedModel> implements VerifiedContract.View {

    @BindView(R.id.iv_id_facade)
    ImageView ivIdFacade;
    @BindView(R.id.iv_id_obverse)
    ImageView ivIdObverse;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.btn_verified_complete)
    Button btnVerifiedComplete;
    private BottomPhotoMenuDialog bottomPhotoMenuDialog;
    /**
     * Set just before the camera opens and read in onActivityResult to decide which side the
     * returned photo belongs to; it keeps its last value between launches.
     */
    private int type = 0;//1-正面 2-反面
    /**
     * Local paths of the compressed photos; each stays null until a photo of that side comes back,
     * and commitInfo refuses to submit while either is empty.
     */
    private String idcardFront;
    private String idcardBack;

    @Autowired
    CVerifyInfoBean verifyInfo;

    @Override
    public void initView() {
        getmTvTitle().setText("实名认证");
        // Showing earlier data fills the images and text fields but does not set idcardFront or
        // idcardBack, so submitting still needs new photos of both sides.
        if (verifyInfo != null) {
            showVerifiedInfo(verifyInfo);
        }
    }


    @OnClick({R.id.iv_id_facade, R.id.iv_id_obverse, R.id.btn_verified_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verified_complete:
                mPresenter.commitInfo();
                break;
            case R.id.iv_id_facade:
                type = 1;
                // Both image taps open the camera with compression and the same request code 188,
                // so only type tells the two results apart; without permission the camera is not
                // opened.
                if (PermissionCheckUtl.checkPermission(VerifiedActivity.this)){
                    PictureSelector.create(VerifiedActivity.this).openCamera(PictureMimeType.ofImage()).
                            compress(true).forResult(188);
                }else {
                    ToastUtil.showToast(VerifiedActivity.this,"请先赋予权限再使用");
                }
                break;
            case R.id.iv_id_obverse:
                type = 2;
                if (PermissionCheckUtl.checkPermission(VerifiedActivity.this)){
                    PictureSelector.create(VerifiedActivity.this).openCamera(PictureMimeType.ofImage()).
                            compress(true).forResult(188);
                }else {
                    ToastUtil.showToast(VerifiedActivity.this,"请先赋予权限再使用");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera, are ignored and leave the
        // stored paths unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only a compressed first result is used; its compress path is stored and
                    // loaded into the ImageView for that side.
                    if (selectList.get(0).isCompressed()) {
                        if (type == 1) {
                            idcardFront = selectList.get(0).getCompressPath();
                            GlideUtil.loadFile(this, new File(idcardFront), ivIdFacade);
                            // OCR runs only for the front side, and the presenter reads the path
                            // just stored through getIDCardFrontPath.
                            mPresenter.getOCRVerifyResult();
                        } else if (type == 2) {
                            idcardBack = selectList.get(0).getCompressPath();
                            GlideUtil.loadFile(this, new File(idcardBack), ivIdObverse);
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public String getIDCardFrontPath() {
        return idcardFront;
    }

    @Override
    public String getIDCardBackPath() {
        return idcardBack;
    }


    @Override
    public String getName() {
        return etRealName.getText().toString();
    }

    @Override
    public String getIDNo() {
        return etIdNumber.getText().toString();
    }

    @Override
    public void showIDCardAndRealName(String realName, String idCard) {
        // The fields are overwritten even when recognition returns an empty name, so any text the
        // user typed earlier is replaced.
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showToast(this, "身份证识别失败");
        }
        etRealName.setText(realName);
        etIdNumber.setText(idCard);
    }

    @Override
    public void showVerifiedInfo(CVerifyInfoBean bean) {
        GlideUtil.loadUrl(this, bean.idCardFrontUrl, ivIdFacade);
        GlideUtil.loadUrl(this, bean.idCardBackUrl, ivIdObverse);
        etIdNumber.setText(bean.idCard);
        etRealName.setText(bean.realName);
    }


    @Override
    public void toDoAfterVerifyFinish(boolean success) {
        // The success flag is not consulted; every call closes the screen.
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
    public void ToastErrorMessage(String msg) {

    }

    @Override
    public void onLongToken() {

    }
}
