/*
 * Runs the settings screen for the signed-in profile. It shows name, masked phone, head image and
 * WeChat bind state from the routed PersonDetailBean. Clicks become navigation, WeChat login,
 * image picking or logout. A picked image comes back through onActivityResult and goes to the
 * presenter for upload. The returned address is then saved with the current nickname. StringEvents
 * from EventBus either change the nickname or pass a WeChat code on. A successful logout wipes
 * stored session values before it opens the main screen.
 */
package com.yj.zsh_android.ui.person.person_info.set;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yj.zsh_android.R;
import com.yj.zsh_android.ZshApplication;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.WXDataBean;
import com.yj.zsh_android.event.StringEvent;
import com.yj.zsh_android.utils.GlideCacheUtil;
import com.yj.zsh_android.utils.GlideUtil;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;
import com.yj.zsh_android.utils.WxShareAndLoginUtils;
import com.yj.zsh_android.view.BottomPhotoMenuDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/set/PersonSetActivity")
@Layout(R.layout.activity_set_layout)
public class PersonSetActivity extends BaseActivity<PersonSetPresent, PersonSetModel> implements PersonSetContract.View {

    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;

    @BindView(R.id.tv_update_img)
    TextView tvUpdateImg;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.layout_person_info)
    LinearLayout layoutPersonInfo;

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    @BindView(R.id.layout_phone_number)
    LinearLayout layoutPhoneNumber;
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;



    @BindView(R.id.layout_bind_wx)
    LinearLayout layoutBindWx;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @BindView(R.id.tv_about_zsh)
    TextView tvAboutZsh;

    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.tv_version)
    TextView tvVersion;


    @Autowired(name = "person_data")
    PersonDetailBean personDetailBean;
    /**
     * Compressed path of the most recently picked image, as handed to the upload.
     */
    private String imgPath;
    /**
     * A new dialog is created on every tap of the update-image text.
     */
    private BottomPhotoMenuDialog bottomPhotoMenuDialog;
    private String base64;
    /**
     * Stays null until registerWX runs at the end of initView. bindWX calls it without a check.
     */
    private IWXAPI mWXApi;
    /**
     * Serves two uses: the StringEvent value that marks a nickname update, and the main_select
     * extra sent to the main screen after logout.
     */
    public static final int LOGIN_OUT = 10;
    /**
     * Value of the protocol_type extra when the agreement screen is opened.
     */
    public static final int PLATFORM_PROTOCOL_TYPE = 1;

    @Override
    public void initView() {
        getmTvTitle().setText("设置");
        // The injection has to come before bindData, because bindData reads personDetailBean.
        ARouter.getInstance().inject(this);
        bindData();
        // Opened before the profile arrived: an empty one keeps the name row, the nickname event
        // and the head image update from reading a null profile.
        if (personDetailBean == null) {
            personDetailBean = new PersonDetailBean();
        }
        registerWX();
    }

    /**
     * Stops with a toast when the WeChat client is missing, so WxLogin is only started when it can
     * open that client.
     */
    private void bindWX() {

        if (!mWXApi.isWXAppInstalled()) {
            ToastUtil.showToast(this, "您还未安装微信客户端");
            return;

        }
        WxShareAndLoginUtils.WxLogin(this);
    }

    private void registerWX() {
        // Creates the API object with this activity as context. registerApp then registers the app
        // id with that object.
        mWXApi = WXAPIFactory.createWXAPI(this, null);
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Returns before touching any view when there is no profile. The null checks on tvName and
     * tvPhoneNumber guard against views that are not bound.
     */
    private void bindData() {
        if (personDetailBean == null) {
            return;
        }
        if (tvName != null) {
            tvName.setText(personDetailBean.nickName);
        }

        if (null != tvPhoneNumber) {
            tvPhoneNumber.setText(hintPhoneNumber(personDetailBean.mobile));

        }

        GlideUtil.loadHeadUrl(this, personDetailBean.headImageUrl, ivHeadImg);
        // An empty or null unionId counts as not bound. Any other value shows the bound label.
        if (TextUtils.isEmpty(personDetailBean.unionId)) {
            tvWxName.setText("未绑定");
        } else {
            tvWxName.setText("已绑定");
        }
    }

    /**
     * 隐藏手机号中间五位数
     */
    public String hintPhoneNumber(String phoneNumber) {
        // Null or empty input gives an empty string, so the phone row is cleared rather than set
        // to null.
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        // The first run of 11 digits keeps its first 3 and last 3 digits and masks the middle 5.
        // For example, "13812345678" becomes "138*****678". Text with no such run comes back
        // unchanged.
        return phoneNumber.replaceAll("(\\d{3})\\d{5}(\\d{3})", "$1*****$2");
    }

    /**
     * Delivered on the main thread, so the view updates below can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringEvent event) {


        final String message = event.getMessage();
        // An event with an empty message is dropped for both cases below.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        final int value = event.getValue();
        // The new nickname goes to both the label and the profile. The profile copy is what later
        // uploads and the edit-name screen read.
        if (value == LOGIN_OUT) {
            tvName.setText(event.getMessage());
            personDetailBean.nickName=event.getMessage();
        } else if (value == 0) {
            // A value of 0 means the message is a WeChat code, which is passed to the presenter to
            // fetch WeChat data. Values other than 0 and LOGIN_OUT are ignored.
            mPresenter.getWXData(message);
        }

    }


    @OnClick({R.id.layout_person_info, R.id.tv_wx_name,
            R.id.tv_agreement, R.id.tv_about_zsh,
            R.id.tv_update_img,
            R.id.btn_quite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_person_info:
                // Opens the name editor and passes the current nickname under the key "nike_name".
                // That key must match the editor's own spelling.
                ARouter.getInstance()
                        .build("/update_name/UpdateNameActivity")
                        .withString("nike_name", personDetailBean.nickName)
                        .navigation();
                break;
            case R.id.tv_wx_name:
                bindWX();
                break;
            case R.id.tv_about_zsh:
                ARouter.getInstance().build("/about_zsh/AboutZSHActivity").navigation();
                break;
            case R.id.tv_agreement:
                ARouter.getInstance()
                        .build("/platform_protocol/PlatformProtocolActivity")
                        .withInt("protocol_type", PLATFORM_PROTOCOL_TYPE)
                        .navigation();
                break;
            // The camera and album choices both use request code 188 and both ask for compression.
            // onActivityResult relies on both to read the compressed path.
            case R.id.tv_update_img:
                bottomPhotoMenuDialog = new BottomPhotoMenuDialog(this);
                bottomPhotoMenuDialog.setOnPhotoEventClick(new BottomPhotoMenuDialog.onPhotoEventClick() {
                    @Override
                    public void onCreamClickEvent() {
                        PictureSelector.create(PersonSetActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(188);
                    }

                    @Override
                    public void onAlbumClickEvent() {
                        // Album choice: exactly one image, a 4-column grid, preview on, and no
                        // camera tile.
                        PictureSelector.create(PersonSetActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_zsh_style)
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .previewImage(true)
                                .isCamera(false)
                                .compress(true)
                                .forResult(188);
                    }
                });
                bottomPhotoMenuDialog.show();
                break;
            case R.id.btn_quite:
                // Only asks the presenter to log out. Local state is cleared later, in
                // loginOutSuccess.
                mPresenter.loginOut();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through without any upload.
        if (resultCode == RESULT_OK) {

            if (requestCode == 188) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // Only the first item is used. An uncompressed item is skipped, because the upload
                // is sent the compressed path.
                if (list.get(0).isCompressed()) {
                    imgPath = list.get(0).getCompressPath();
                    mPresenter.upLoadFile(imgPath);
                }
            }
        }
    }

    /**
     * data is the address of the uploaded image. It is shown at once and then saved to the profile
     * as headImage, with "URL" as the image mode.
     */
    @Override
    public void upLoadFileSuccess(String data) {
        GlideUtil.loadHeadUrl(this, data, ivHeadImg);
        // personDetailBean is never null here, because initView swaps a missing profile for an
        // empty one.
        mPresenter.updateTeacherInfo(data, "URL", personDetailBean.nickName);
    }

    @Override
    public void updateTeacherInfoSuccess() {

    }

    @Override
    public void getWXData(WXDataBean data) {

    }

    /**
     * Runs after the server confirms logout. The login flag goes false first, then cached images
     * and stored user values are cleared. The user values are overwritten with empty strings, not
     * removed.
     */
    @Override
    public void loginOutSuccess() {
        /**
         * 退出登录成功
         */

        SPUtils.getInstance().put("is_login", false);
        // 退出时清缓存
        GlideCacheUtil.getInstance().clearImageAllCache(ZshApplication.getInstance());
        SPUtils.getInstance().put("use_id", "");
        SPUtils.getInstance().put("auth_token", "");
        SPUtils.getInstance().put("hasCollege", "");
        SPUtils.getInstance().put("hasTeachTitle", "");
        SPUtils.getInstance().put("hasTeachExperience", "");
        SPUtils.getInstance().put("hasTeachCharacteristic","");
        SPUtils.getInstance().put("hasPhoto", "");
        SPUtils.getInstance().put("hasVideo", "");
        SPUtils.getInstance().put("stageGRADE", "");
        SPUtils.getInstance().put("teachAge", "");
        SPUtils.getInstance().put("subject", "");
        // Goes back to the main screen with main_select set to LOGIN_OUT, so that screen can tell
        // it was reached by logging out.
        ARouter.getInstance()
                .build("/zsh_android/MainActivity")
                .withInt("main_select", LOGIN_OUT)
                .navigation();

    }

    @Override
    public void showLoading() {
        showLoadingView();

    }

    @Override
    public void hideLoading() {
        hideLoadingView();

    }

    /**
     * Called for an expired or long-lived token case reported by the base view. It starts a fresh
     * token login through TokenUtil.
     */
    @Override
    public void onLongToken() {
        TokenUtil.TokenLogin();
    }

    @Override
    public void ToastErrorMessage(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
