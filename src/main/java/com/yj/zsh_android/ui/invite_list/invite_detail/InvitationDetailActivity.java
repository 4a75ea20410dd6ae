/*
 * Shows one invitation order in one of four panels, chosen by its invite status, and handles the
 * cancel and pay actions for it. initView reads the status from the routed mListBean, shows the
 * matching panel, then asks the presenter for the details. getInviteDetailSuccess passes the reply
 * to setData, which fills that panel and stores mInviteOrder, the order that every button handler
 * later reads. Paying sends the chosen pay type to the presenter, and getPayDataSuccess then
 * starts a WeChat or Alipay request; cancelling a status 0 order first goes through a confirm
 * dialog. Outcomes are posted on EventBus as StringEvent codes before the screen closes.
 */
package com.yj.zsh_android.ui.invite_list.invite_detail;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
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
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.inviteInfoAdapter;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.InvitationDetailBean;
import com.yj.zsh_android.bean.InvitationListBean;
import com.yj.zsh_android.bean.PayMessageBean;
import com.yj.zsh_android.bean.ScholarshipBean;
import com.yj.zsh_android.event.StringEvent;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;
import com.yj.zsh_android.utils.pay.alipay.AliPayApi;
import com.yj.zsh_android.utils.pay.alipay.AliPayReq;
import com.yj.zsh_android.utils.pay.wxpay.WXPayReq;
import com.yj.zsh_android.view.SignStatusDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The route path lets other screens open this activity through ARouter with the list item under
 * invitation_data. The activity also listens to the two buttons of the cancel confirm dialog.
 */
