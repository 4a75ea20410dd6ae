/*
 * Connects InviteConfirmActivity's annotated fields to layout views and routes clicks to its
 * onClick. The constructor looks up each view by id in source (the decor view in the one-argument
 * form) and stores it in the activity's field. For the six clickable views it also keeps a
 * reference and attaches a DebouncingOnClickListener that forwards to target.onClick. unbind
 * reverses this, clearing every field, detaching those six listeners and dropping the kept views,
 * and it may run only once.
 */
package com.yj.zsh_android.ui.mapInvite.invite_confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class InviteConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null after unbind, which is how a second unbind is detected.
   */
  private InviteConfirmActivity target;

  /**
   * Kept views whose listeners unbind must detach: view2131296612 holds iv_jxj_check,
   * view2131297074 tv_mission, view2131296643 iv_zfb_pay_check, view2131296640 iv_wx_pay_check,
   * view2131296573 iv_agreement_check and view2131296358 btn_pay.
   */
  private View view2131296612;

  private View view2131297074;

  private View view2131296643;

  private View view2131296640;

  private View view2131296358;

  private View view2131296573;

  @UiThread
  public InviteConfirmActivity_ViewBinding(InviteConfirmActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteConfirmActivity_ViewBinding(final InviteConfirmActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before it is cast and stored.
    View view;
    // Each lookup requires the id to exist in source with the given type; the string names the
    // field for the error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_number, "field 'tvInviteNumber'", TextView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJxjNumber = Utils.findRequiredViewAsType(source, R.id.tv_jxj_number, "field 'tvJxjNumber'", TextView.class);
    target.tvVoucherDes = Utils.findRequiredViewAsType(source, R.id.tv_voucher_des, "field 'tvVoucherDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jxj_check, "field 'ivJxjCheck' and method 'onClick'");
    target.ivJxjCheck = Utils.castView(view, R.id.iv_jxj_check, "field 'ivJxjCheck'", ImageView.class);
    view2131296612 = view;
    // The debouncing wrapper forwards to onClick, which switches on the view id; all six listeners
    // share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mission, "field 'tvMission' and method 'onClick'");
    target.tvMission = Utils.castView(view, R.id.tv_mission, "field 'tvMission'", TextView.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvZfbLimit and tvWxLimit are bound but get no click listener.
    target.tvZfbLimit = Utils.findRequiredViewAsType(source, R.id.tv_zfb_limit, "field 'tvZfbLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zfb_pay_check, "field 'ivZfbPayCheck' and method 'onClick'");
    target.ivZfbPayCheck = Utils.castView(view, R.id.iv_zfb_pay_check, "field 'ivZfbPayCheck'", ImageView.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWxLimit = Utils.findRequiredViewAsType(source, R.id.tv_wx_limit, "field 'tvWxLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_pay_check, "field 'ivWxPayCheck' and method 'onClick'");
    target.ivWxPayCheck = Utils.castView(view, R.id.iv_wx_pay_check, "field 'ivWxPayCheck'", ImageView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement_check, "field 'ivAgreementCheck' and method 'onClick'");
    target.ivAgreementCheck = Utils.castView(view, R.id.iv_agreement_check, "field 'ivAgreementCheck'", ImageView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvDeductionMoney = Utils.findRequiredViewAsType(source, R.id.tv_deduction_money, "field 'tvDeductionMoney'", TextView.class);
    // This listener is what starts payment, through the btn_pay case in onClick.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteConfirmActivity target = this.target;
    // A second call fails immediately, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.tvTime = null;
    target.tvAddress = null;
    target.tvInviteNumber = null;
    target.tvSumMoney = null;
    target.tvPrice = null;
    target.tvJxjNumber = null;
    target.tvVoucherDes = null;
    target.ivJxjCheck = null;
    target.tvMission = null;
    target.tvZfbLimit = null;
    target.ivZfbPayCheck = null;
    target.tvWxLimit = null;
    target.ivWxPayCheck = null;
    target.ivAgreementCheck = null;
    target.tvAgreement = null;
    target.tvPayMoney = null;
    target.tvDeductionMoney = null;
    target.btnPay = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the activity through the forwarding listener.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
