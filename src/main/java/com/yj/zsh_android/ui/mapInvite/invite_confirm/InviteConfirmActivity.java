/*
 * Shows the invitation confirmation screen, with time, address, head count and price. The user can
 * toggle a scholarship deduction, choose Alipay or WeChat Pay and accept the payment agreement,
 * and the order is then submitted through the presenter. initView copies the invitation data from
 * inviteInfoBean and requests the user's scholarship balance; the reply, via getJXJDataSuccess,
 * drives setData, which computes sumMoney and deductionMoney. The check flags, payType and those
 * two amounts are shared state that setChecked and the pay button read, so setData must run before
 * either. getPayDataSuccess then starts the chosen payment SDK or goes straight back to the main
 * screen, posting a StringEvent code for each outcome.
 */
package com.yj.zsh_android.ui.mapInvite.invite_confirm;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.PayMessageBean;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.UserJxjBean;
import com.yj.zsh_android.bean.studentsource.CheckInviteInfo;
import com.yj.zsh_android.event.StringEvent;
import com.yj.zsh_android.ui.mapInvite.invite_qualification.InviteInfoBean;
import com.yj.zsh_android.utils.BigDecimalUtils;
import com.yj.zsh_android.utils.TimeUtils;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;
import com.yj.zsh_android.utils.pay.alipay.AliPayApi;
import com.yj.zsh_android.utils.pay.alipay.AliPayReq;
import com.yj.zsh_android.utils.pay.wxpay.WXPayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：邀约确认页面
 */
