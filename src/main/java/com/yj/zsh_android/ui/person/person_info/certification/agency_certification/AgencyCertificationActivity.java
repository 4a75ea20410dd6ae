/*
 * Screen for organ certification: the user takes a photo of a work card, picks an organ and then a
 * store under it, and submits them through the OriginContract presenter. Prior certification data
 * arriving as verifyInfo pre-fills the photo and both names. Organ and store picks come back as
 * OriginBean.Item events on the main thread. A new photo is compressed, shown and sent for OCR,
 * and its local path is kept in imgPath. On completion, prior data with no new photo resubmits the
 * old work card link; otherwise the presenter uploads the photo first, and a successful commit
 * closes the screen.
 */
package com.yj.zsh_android.ui.person.person_info.certification.agency_certification;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.bean.certification.OCRVerifyBean;
import com.yj.zsh_android.bean.certification.OriginBean;
import com.yj.zsh_android.bean.certification.VerifyCommitBean;
import com.yj.zsh_android.constant.Eventkey;
import com.yj.zsh_android.utils.GlideUtil;
import com.yj.zsh_android.utils.PermissionCheckUtl;
import com.yj.zsh_android.utils.ToastUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机构认证活动
 */
@Route(path = "/agency_certification/AgencyCertificationActivity")
@Layout(R.layout.activity_agency_certification_layout)
public class AgencyCertificationActivity extends BaseActivity<OriginContract.Presenter, OriginContract.Model> implements OriginContract.View {
    @BindView(R.id.iv_agency_certification)
    ImageView ivAgencyCertification;
    @BindView(R.id.tv_agency_chose)
    TextView tvAgencyChose;
    @BindView(R.id.tv_shop_chose)
    TextView tvShopChose;
    @BindView(R.id.btn_agency_certification_complete)
    Button btnAgencyCertificationComplete;
    /**
     * 机构的id
     */
    private String originId;
    /**
     * 门店的id
     */
    private String storeId;
    /**
     * 机构的名称
     */
    private String organName;
    /**
     * 门店的名称
     */
    private String storeName;

    /**
     * 所传进来的参数封装bean
     */
    @Autowired
    CVerifyInfoBean verifyInfo;

    @Override
    protected boolean isUseEventBus(){
        return true;
    }

    @Override
    public void initView() {
        getmTvTitle().setText("机构认证");

        //显示
        showResult();
    }

    /**
     * Copies the prior data into both the views and the id and name fields, so pressing complete
     * without changes resubmits the same organ and store. With null verifyInfo all four fields
     * stay null and the user must choose everything.
     */
    private void showResult() {
        if (verifyInfo != null) {
            GlideUtil.loadUrl(this,verifyInfo.workCardUrl,ivAgencyCertification);
            tvAgencyChose.setText(verifyInfo.organName);
            tvShopChose.setText(verifyInfo.storeName);

            originId = verifyInfo.organId;
            storeId = verifyInfo.storeId;
            organName = verifyInfo.organName;
            storeName = verifyInfo.storeName;
        }
    }

