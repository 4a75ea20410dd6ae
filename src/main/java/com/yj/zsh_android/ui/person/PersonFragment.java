/*
 * Shows the logged-in user's profile page: on each visit it asks the presenter for profile details
 * and feature flags, renders the results, and routes taps to other screens or to a WeChat share
 * bottom sheet. Loaded profile data is kept in a field so that navigation can pass it along as
 * "person_data", and it is also persisted through PersonSpUtil. Sharing runs in two steps: a tap
 * in the sheet records the target in shareTo and requests share info, then the success callback
 * asks for READ_PHONE_STATE before sharing to that target.
 */
package com.yj.zsh_android.ui.person;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseFragment;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.FunctionEnableBean;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.WxShareInfo;
import com.yj.zsh_android.utils.BigDecimalUtils;
import com.yj.zsh_android.utils.GlideUtil;
import com.yj.zsh_android.utils.PersonSpUtil;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;
import com.yj.zsh_android.utils.WxShareAndLoginUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

@Layout(R.layout.fragment_mine_layout)
public class PersonFragment extends BaseFragment<PersonPresent, PersonModel> implements PersonContract.View {
    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.btn_get_money)
    Button btnGetMoney;
    @BindView(R.id.btn_invite_confirm)
    Button btnInviteConfirm;
    @BindView(R.id.tv_jxj_number)
    TextView tvJxjNumber;
    @BindView(R.id.layout_jxj)
    LinearLayout layoutJxj;
    @BindView(R.id.layout_person_info)
    LinearLayout layoutPersonInfo;
    @BindView(R.id.layout_auth_center)
    LinearLayout layoutAuthCenter;
    @BindView(R.id.iv_zsb)
    ImageView ivZsb;

    //是否已创建完毕
    private boolean isCreat;
    /**
     * Created on the first tap of iv_zsb and reused afterwards; the share callbacks dismiss it
     * once sharing starts.
     */
    private BottomSheetDialog mBottomListDialog;
    /**
     * Null until the first getPersonDetailSuccess, and passed as-is to the destination screens.
     */
    private PersonDetailBean personDetailBean;
    public static PersonFragment newInstance() {
        return new PersonFragment();
    }

    /**
     * Re-requests profile details; ToastErrorMessage is what puts the page into the error view
     * this recovers from.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        mPresenter.getPersonDetail();
    }

    /**
     * Handles both the page's bound views and the three views inside the share sheet, which are
     * wired to this same method when the sheet is built. iv_head_img and iv_set fall through to
     * the same settings screen, and btn_invite_confirm matches no case, so it reaches the default
     * branch.
     */
    @OnClick({R.id.iv_head_img, R.id.iv_set, R.id.btn_get_money, R.id.btn_invite_confirm, R.id.layout_jxj, R.id.layout_person_info, R.id.layout_auth_center, R.id.iv_zsb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_img:
            case R.id.iv_set:
                ARouter.getInstance().build("/set/PersonSetActivity")
                        .withParcelable("person_data", personDetailBean)
                        .navigation();
                break;
            case R.id.btn_get_money://收款
                ARouter.getInstance().build("/set_money/SetMoneyActivity").navigation();
                break;
            case R.id.layout_jxj:
                ARouter.getInstance().build("/jxj/MineJxjActivity")
                        .withParcelable("person_data", personDetailBean)
                        .navigation();
                break;
            case R.id.layout_person_info://个人信息
                ARouter.getInstance().build("/information/PersonInformationActivity")
                        .withParcelable("person_data", personDetailBean)
                        .navigation();
                break;
            case R.id.layout_auth_center:
                ARouter.getInstance().build("/information/CertificationCenterActivity")
                        .withParcelable("person_data", personDetailBean)
                        .navigation();
                break;
            case R.id.iv_zsb:
                // Builds the sheet only once; later taps just show the existing instance.
                if (null == mBottomListDialog) {
                    mBottomListDialog = new BottomSheetDialog(getContext());
                    View rootView = View.inflate(getContext(), R.layout.dialog_wx_share, null);
                    rootView.findViewById(R.id.civ_friend).setOnClickListener(this::onClick);
                    rootView.findViewById(R.id.civ_moment).setOnClickListener(this::onClick);
                    rootView.findViewById(R.id.tv_cancel_share).setOnClickListener(this::onClick);
                    mBottomListDialog.setContentView(rootView);
                }
                mBottomListDialog.show();
                break;
            // Reachable only from inside the sheet, so mBottomListDialog is already non-null here.
            case R.id.tv_cancel_share:
                mBottomListDialog.dismiss();
                break;
            // shareTo must hold the chosen target by the time getShareInfoSuccess runs, because
            // that callback reads it to pick the WeChat destination.
            case R.id.civ_moment:
                shareTo = WxShareAndLoginUtils.WECHAT_MOMENT;
                mPresenter.getShareInfo();
                break;
            case R.id.civ_friend:
                mPresenter.getShareInfo();
                shareTo = WxShareAndLoginUtils.WECHAT_FRIEND;
                break;
            default:
                break;
        }
    }
    @Override
    protected void initView() {
    }

    /**
     * Runs each time the fragment becomes visible, so logged-in users get fresh profile and flag
     * data on every return. isCreat is set only after the first requests start, which lets the
     * first load show the loading view while later refreshes do not.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (SPUtils.getInstance().getBoolean("is_login")) {
            mPresenter.getPersonDetail();
            mPresenter.queryFunctionEnable();
            isCreat = true;
        }
    }

    /**
     * Renders first, then keeps the bean for navigation extras and persists it through
     * PersonSpUtil.
     */
    @Override
    public void getPersonDetailSuccess(PersonDetailBean personDetailBean) {
        setData(personDetailBean);
        this.personDetailBean = personDetailBean;
        PersonSpUtil.savePersonDetail(personDetailBean);
    }

    /**
     * Target chosen in the share sheet; it stays 0 until a sheet option is tapped.
     */
    private int shareTo;
    /**
     * Sharing proceeds whether or not the permission is granted. The exception is a permanent
     * denial (quick is true), where only a toast is shown and the sheet stays open.
     */
    @Override
    public void getShareInfoSuccess(WxShareInfo result) {
        // 获取危险权限：READ_PHONE_STATE
        XXPermissions.with(getActivity())
                 .permission("android.permission.READ_PHONE_STATE")
                 .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            WxShareAndLoginUtils.WxUrlShare(getContext(),
                                    result.getLink(),
                                    result.getTitle(),
                                    result.getDescInfo(),
                                    result.getIcon(), shareTo);
                            mBottomListDialog.dismiss();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {

                            if (quick) {
                                ToastUtils.showShort("被永久拒绝授权，请手动授予权限");
                            } else {
                                WxShareAndLoginUtils.WxUrlShare(getContext(),
                                        result.getLink(),
                                        result.getTitle(),
                                        result.getDescInfo(),
                                        result.getIcon(), shareTo);
                                mBottomListDialog.dismiss();
                            }
                        }
                    });
    }

    /**
     * A receiptQrcode of 0 hides both the payment and invite buttons; any other value shows them.
     */
    @Override
    public void queryFunctionEnableSuccess(FunctionEnableBean bean) {
        if(bean.getReceiptQrcode() == 0) {
            btnGetMoney.setVisibility(View.GONE);
            btnInviteConfirm.setVisibility(View.GONE);
        } else {
            btnGetMoney.setVisibility(View.VISIBLE);
            btnInviteConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The money field is formatted through BigDecimalUtils before being inserted into the count
     * text.
     */
    private void setData(PersonDetailBean bean) {
        tvName.setText(bean.nickName);
        GlideUtil.loadHeadUrl(mActivity, bean.headImageUrl, ivHeadImg);
        tvJxjNumber.setText(String.format("共有%s个", BigDecimalUtils.deciamlDouble(bean.money)));
    }

    /**
     * Example: on the first visible visit isCreat is false, so the loading view appears. After
     * onSupportVisible sets isCreat, later refreshes and share requests leave the current content
     * on screen.
     */
    @Override
    public void showLoading() {
        if (!isCreat) {
            loadLoadingView();
        }
    }

    /**
     * Called by the presenter after a profile success and when the share request completes.
     */
    @Override
    public void hideLoading() {
        loadContentView();
    }

    @Override
    public void onLongToken() {
        TokenUtil.TokenLogin();
    }

    /**
     * Besides the toast, replaces the page with the error view, from which onRetry reloads the
     * profile.
     */
    @Override
    public void ToastErrorMessage(String message) {
        ToastUtil.showToast(mActivity, message);
        loadErrorView();
    }
}