@Layout(R.layout.activity_invitation_detail)
@Route(path = "/invite_detail/InvitationDetailActivity")
public class InvitationDetailActivity extends BaseActivity<InvitationDetailPresent, InvitationDetailModel> implements InvitationDetailContract.View, SignStatusDialog.OnBtnClickListener {
    /**
     * Codes carried by each StringEvent posted on EventBus: PAY_SUCCESS after either payment SDK
     * reports success, CANCEL_PAY from cancelPayOrderSuccess and CANCEL_UNPAY from
     * cancelUnPayOrderSuccess.
     */
    public static final int PAY_SUCCESS = 201;
    public static final int CANCEL_PAY = 202;
    public static final int CANCEL_UNPAY = 203;
    /**
     * getPayData sends the decimal text of these codes, so "1" or "2". getPayDataSuccess starts
     * WeChat only for PAY_TYPE_WX and Alipay for anything else.
     */
    private static final int PAY_TYPE_ZFB = 1;
    private static final int PAY_TYPE_WX = 2;
    /**
     * Filled from the intent extra of the same name before initView runs. initView dereferences it
     * at once, so this screen cannot open without that extra.
     */
    @Autowired(name = "invitation_data")
    InvitationListBean.ListBean mListBean;
    /**
     * Views prefixed Dqr belong to the panel shown for status 0 and are filled by case 0 of
     * setData, including the invited record list rvDqrInfo.
     */
    @BindView(R.id.iv_dqr_address)
    ImageView ivDqrAddress;
    @BindView(R.id.tv_dqr_address)
    TextView tvDqrAddress;
    @BindView(R.id.tv_dqr_address_title)
    TextView tvDqrAddressTitle;
    @BindView(R.id.rv_dqr_info)
    RecyclerView rvDqrInfo;
    @BindView(R.id.iv_dqr_recruit_student_money_icon)
    ImageView ivDqrRecruitStudentMoneyIcon;
    @BindView(R.id.tv_dqr_recruit_student_money_use)
    TextView tvDqrRecruitStudentMoneyUse;
    @BindView(R.id.tv_dqr_recruit_student_money_total)
    TextView tvDqrRecruitStudentMoneyTotal;
    @BindView(R.id.cl_dqr_center)
    ConstraintLayout clDqrCenter;
    /**
     * Dzf views belong to the status 3 panel, which holds the two payment method rows and the pay
     * now and cancel buttons.
     */
    @BindView(R.id.iv_dzf_recruit_student_money_icon)
    ImageView ivDzfRecruitStudentMoneyIcon;
    @BindView(R.id.tv_dzf_recruit_student_money_use)
    TextView tvDzfRecruitStudentMoneyUse;
    @BindView(R.id.tv_dzf_recruit_student_money_total)
    TextView tvDzfRecruitStudentMoneyTotal;
    @BindView(R.id.tv_dzf_pay_style)
    TextView tvDzfPayStyle;
    @BindView(R.id.btn_dzf_pay_now)
    Button btnDzfPayNow;
    @BindView(R.id.cl_dzf_bottom)
    ConstraintLayout clDzfBottom;
    @BindView(R.id.cl_dzf_center)
    ConstraintLayout clDzfCenter;
    /**
     * Cancel views belong to the status 2 panel. Besides the order fields, it shows the cancel
     * time and the deducted coins, returned coins and returned money from the trade log.
     */
    @BindView(R.id.iv_cancel_recruit_student_money_icon)
    ImageView ivCancelRecruitStudentMoneyIcon;
    @BindView(R.id.tv_cancel_recruit_student_money_use)
    TextView tvCancelRecruitStudentMoneyUse;
    @BindView(R.id.tv_cancel_recruit_student_money_total)
    TextView tvCancelRecruitStudentMoneyTotal;
    @BindView(R.id.tv_cancel_deduct_recruit_student_money)
    TextView tvCancelDeductRecruitStudentMoney;
    @BindView(R.id.tv_cancel_return_recruit_student_money)
    TextView tvCancelReturnRecruitStudentMoney;
    @BindView(R.id.tv_cancel_return_money)
    TextView tvCancelReturnMoney;
    @BindView(R.id.tv_cancel_cancel_time)
    TextView tvCancelCancelTime;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.iv_cancel_address)
    ImageView ivCancelAddress;
    @BindView(R.id.tv_cancel_address)
    TextView tvCancelAddress;
    @BindView(R.id.tv_cancel_address_title)
    TextView tvCancelAddressTitle;
    @BindView(R.id.tv_cancel_people)
    TextView tvCancelPeople;
    @BindView(R.id.tv_cancel_people_title)
    TextView tvCancelPeopleTitle;
    @BindView(R.id.tv_cancel_price)
    TextView tvCancelPrice;
    @BindView(R.id.tv_cancel_time_title)
    TextView tvCancelTimeTitle;
    @BindView(R.id.tv_cancel_deduct_recruit_student_money_title)
    TextView tvCancelDeductRecruitStudentMoneyTitle;
    @BindView(R.id.tv_cancel_return_recruit_student_money_title)
    TextView tvCancelReturnRecruitStudentMoneyTitle;
    @BindView(R.id.tv_cancel_return_money_title)
    TextView tvCancelReturnMoneyTitle;
    @BindView(R.id.tv_cancel_cancel_time_title)
    TextView tvCancelCancelTimeTitle;
    @BindView(R.id.tv_cancel_pay_title)
    TextView tvCancelPayTitle;
    @BindView(R.id.iv_cancel_time)
    ImageView ivCancelTime;
    /**
     * Finish views belong to the status 1 panel, which adds the real attendee count, the returned
     * coins and money, and the record list rvFinishInfo.
     */
    @BindView(R.id.iv_finish_recruit_student_money_icon)
    ImageView ivFinishRecruitStudentMoneyIcon;
    @BindView(R.id.tv_finish_recruit_student_money_use)
    TextView tvFinishRecruitStudentMoneyUse;
    @BindView(R.id.tv_finish_recruit_student_money_total)
    TextView tvFinishRecruitStudentMoneyTotal;
    @BindView(R.id.tv_finish_on_invitation_people)
    TextView tvFinishOnInvitationPeople;
    @BindView(R.id.tv_finish_return_recruit_student_money)
    TextView tvFinishReturnRecruitStudentMoney;
    @BindView(R.id.tv_finish_return_money)
    TextView tvFinishReturnMoney;
    @BindView(R.id.iv_finish_time)
    ImageView ivFinishTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.iv_finish_address)
    ImageView ivFinishAddress;
    @BindView(R.id.tv_finish_address)
    TextView tvFinishAddress;
    @BindView(R.id.tv_finish_address_title)
    TextView tvFinishAddressTitle;
    @BindView(R.id.tv_finish_people)
    TextView tvFinishPeople;
    @BindView(R.id.tv_finish_people_title)
    TextView tvFinishPeopleTitle;
    @BindView(R.id.tv_finish_price)
    TextView tvFinishPrice;
    @BindView(R.id.tv_finish_time_title)
    TextView tvFinishTimeTitle;
    @BindView(R.id.tv_finish_on_invitation_people_title)
    TextView tvFinishOnInvitationPeopleTitle;
    @BindView(R.id.tv_finish_return_recruit_student_money_title)
    TextView tvFinishReturnRecruitStudentMoneyTitle;
    @BindView(R.id.tv_finish_return_money_title)
    TextView tvFinishReturnMoneyTitle;
    @BindView(R.id.tv_finish_pay_title)
    TextView tvFinishPayTitle;
    @BindView(R.id.rv_finish_info)
    RecyclerView rvFinishInfo;
    /**
     * Header label that setData sets to the text for the current status.
     */
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_title_icon)
    ImageView ivTitleIcon;
    @BindView(R.id.tv_dqr_pay_title)
    TextView tvDqrPayTitle;
    @BindView(R.id.tv_dqr_price)
    TextView tvDqrPrice;
    @BindView(R.id.tv_dqr_people)
    TextView tvDqrPeople;
    @BindView(R.id.tv_dqr_people_title)
    TextView tvDqrPeopleTitle;
    @BindView(R.id.tv_dqr_time)
    TextView tvDqrTime;
    @BindView(R.id.iv_dqr_time)
    ImageView ivDqrTime;
    @BindView(R.id.tv_dqr_time_title)
    TextView tvDqrTimeTitle;
    @BindView(R.id.tv_dzf_price)
    TextView tvDzfPrice;
    @BindView(R.id.tv_dzf_pay_title)
    TextView tvDzfPayTitle;
    @BindView(R.id.iv_dzf_address)
    ImageView ivDzfAddress;
    @BindView(R.id.tv_dzf_address)
    TextView tvDzfAddress;
    @BindView(R.id.tv_dzf_address_title)
    TextView tvDzfAddressTitle;
    @BindView(R.id.tv_dzf_people)
    TextView tvDzfPeople;
    @BindView(R.id.tv_dzf_people_title)
    TextView tvDzfPeopleTitle;
    @BindView(R.id.tv_dzf_time)
    TextView tvDzfTime;
    @BindView(R.id.iv_dzf_time)
    ImageView ivDzfTime;
    @BindView(R.id.tv_dzf_time_title)
    TextView tvDzfTimeTitle;
    @BindView(R.id.btn_dqr_cancel_order)
    Button btnDqrCancelOrder;
    /**
     * Copied from mListBean in initView. setVisiblePage and setData both switch on it, so a value
     * outside 0 to 3 changes no panel and fills no view.
     */
    private int mInviteStatus;
    @BindView(R.id.tv_finish_info_title)
    TextView tvFinishInfoTitle;
    @BindView(R.id.tv_dqr_info_title)
    TextView tvDqrInfoTitle;
    @BindView(R.id.iv_dzf_zfb)
    ImageView ivDzfZfb;
    @BindView(R.id.iv_dzf_wx)
    ImageView ivDzfWx;
    @BindView(R.id.iv_dzf_zfb_pay_icon)
    ImageView ivDzfZfbPayIcon;
    @BindView(R.id.iv_dzf_wx_pay_icon)
    ImageView ivDzfWxPayIcon;
    @BindView(R.id.btn_dzf_cancel_order)
    Button btnDzfCancelOrder;

    /**
     * The four panel roots. For a status from 0 to 3, setVisiblePage leaves exactly one of them
     * visible.
     */
    @BindView(R.id.cl_finish)
    ConstraintLayout clFinish;
    @BindView(R.id.cl_dqr)
    ConstraintLayout clDqr;
    @BindView(R.id.cl_dzf)
    ConstraintLayout clDzf;
    @BindView(R.id.cl_cancel)
    ConstraintLayout clCancel;
    @BindView(R.id.cl_finish_center)
    ConstraintLayout clFinishCenter;
    @BindView(R.id.cl_title_content)
    ConstraintLayout clTitleContent;


    /**
     * Set alongside payType on every method tap; only payType is sent in the pay request.
     */
    private boolean isZfbPay = true;
    /**
     * Starts as Alipay, so tapping pay now without choosing a method requests Alipay.
     */
    private int payType = PAY_TYPE_ZFB;
    /**
     * Assigned only in setData. The cancel, pay and dialog confirm handlers read it, so they
     * depend on the detail reply having arrived first.
     */
    private InvitationDetailBean.InviteOrderBean mInviteOrder;
    /**
     * Created on the first cancelWindowSuccess and reused on later calls, with this activity as
     * its button listener.
     */
    private SignStatusDialog mSignStatusDialog;


    /**
     * Hides the base toolbar because the layout has its own title area with a back icon. Panel
     * visibility is set from the list item's status before the request, so the right panel is
     * already showing while the details load.
     */
    @Override
    public void initView() {
        getmToolbar().setVisibility(View.GONE);
        mInviteStatus = mListBean.getInviteStatus();
        setVisiblePage();
        // The detail request is keyed by the list item's invite info id, and the reply comes back
        // through getInviteDetailSuccess.
        mPresenter.getInviteDetail(String.valueOf(mListBean.getInviteInfoId()));
    }


    /**
     * Each case hides three panel roots, shows the fourth and sets the header icon for that
     * status. Any other status leaves every panel as it was.
     */
    private void setVisiblePage() {
        switch (mInviteStatus) {
            case 0:
                clDqr.setVisibility(View.VISIBLE);
                clCancel.setVisibility(View.GONE);
                clDzf.setVisibility(View.GONE);
                clFinish.setVisibility(View.GONE);
                ivTitleIcon.setImageResource(R.mipmap.daiqueereng);
                break;
            case 1:
                clDqr.setVisibility(View.GONE);
                clCancel.setVisibility(View.GONE);
                clDzf.setVisibility(View.GONE);
                clFinish.setVisibility(View.VISIBLE);
                ivTitleIcon.setImageResource(R.mipmap.yiwancheng);
                break;
            case 2:
                clDqr.setVisibility(View.GONE);
                clCancel.setVisibility(View.VISIBLE);
                clDzf.setVisibility(View.GONE);
                clFinish.setVisibility(View.GONE);
                ivTitleIcon.setImageResource(R.mipmap.yiqixiao);
                break;
            case 3:
                clDqr.setVisibility(View.GONE);
                clCancel.setVisibility(View.GONE);
                clDzf.setVisibility(View.VISIBLE);
                clFinish.setVisibility(View.GONE);
                ivTitleIcon.setImageResource(R.mipmap.daizhifu);
                break;
        }
    }


    @Override
    public void getInviteDetailSuccess(InvitationDetailBean bean) {
        setData(bean);
    }

    /**
     * Posts CANCEL_PAY so listeners elsewhere can refresh, then closes this screen; the msg
     * argument is not used.
     */
    @Override
    public void cancelPayOrderSuccess(String msg) {
        EventBus.getDefault().post(new StringEvent("支付成功", CANCEL_PAY));
        finish();
    }

    /**
     * Posts CANCEL_UNPAY, then closes this screen; msg is not used.
     */
    @Override
    public void cancelUnPayOrderSuccess(String msg) {
        EventBus.getDefault().post(new StringEvent("支付成功", CANCEL_UNPAY));
        finish();
    }

    /**
     * When isOpenWechatOrAliPay is true, payType decides which SDK request to start. Otherwise no
     * SDK is started: the app opens MainActivity with main_select 2 and closes this screen.
     */
    @Override
    public void getPayDataSuccess(PayMessageBean bean) {
        if (bean.isOpenWechatOrAliPay()) {
            if (payType == PAY_TYPE_WX) {
                WXPay(bean);
            } else {
                ALIPay(bean);
            }
        } else {
            ARouter.getInstance()
                    .build("/zsh_android/MainActivity")
                    .withInt("main_select", 2)
                    .navigation();
            finish();
        }
    }

    /**
     * Builds the dialog only once, shows it, then fills in the compensation money from the reply.
     * The dialog's confirm button leads to onSureClick, which sends the actual cancel request.
     */
    @Override
    public void cancelWindowSuccess(ScholarshipBean bean) {
        if (mSignStatusDialog == null) {
            mSignStatusDialog = new SignStatusDialog(this);
            mSignStatusDialog.setOnBtnClickListener(this);
        }
        mSignStatusDialog.show();
        mSignStatusDialog.setContent(String.valueOf(bean.getCompensationMoney()));
    }

    /**
     * Every request field comes from the nested bean.nonceStr object. On success it toasts the
     * result code, posts PAY_SUCCESS and finishes. On failure it only toasts the code, so the
     * screen stays open for another try.
     */
    private void WXPay(PayMessageBean bean) {

        WXPayReq req = new WXPayReq.Builder()
                .with(this)                       //activity实例
                .setAppId(bean.nonceStr.appId)          //微信支付AppId
                .setPartnerId(bean.nonceStr.partnerId)  //商户号
                .setPrepayId(bean.nonceStr.prepayId)    //支付交易会话ID
                .setPackageValue(bean.nonceStr.packageX)
                .setNonceStr(bean.nonceStr.nonceStr)    //随机字符串
                .setTimeStamp(bean.nonceStr.timeStamp)  //时间戳
                .setSign(bean.nonceStr.sign)         //签名
                .create();
        //设置微信支付结果回调
        req.setOnWXPayListener(new WXPayReq.OnWXPayListener() {
            @Override
            public void onPaySuccess(int code) {
                ToastUtils.showShort(String.valueOf(code));
                EventBus.getDefault().post(new StringEvent("支付成功", PAY_SUCCESS));

                finish();

            }

            @Override
            public void onPayFailure(int code) {
                ToastUtils.showShort(String.valueOf(code));
            }
        });
        //发送支付请求
        req.send();

    }

    /**
     * Passes the order string alipayStr to the Alipay request. Only success posts PAY_SUCCESS and
     * finishes; the confirming and failure callbacks are empty, so the screen stays as it was.
     */
    private void ALIPay(PayMessageBean bean) {
        AliPayApi.Config config = new AliPayApi.Config.Builder()
                .setOrderInfo(bean.alipayStr)   //支付参数
                .create();
        AliPayReq req = new AliPayReq.Builder()
                .with(this)                        //activity实例
                .apply(config)                    //设置网关配置信息
                .create();

        req.setOnAliPayListener(new AliPayReq.OnAliPayListener() {
            @Override
            public void onPaySuccess(String resultInfo) {
                EventBus.getDefault().post(new StringEvent("支付成功", PAY_SUCCESS));

                finish();

            }

            @Override
            public void onPayConfirming(String resultInfo) {
            }

            @Override
            public void onPayFailure(String resultInfo) {
            }
        });

        //发送支付请求
        req.send();
    }

    /**
     * Stores the order, builds both amount texts, then fills the panel that matches mInviteStatus.
     * The trade log is read only in cases 1 and 2, and an invited record list is bound only in
     * cases 0 and 1.
     */
    private void setData(InvitationDetailBean bean) {
        mInviteOrder = bean.getInviteOrder();
        InvitationDetailBean.TTradeLogsBean tTradeLogs = bean.getTTradeLogs();
        List<InvitationDetailBean.InvitedRecordBean> invitedRecord = bean.getInvitedRecord();


        // Splits the amount text at the decimal point so the integer part is drawn at 22sp and the
        // fraction at 16sp. For example, text 12.5 shows ￥, a large 12, a dot and a small 5. Index
        // 1 requires the text to contain a dot.
        SpannableStringBuilder unpaidSpan = new SpanUtils()
                .append("仍需支付：").setForegroundColor(getResources().getColor(R.color.color_787878)).setBold().setFontSize(16, true)
                .append("￥").setForegroundColor(getResources().getColor(R.color.color_ff6a48)).setBold().setFontSize(16, true)
                .append(String.valueOf(mInviteOrder.getActuallyMoney()).split("\\.")[0]).setBold().setFontSize(22, true).setForegroundColor(getResources().getColor(R.color.color_ff6a48))
                .append(".").setBold().setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.color_ff6a48))
                .append(String.valueOf(mInviteOrder.getActuallyMoney()).split("\\.")[1]).setBold().setFontSize(16, true)
                .setForegroundColor(getResources().getColor(R.color.color_ff6a48))
                .create();

        // Same layout as unpaidSpan, with a different leading label. It is used by statuses 0, 1 and 2;
        // unpaidSpan is used only by status 3.
        SpannableStringBuilder totalSpan = new SpanUtils()
                .append("共计：").setForegroundColor(getResources().getColor(R.color.color_787878)).setBold().setFontSize(16, true)
                .append("￥").setForegroundColor(getResources().getColor(R.color.color_ff6a48)).setBold().setFontSize(16, true)
                .append(String.valueOf(mInviteOrder.getActuallyMoney()).split("\\.")[0]).setBold().setFontSize(22, true).setForegroundColor(getResources().getColor(R.color.color_ff6a48))
                .append(".").setBold().setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.color_ff6a48))
                .append(String.valueOf(mInviteOrder.getActuallyMoney()).split("\\.")[1]).setBold().setFontSize(16, true)
                .setForegroundColor(getResources().getColor(R.color.color_ff6a48))
                .create();

        switch (mInviteStatus) {
            case 0:
                tvStatus.setText("待确认");
                tvDqrPayTitle.setText(totalSpan);
                // An empty invite time gives an empty line. Otherwise the line is the time, a
                // space and the stage; an empty stage leaves only the trailing space.
                tvDqrTime.setText(TextUtils.isEmpty(mInviteOrder.getInviteTime()) ? "" :
                        mInviteOrder.getInviteTime().concat(" ").concat(TextUtils.isEmpty(mInviteOrder.getInviteTimeStage()) ? "" : mInviteOrder.getInviteTimeStage()));
                tvDqrAddressTitle.setText(mInviteOrder.getAddress());
                tvDqrAddress.setText(mInviteOrder.getAddressDetail());
                tvDqrPeople.setText((TextUtils.isEmpty(String.valueOf(mInviteOrder.getInviteNumber()))) ? "" : mInviteOrder.getInviteNumber() + "人");
                tvDqrPrice.setText("￥".concat(String.valueOf(mInviteOrder.getTotalMoney())));
                tvDqrRecruitStudentMoneyTotal.setText("使用招生币（共".concat(String.valueOf(mInviteOrder.getDiscountMoney()).concat("）")));
                tvDqrRecruitStudentMoneyUse.setText("抵¥".concat(String.valueOf(mInviteOrder.getDiscountMoney())));

                // A vertical list of the invited records. Nested scrolling is turned off so the
                // outer scrolling page moves with it instead of the list scrolling on its own.
                inviteInfoAdapter inviteInfoAdapter = new inviteInfoAdapter(invitedRecord);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvDqrInfo.setLayoutManager(mLayoutManager);
                rvDqrInfo.setAdapter(inviteInfoAdapter);
                rvDqrInfo.setNestedScrollingEnabled(false);
                break;
            case 1:
                tvStatus.setText("已完成");
                // These later cases join time and stage with plus signs and no empty checks,
                // unlike case 0.
                tvFinishTime.setText(mInviteOrder.getInviteTime() + " " + mInviteOrder.getInviteTimeStage());
                tvFinishAddressTitle.setText(mInviteOrder.getAddress());
                tvFinishAddress.setText(mInviteOrder.getAddressDetail());
                tvFinishPeople.setText(mInviteOrder.getInviteNumber() + "人");
                tvFinishPrice.setText("￥".concat(String.valueOf(mInviteOrder.getTotalMoney())));

                tvFinishRecruitStudentMoneyTotal.setText("使用招生币（".concat(String.valueOf(mInviteOrder.getDiscountMoney()).concat("）")));
                tvFinishRecruitStudentMoneyUse.setText("抵¥".concat(String.valueOf(mInviteOrder.getDiscountMoney())));
                tvFinishPayTitle.setText(totalSpan);
                // The real attendee count comes from the top-level bean, not from the order, and
                // gets the same people suffix as the invited count.
                tvFinishOnInvitationPeople.setText(bean.getRealNumber() + "人");
                // Returned coins and returned money are read from the trade log, which this case
                // needs to be present.
                tvFinishReturnRecruitStudentMoney.setText("共".concat(String.valueOf(tTradeLogs.getReturnCoin())));
                tvFinishReturnMoney.setText("￥".concat(String.valueOf(tTradeLogs.getMoney())));
                inviteInfoAdapter adapter = new inviteInfoAdapter(invitedRecord);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvFinishInfo.setNestedScrollingEnabled(false);
                rvFinishInfo.setLayoutManager(linearLayoutManager);
                rvFinishInfo.setAdapter(adapter);
                break;
            case 2:
                tvStatus.setText("已取消");
                tvCancelTime.setText(mInviteOrder.getInviteTime() + " " + mInviteOrder.getInviteTimeStage());
                tvCancelAddressTitle.setText(mInviteOrder.getAddress());
                tvCancelAddress.setText(mInviteOrder.getAddressDetail());
                tvCancelPeople.setText(mInviteOrder.getInviteNumber() + "人");
                tvCancelPrice.setText("￥".concat(String.valueOf(mInviteOrder.getTotalMoney())));

                tvCancelRecruitStudentMoneyTotal.setText("使用招生币（".concat(String.valueOf(mInviteOrder.getDiscountMoney()).concat("）")));
                tvCancelRecruitStudentMoneyUse.setText("抵¥".concat(String.valueOf(mInviteOrder.getDiscountMoney())));
                tvCancelPayTitle.setText(totalSpan);
                // Cancel time, deducted coins, returned coins and returned money all come from the
                // trade log for cancelled orders.
                tvCancelCancelTime.setText(tTradeLogs.getCancelTime());
                tvCancelDeductRecruitStudentMoney.setText(String.valueOf(tTradeLogs.getDeductingCoin()));
                tvCancelReturnRecruitStudentMoney.setText("共".concat(String.valueOf(tTradeLogs.getReturnCoin())));
                tvCancelReturnMoney.setText("￥".concat(String.valueOf(tTradeLogs.getMoney())));
                break;
            case 3:
                tvStatus.setText("待支付");
                // The pay method icons in this panel are not touched here; they change only when a
                // method row is tapped in onViewClicked.
                tvDzfTime.setText(mInviteOrder.getInviteTime() + " " + mInviteOrder.getInviteTimeStage());
                tvDzfAddressTitle.setText(mInviteOrder.getAddress());
                tvDzfAddress.setText(mInviteOrder.getAddressDetail());
                tvDzfPeople.setText(mInviteOrder.getInviteNumber() + "人");
                tvDzfPrice.setText("￥".concat(String.valueOf(mInviteOrder.getTotalMoney())));

                tvDzfRecruitStudentMoneyTotal.setText("使用招生币（".concat(String.valueOf(mInviteOrder.getDiscountMoney()).concat("）")));
                tvDzfRecruitStudentMoneyUse.setText("抵¥".concat(String.valueOf(mInviteOrder.getDiscountMoney())));
                tvDzfPayTitle.setText(unpaidSpan);
                break;
        }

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
        TokenUtil.TokenLogin();
    }

    @Override
    public void ToastErrorMessage(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * A single handler for the back icon, both cancel buttons, the two payment method rows and the
     * pay button. The four views of each method row act as one target.
     */
    @OnClick({R.id.iv_back_title_icon,
            R.id.btn_dqr_cancel_order,
            R.id.btn_dzf_cancel_order,
            R.id.iv_dzf_wx,
            R.id.iv_dzf_zfb,
            R.id.iv_dzf_zfb_pay_icon,
            R.id.tv_dzf_zfb_pay_title,
            R.id.tv_dzf_zfb_pay_content,
            R.id.iv_dzf_wx_pay_icon,
            R.id.tv_dzf_wx_pay_title,
            R.id.tv_dzf_wx_pay_content,
            R.id.btn_dzf_pay_now})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back_title_icon:
                finish();
                break;
            case R.id.btn_dqr_cancel_order:
                // Cancelling in status 0 sends no cancel yet. It calls cancelWindow with the pay
                // order id and the discount money, and the real cancel request goes out from
                // onSureClick.
                mPresenter.cancelWindow(String.valueOf(mInviteOrder.getInvitePayOrderId()), String.valueOf(mInviteOrder.getDiscountMoney()));
                break;
            case R.id.btn_dzf_cancel_order:
                // Cancelling in status 3 sends its request at once, without a dialog, keyed by the
                // invite info id.
                mPresenter.cancelUnPayOrder(String.valueOf(mInviteOrder.getInviteInfoId()));
                break;
            case R.id.iv_dzf_wx:
            case R.id.iv_dzf_wx_pay_icon:
            case R.id.tv_dzf_wx_pay_title:
            case R.id.tv_dzf_wx_pay_content:
                // Swaps the two check icons so only WeChat shows as selected, and records the
                // choice for the next pay request.
                ivDzfZfb.setImageResource(R.mipmap.ic_pay_unselect);
                ivDzfWx.setImageResource(R.mipmap.ic_pay_select);
                isZfbPay = false;
                payType = PAY_TYPE_WX;
                break;
            case R.id.iv_dzf_zfb:
            case R.id.iv_dzf_zfb_pay_icon:
            case R.id.tv_dzf_zfb_pay_title:
            case R.id.tv_dzf_zfb_pay_content:
                // The mirror of the WeChat branch: only Alipay shows as selected, and payType goes
                // back to the default.
                ivDzfZfb.setImageResource(R.mipmap.ic_pay_select);
                ivDzfWx.setImageResource(R.mipmap.ic_pay_unselect);
                isZfbPay = true;
                payType = PAY_TYPE_ZFB;
                break;
            case R.id.btn_dzf_pay_now:
                // Sends the invite info id and the pay type as text, for example "2" after a
                // WeChat row was tapped, with null as the third argument.
                mPresenter.getPayData(String.valueOf(mInviteOrder.getInviteInfoId()), String.valueOf(payType), null);
                break;
        }
    }


    /**
     * Only closes the dialog; no request is sent and the order stays as it is.
     */
    @Override
    public void onCancelClisk() {
        mSignStatusDialog.dismiss();
    }

    @Override
    public void onSureClick() {
        // Closes the dialog, then sends cancelPayOrder with the invite info id, the discount money
        // and the pay order id, in that order.
        mSignStatusDialog.dismiss();
        mPresenter.cancelPayOrder(String.valueOf(mInviteOrder.getInviteInfoId()), String.valueOf(mInviteOrder.getDiscountMoney()), String.valueOf(mInviteOrder.getInvitePayOrderId()));
    }
}