@Layout(R.layout.activity_invite_confirm_layout)
@Route(path = "/invite_confirm/InviteConfirmActivity")
public class InviteConfirmActivity extends BaseActivity<InviteConfirmPresent, InviteConfirmModel>
        implements InviteConfirmContract.View {

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_invite_number)
    TextView tvInviteNumber;

    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_jxj_number)
    TextView tvJxjNumber;

    @BindView(R.id.tv_voucher_des)
    TextView tvVoucherDes;

    @BindView(R.id.iv_jxj_check)
    ImageView ivJxjCheck;

    @BindView(R.id.tv_mission)
    TextView tvMission;

    @BindView(R.id.tv_zfb_limit)
    TextView tvZfbLimit;

    @BindView(R.id.iv_zfb_pay_check)
    ImageView ivZfbPayCheck;

    @BindView(R.id.tv_wx_limit)
    TextView tvWxLimit;

    @BindView(R.id.iv_wx_pay_check)
    ImageView ivWxPayCheck;

    @BindView(R.id.iv_agreement_check)
    ImageView ivAgreementCheck;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    @BindView(R.id.tv_deduction_money)
    TextView tvDeductionMoney;

    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Route arguments injected by ARouter; fillData replaces all five with inviteInfoBean's values
     * whenever checkInviteInfo is non-null.
     */
    @Autowired(name = "invite_number")
    String personNumber;

    @Autowired(name = "invite_address")
    String address;

    @Autowired(name = "invite_address_detail")
    String addressDetail;

    @Autowired(name = "invite_data")
    String inviteDate;

    @Autowired(name = "invite_time_rang")
    String timeRang;

    @Autowired
    protected InviteInfoBean inviteInfoBean;

    /**
     * Only its nullness is used here, deciding whether fillData copies values from inviteInfoBean.
     */
    @Autowired
    protected CheckInviteInfo checkInviteInfo;

    private CharSequence text;

    /**
     * Initial flags match the defaults on screen: scholarship on, Alipay chosen (payType starts at
     * ALIPAY_TYPE), agreement accepted, WeChat off; setChecked repaints the icons from these
     * flags.
     */
    private boolean isJXJChecked = true;
    private boolean isWXPayChecked;
    private boolean isZFBPayChecked = true;
    private boolean isAgreementChecked = true;

    /**
     * Set only in setData as price times head count, kept as a string and passed to
     * BigDecimalUtils for arithmetic.
     */
    private String sumMoney; //总金额
    private int payType = 1;//支付方式
    public final int ALIPAY_TYPE = 1;
    public final int WXPAY_TYPE = 2;

    private UserJxjBean userJxjBean;
    public static final int PAY_PROTOCOL_TYPE = 3; //支付协议
    /**
     * Scholarship applied to this order, capped at sumMoney by setData; the pay button sets it to
     * "0" when the scholarship is unchecked, and that value stays until setData runs again.
     */
    private String deductionMoney;//所需抵扣的的奖学金
    private int goWhere = 1;

    @Override
    public void initView() {
        getmTvTitle().setText("邀约确认");
        // fillData runs first so the route fields are settled before setData reads them on the
        // data callback.
        fillData();
        // Requests scholarship data for the stored user id, or for an empty id if none is stored;
        // the reply arrives in getJXJDataSuccess.
        mPresenter.getJXJData(SPUtils.getInstance().getString("use_id", ""));
    }

    /**
     * 加载布局填充的一些默认值
     */
    private void fillData() {
        // Without checkInviteInfo the ARouter-injected route values are kept unchanged.
        if (checkInviteInfo == null) return;
        personNumber = inviteInfoBean.inviteNumber;
        address = inviteInfoBean.address;
        addressDetail = inviteInfoBean.addressDetail;
        inviteDate = inviteInfoBean.inviteTime;
        timeRang = inviteInfoBean.inviteTimeStage;
    }

    @OnClick({R.id.iv_jxj_check, R.id.tv_mission, R.id.iv_zfb_pay_check, R.id.iv_wx_pay_check,
            R.id.iv_agreement_check, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            //确认支付
            case R.id.btn_pay:
                // Payment is blocked while the agreement is unticked; isAgreementChecked starts as
                // true.
                if (!isAgreementChecked) {
                    ToastUtil.showToast(InviteConfirmActivity.this, "请先同意支付协议");
                    return;
                }
                // With the scholarship on, the charge is sumMoney minus deductionMoney with scale
                // 2, e.g. total 30 and deduction 20 charge 10; the full total and deduction follow
                // as the last two arguments.
                if (isJXJChecked) {
                    mPresenter.getPayData(BigDecimalUtils.sub(sumMoney, deductionMoney, 2), address, addressDetail,
                            personNumber, inviteDate, TimeUtils.getDetailTime(timeRang), payType, sumMoney, deductionMoney);
                } else {
                    // Deduction is forced to zero and the full sumMoney is charged.
                    deductionMoney = "0";
                    mPresenter.getPayData(sumMoney, address, addressDetail,
                            personNumber, inviteDate, TimeUtils.getDetailTime(timeRang), payType, sumMoney, deductionMoney);
                }
                break;

            //支付协议
            case R.id.iv_agreement_check:
                isAgreementChecked = !isAgreementChecked;
                setChecked();
                break;

            //奖学金选择
            case R.id.iv_jxj_check:
                // Toggling does not recompute the deduction; setChecked redraws the amounts from
                // the existing deductionMoney.
                isJXJChecked = !isJXJChecked;
                setChecked();
                break;
            //如何获取奖学金
            case R.id.tv_mission:
                // The person detail is fetched first; getPersonDetailSuccess then opens the
                // scholarship page with it.
                mPresenter.getPersonDetail();
                break;
            //支付宝支付
            case R.id.iv_zfb_pay_check:
                // Alipay and WeChat exclude each other: each choice clears the other flag and sets
                // payType, which getPayDataSuccess later uses to pick the SDK.
                isZFBPayChecked = true;
                isWXPayChecked = false;
                payType = ALIPAY_TYPE;
                setChecked();
                break;
            //微信支付
            case R.id.iv_wx_pay_check:
                isZFBPayChecked = false;
                isWXPayChecked = true;
                payType = WXPAY_TYPE;
                setChecked();
                break;
            default:
                break;
        }
    }


    /**
     * 填充资料
     */
    private void setData() {
        //填充时间、条件
        tvTime.setText(TimeUtils.getDetailData(inviteDate) + " " + TimeUtils.getDetailTime(timeRang));
        //填充地址条件
        tvAddress.setText(address + addressDetail);
        //填充邀约人数
        tvInviteNumber.setText(personNumber + "人");
        //填充价格、总价
        tvPrice.setText(userJxjBean.scholarshipPrice + "奖学金/人");
        // Total is scholarship price times head count via BigDecimalUtils.mul with a scale
        // argument of 2.
        sumMoney = BigDecimalUtils.mul(userJxjBean.scholarshipPrice, personNumber, 2);
        // Split at the decimal point so the integer part is drawn at 22 while the label and the
        // fraction use 16; this expects sumMoney to contain a '.'.
        String[] s = sumMoney.split("\\.");
        tvSumMoney.setText(new SpanUtils()
                .append("合计")
                .setFontSize(16, true)
                .setForegroundColor(getResources().getColor(R.color.color_787878))
                .append(s[0])
                .setFontSize(22, true)
                .setForegroundColor(getResources().getColor(R.color.color_ff6a48))
                .append("." + s[1])
                .setFontSize(16, true)
                .setForegroundColor(getResources().getColor(R.color.color_ff6a48))
                .create());
        //奖学金选择
        tvJxjNumber.setText("(共".concat(userJxjBean.money.concat(")")));
        //抵用券一些
        if (Double.parseDouble(userJxjBean.money) > 0.0) {
            // Deduction is the smaller of balance and total: a balance of 50 against a total of 30
            // deducts the 30 and leaves nothing to pay, while a balance of 20 deducts 20 and
            // leaves 10; equal values take the else branch.
            if (Double.parseDouble(userJxjBean.money) > Double.parseDouble(sumMoney)) {
                deductionMoney = sumMoney;
                text = new SpanUtils()
                        .append("本次可用")
                        .setForegroundColor(getResources().getColor(R.color.color_cbcbcb))
                        .append(sumMoney + "抵" + sumMoney)
                        .setForegroundColor(getResources().getColor(R.color.color_ff6a48))
                        .create();

            } else {
                //填充奖学金数
                deductionMoney = userJxjBean.money;
                text = new SpanUtils()
                        .append("本次可用")
                        .setForegroundColor(getResources().getColor(R.color.color_cbcbcb))
                        .append(userJxjBean.money + "抵" + userJxjBean.money)
                        .setForegroundColor(getResources().getColor(R.color.color_ff6a48))
                        .create();
            }
        } else {
            // A zero or negative balance deducts nothing.
            deductionMoney = "0";
            text = new SpanUtils()
                    .append("本次可用")
                    .setForegroundColor(getResources().getColor(R.color.color_cbcbcb))
                    .append("0抵0")
                    .setForegroundColor(getResources().getColor(R.color.color_ff6a48))
                    .create();
        }
        tvVoucherDes.setText(text);

        //支付协议
        tvAgreement.setText(
                new SpanUtils()
                        .append("我已阅读并同意")
                        .setForegroundColor(getResources().getColor(R.color.color_8e8e8e))
                        .append("《支付协议》")
                        .setForegroundColor(getResources().getColor(R.color.colorPrimary))
                        .create());

        //设置协议跳转的点击事件
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the platform protocol page with PAY_PROTOCOL_TYPE as protocol_type.
                ARouter.getInstance().build("/platform_protocol/PlatformProtocolActivity")
                        .withInt("protocol_type", PAY_PROTOCOL_TYPE)
                        .navigation();
            }
        });
        //支付金额（总金额 减去奖学金）
        tvPayMoney.setText(new SpanUtils()
                .append("还需支付: ¥")
                .setFontSize(13, true)
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .append(BigDecimalUtils.sub(sumMoney, deductionMoney, 2))
                .setForegroundColor(getResources().getColor(R.color.color_ff6a48))
                .setFontSize(20, true)
                .create());
        //抵扣奖学金
        tvDeductionMoney.setText("已抵扣：¥" + deductionMoney);
    }

    /**
     * Repaints all four check icons from the flags, then recomputes the deduction and amount-due
     * labels from sumMoney and deductionMoney, so it relies on setData having run.
     */
    private void setChecked() {
        //奖学金是否选中
        if (isJXJChecked) {
            ivJxjCheck.setImageResource(R.mipmap.ic_pay_select);
        } else {
            ivJxjCheck.setImageResource(R.mipmap.ic_pay_unselect);
        }

        //支付宝是否选中
        if (isZFBPayChecked) {
            ivZfbPayCheck.setImageResource(R.mipmap.ic_pay_select);
        } else {
            ivZfbPayCheck.setImageResource(R.mipmap.ic_pay_unselect);
        }
        //微信是否选中
        if (isWXPayChecked) {
            ivWxPayCheck.setImageResource(R.mipmap.ic_pay_select);
        } else {
            ivWxPayCheck.setImageResource(R.mipmap.ic_pay_unselect);
        }

        //协议是否同意
        if (isAgreementChecked) {
            ivAgreementCheck.setImageResource(R.mipmap.ic_agreement_select);
        } else {
            ivAgreementCheck.setImageResource(R.mipmap.ic_agreement_unselect);
        }

        //计算抵扣金额
        if (isJXJChecked) {
            tvDeductionMoney.setText("已抵扣：¥" + deductionMoney);
        } else {
            tvDeductionMoney.setText("已抵扣：¥" + "0");
        }

        //计算支付金额
        tvPayMoney.setText(new SpanUtils()
                .append("还需支付: ¥")
                .setFontSize(13, true)
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .append(isJXJChecked ? BigDecimalUtils.sub(sumMoney, deductionMoney, 2) : sumMoney)
                .setForegroundColor(getResources().getColor(R.color.color_ff6a48))
                .setFontSize(20, true)
                .create());
    }

    @Override
    public void getJXJDataSuccess(UserJxjBean data) {
        userJxjBean = data;
        // A null balance becomes "0" so setData's parseDouble and concat calls receive a number
        // string; each refresh reruns setData and recomputes both amounts.
        userJxjBean.money = userJxjBean.money == null ? "0" : userJxjBean.money;
        setData();
    }

    @Override
    public void getPayDataSuccess(PayMessageBean data) {
        // When the reply requires online payment, payType WXPAY_TYPE picks WeChat and any other
        // value Alipay; otherwise the order needs no payment and the app returns to MainActivity
        // with main_select 2.
        if (data.isOpenWechatOrAliPay()) {
            if (payType == WXPAY_TYPE) {
                WXPay(data);
            } else {
                ALIPay(data);
            }
        } else {
            //不需要网上支付时直接返回首页
            ARouter.getInstance().build("/zsh_android/MainActivity").withInt("main_select", 2).navigation();
            // Each outcome posts its own StringEvent code: 208 here, 206 and 207 for WeChat
            // success and failure, 204 and 205 for Alipay.
            EventBus.getDefault().post(new StringEvent(null, 208));
            finish();
        }
    }

    /**
     * 微信支付
     */
    private void WXPay(PayMessageBean data) {
        // Every WeChat request parameter comes from the nonceStr object in the server reply.
        WXPayReq mReq = new WXPayReq.Builder()
                .with(InviteConfirmActivity.this)//activity实例
                .setAppId(data.nonceStr.appId)
                .setPartnerId(data.nonceStr.partnerId)
                .setPackageValue(data.nonceStr.packageX)
                .setNonceStr(data.nonceStr.nonceStr)
                .setSign(data.nonceStr.sign)
                .setPrepayId(data.nonceStr.prepayId)
                .setTimeStamp(data.nonceStr.timeStamp)
                .create();
        mReq.setOnWXPayListener(new WXPayReq.OnWXPayListener() {
            @Override
            public void onPaySuccess(int code) {
                // Shows the numeric result code as a toast before returning to the main screen.
                ToastUtils.showShort(String.valueOf(code));
                //返回首页
                ARouter.getInstance().build("/zsh_android/MainActivity").withInt("main_select", 2).navigation();
                EventBus.getDefault().post(new StringEvent(null, 206));
                finish();
            }

            @Override
            public void onPayFailure(int code) {
                //返回首页
                ARouter.getInstance().build("/zsh_android/MainActivity").withInt("main_select", 2).navigation();
                EventBus.getDefault().post(new StringEvent(null, 207));
                finish();
            }
        });
        mReq
                .send();
    }

    /**
     * 支付宝支付
     */
    private void ALIPay(PayMessageBean data) {
        // The Alipay order string comes ready-made in the reply's alipayStr.
        AliPayApi.Config config = new AliPayApi.Config.Builder()
                .setOrderInfo(data.alipayStr)
                .create();
        AliPayReq aliPayReq = new AliPayReq.Builder()
                .with(this)//activity实例
                .apply(config)
                .create();
        aliPayReq.setOnAliPayListener(new AliPayReq.OnAliPayListener() {
            @Override
            public void onPaySuccess(String resultInfo) {
                //返回首页
                ARouter.getInstance().build("/zsh_android/MainActivity").withInt("main_select", 2).navigation();
                EventBus.getDefault().post(new StringEvent(null, 204));
                finish();
            }

            @Override
            public void onPayFailure(String resultInfo) {
                //返回首页
                ARouter.getInstance().build("/zsh_android/MainActivity").withInt("main_select", 2).navigation();
                EventBus.getDefault().post(new StringEvent(null, 205));
                finish();
            }

            // The confirming state has no handler, so the screen stays open and no event is
            // posted.
            @Override
            public void onPayConfirming(String resultInfo) {

            }
        });
        aliPayReq.send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadLoading() {
        loadLoadingView();
    }

    @Override
    public void loadContent() {
        loadContentView();
    }

    @Override
    public void loadError() {
        loadErrorView();
    }

    @Override
    public void getPersonDetailSuccess(PersonDetailBean bean) {
        bean.isOrderSkip = true;
        ARouter.getInstance()
                .build("/jxj/MineJxjActivity")
                .withParcelable("person_data", bean)
                .navigation();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLongToken() {
        TokenUtil.TokenLogin();
    }

    @Override
    public void ToastErrorMessage(String msg) {
        ToastUtil.showToast(InviteConfirmActivity.this, msg);
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true opts this screen into EventBus, which onGetScholarshipReturn depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetScholarshipReturn(StringEvent stringEvent) {
        // Only code 210 triggers a refetch, delivered on the main thread; the reply reruns setData
        // through getJXJDataSuccess.
        if (stringEvent.getValue() == 210) {
            mPresenter.getJXJData(SPUtils.getInstance().getString("use_id", ""));
        }
    }
}