    @OnClick({R.id.iv_agency_certification, R.id.tv_agency_chose, R.id.tv_shop_chose, R.id.btn_agency_certification_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Request code 188 must match the case in onActivityResult, which is where the taken
            // photo is picked up.
            case R.id.iv_agency_certification://工作证照片
                // 拍照
                if (PermissionCheckUtl.checkPermission(this)) {
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)// 是否压缩
                            .forResult(188);//结果回调onActivityResult code
                } else ToastUtil.showToast(this, "请先赋予权限再使用");
                break;
            // Opens the shared chooser in organ mode; the pick returns through onEvent rather than
            // an activity result.
            case R.id.tv_agency_chose://机构
                ARouter.getInstance()
                        .build("/agency_shop_chose/AgencyShopChoseActivity")
                        .withInt("shop_agency_search", Eventkey.AGENCY)//1：选择机构
                        .navigation();
                break;
            case R.id.tv_shop_chose://门店
                // originId is null until an organ is prefilled or picked; the store chooser needs
                // it as parentId to list that organ's stores.
                if (originId == null) {
                    ToastUtil.showToast(this, "您必须先选择机构");
                    return;
                }
                ARouter.getInstance()
                        .build("/agency_shop_chose/AgencyShopChoseActivity")
                        .withInt("shop_agency_search", Eventkey.SHOP)//2：在所选机构下选择门店
                        .withString("parentId", originId)//父级机构id
                        .navigation();
                break;
            case R.id.btn_agency_certification_complete://完成
                // 已有认证信息且未重新拍照时，沿用原工作证链接
                if (verifyInfo != null && TextUtils.isEmpty(imgPath)) {
                    if (TextUtils.isEmpty(organName)) {
                        ToastUtil.showToast(this, "请选择机构");
                        return;
                    }
                    if (TextUtils.isEmpty(storeName)) {
                        ToastUtil.showToast(this, "请选择门店");
                        return;
                    }
                    mPresenter.commitInfo2("3", verifyInfo.workCardUrl, originId, organName, storeId, storeName);
                    return;
                }
                // From here a new photo is required. Checks run in the order photo, organ, store,
                // and the first missing one stops with a toast.
                if (TextUtils.isEmpty(imgPath)) {
                    ToastUtil.showToast(this, "请上传工作证或工作证明");
                    return;
                }

                if (TextUtils.isEmpty(organName)) {
                    ToastUtil.showToast(this, "请选择机构");
                    return;
                }
                if (TextUtils.isEmpty(storeName)) {
                    ToastUtil.showToast(this, "请选择门店");
                    return;
                }
                // getImgUrl holds the last uploaded link, null before any upload. The presenter
                // uploads imgPath first and then replaces workCardUrl with the new link before
                // sending.
                mPresenter.commitInfo("3", mPresenter.getImgUrl(), originId, organName, storeId, storeName);
                break;
        }
    }

    /**
     * 图片存储路径本地的
     */
    private String imgPath;

    /**
     * Only RESULT_OK for request 188 is handled. A result that is not compressed is ignored, so
     * imgPath and the shown image keep their earlier values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 拍照结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is read, because the camera returns a single
                    // photo.
                    if (selectList.get(0).isCompressed()) {
                        imgPath = selectList.get(0).getCompressPath();
                        GlideUtil.loadFile(AgencyCertificationActivity.this, new File(selectList.get(0).getCompressPath()), ivAgencyCertification);
                        //进行图片验证
                        mPresenter.ocrVerify("3", imgPath);
                    }
                    break;
            }
        }
    }

    /**
     * item.type says whether the pick is an organ or a store, and item.organName carries the
     * display name in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OriginBean.Item item) {
        if (item.type == Eventkey.AGENCY) {
            // A store belongs to its organ, so another organ needs its store chosen again.
            if (!TextUtils.equals(originId, item.id)) {
                storeId = null;
                storeName = null;
                tvShopChose.setText("请选择门店");
            }
            organName = item.organName;
            originId = item.id;
            tvAgencyChose.setText(item.organName);
        } else if (item.type == Eventkey.SHOP) {
            storeId = item.id;
            storeName = item.organName;
            tvShopChose.setText(item.organName);
        }
    }

    /**
     * Read by the presenter's commitInfo to decide which local file to upload.
     */
    @Override
    public String getImgPath() {
        return imgPath;
    }

    @Override
    public void doAfterCommitInfo(VerifyCommitBean verifyCommitBean) {
        ToastUtil.showToast(this, "认证完成");
        AgencyCertificationActivity.this.finish();
    }

    @Override
    public void showUIForOCRVerifyFinish(OCRVerifyBean bean) {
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
    public void ToastErrorMessage(String message) {

    }
}
