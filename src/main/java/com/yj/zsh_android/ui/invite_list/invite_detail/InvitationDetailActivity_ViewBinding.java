/*
 * Finds every view the target activity uses in its inflated layout, stores each in the matching
 * activity field, and attaches click listeners to twelve of those views. All twelve listeners
 * forward to the single target.onViewClicked(View), so the activity tells the sources apart by the
 * clicked view's id. Construction must happen after the activity's layout is in place, because
 * every lookup is required and a missing or wrongly typed view aborts binding with an exception.
 * The binding keeps its own references to the clickable views, and unbind() uses them to detach
 * the listeners and null every activity field. unbind() works once per instance.
 */
package com.yj.zsh_android.ui.invite_list.invite_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

/**
 * Implements Unbinder so the owner can hold one handle and release all the views and listeners
 * below with a single unbind() call.
 */
public class InvitationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. It is set in the constructor, and unbind() sets it back
   * to null and uses that null to detect a second call.
   */
  private InvitationDetailActivity target;

  /**
   * Clickable views are kept here as well as on the activity so unbind() can remove their
   * listeners. The five click-only views further down have no activity field, so these references
   * are the only way to reach them.
   */
  private View ivDzfZfbPayIconView;

  private View ivDzfZfbView;

  private View ivDzfWxPayIconView;

  private View ivDzfWxView;

  private View btnDzfCancelOrderView;

  private View btnDzfPayNowView;

  private View btnDqrCancelOrderView;

  /**
   * From here on the fields hold views that get a click listener but are never assigned to any
   * activity field.
   */
  private View tvDzfZfbPayTitleView;

  private View tvDzfZfbPayContentView;

  private View tvDzfWxPayTitleView;

  private View tvDzfWxPayContentView;

  private View ivBackTitleIconView;

  /**
   * Binds against the whole window. The decor view is the root of the activity's view tree, so
   * every id placed by setContentView can be found beneath it. Calling this before the content
   * view is set makes the first required lookup fail.
   */
  @UiThread
  public InvitationDetailActivity_ViewBinding(InvitationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup under source. A required lookup throws IllegalStateException, with its
   * description string in the message, when the id is absent, and the typed lookups also throw
   * when the view has a different class. A throw part-way leaves earlier activity fields assigned
   * and later ones untouched, and no binding exists to unbind.
   */
  @UiThread
  public InvitationDetailActivity_ViewBinding(final InvitationDetailActivity target, View source) {
    // Stored so unbind() can find the activity later. The listeners below capture the final
    // parameter instead of this field, so they keep the activity reachable until unbind() detaches
    // them.
    this.target = target;

    // Scratch variable reused for each view that needs a field, a listener or both. The view is
    // found once and then cast, recorded and wired from this one reference.
    View view;
    // Plain field binding: lookup and type check in one call, no listener. The activity fields are
    // assigned directly from this class, so they cannot be private.
    target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_icon, "field 'ivTitleIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivDzfTime = Utils.findRequiredViewAsType(source, R.id.iv_dzf_time, "field 'ivDzfTime'", ImageView.class);
    target.tvDzfTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_dzf_time_title, "field 'tvDzfTimeTitle'", TextView.class);
    target.tvDzfTime = Utils.findRequiredViewAsType(source, R.id.tv_dzf_time, "field 'tvDzfTime'", TextView.class);
    target.ivDzfAddress = Utils.findRequiredViewAsType(source, R.id.iv_dzf_address, "field 'ivDzfAddress'", ImageView.class);
    target.tvDzfAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_dzf_address_title, "field 'tvDzfAddressTitle'", TextView.class);
    target.tvDzfAddress = Utils.findRequiredViewAsType(source, R.id.tv_dzf_address, "field 'tvDzfAddress'", TextView.class);
    target.tvDzfPeopleTitle = Utils.findRequiredViewAsType(source, R.id.tv_dzf_people_title, "field 'tvDzfPeopleTitle'", TextView.class);
    target.tvDzfPeople = Utils.findRequiredViewAsType(source, R.id.tv_dzf_people, "field 'tvDzfPeople'", TextView.class);
    target.tvDzfPrice = Utils.findRequiredViewAsType(source, R.id.tv_dzf_price, "field 'tvDzfPrice'", TextView.class);
    target.ivDzfRecruitStudentMoneyIcon = Utils.findRequiredViewAsType(source, R.id.iv_dzf_recruit_student_money_icon, "field 'ivDzfRecruitStudentMoneyIcon'", ImageView.class);
    target.tvDzfRecruitStudentMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_dzf_recruit_student_money_total, "field 'tvDzfRecruitStudentMoneyTotal'", TextView.class);
    target.tvDzfRecruitStudentMoneyUse = Utils.findRequiredViewAsType(source, R.id.tv_dzf_recruit_student_money_use, "field 'tvDzfRecruitStudentMoneyUse'", TextView.class);
    target.tvDzfPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_dzf_pay_title, "field 'tvDzfPayTitle'", TextView.class);
    // Container layouts are bound like any other view. Each prefix group (dzf, dqr, finish,
    // cancel) has its own ConstraintLayout fields, which the activity can show or hide as a unit.
    target.clDzfCenter = Utils.findRequiredViewAsType(source, R.id.cl_dzf_center, "field 'clDzfCenter'", ConstraintLayout.class);
    target.tvDzfPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_dzf_pay_style, "field 'tvDzfPayStyle'", TextView.class);
    // Found as a plain View because the same instance is used three times: cast into the activity
    // field, kept in this binding, and given a listener. The description names both the field and
    // the method, so an error message covers both uses.
    view = Utils.findRequiredView(source, R.id.iv_dzf_zfb_pay_icon, "field 'ivDzfZfbPayIcon' and method 'onViewClicked'");
    target.ivDzfZfbPayIcon = Utils.castView(view, R.id.iv_dzf_zfb_pay_icon, "field 'ivDzfZfbPayIcon'", ImageView.class);
    ivDzfZfbPayIconView = view;
    // The debouncing listener lets one click through, then ignores further clicks on any debounced
    // view until it re-enables itself on a later main-thread pass. A quick double tap therefore
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor calls this same method with the tapped view. For
        // example, a tap on the back icon passes the view whose getId() is
        // R.id.iv_back_title_icon, so the activity must branch on the id to decide what to do.
        target.onViewClicked(clickedView);
      }
    });
    // Same find, cast, record and listen sequence as above. Without the recorded reference,
    // unbind() could not clear this listener.
    view = Utils.findRequiredView(source, R.id.iv_dzf_zfb, "field 'ivDzfZfb' and method 'onViewClicked'");
    target.ivDzfZfb = Utils.castView(view, R.id.iv_dzf_zfb, "field 'ivDzfZfb'", ImageView.class);
    ivDzfZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This id and iv_dzf_wx below, plus the two tv_dzf_wx_pay_* text views wired near the end, all
    // reach the same handler. The activity therefore sees four distinct ids for taps on these
    // related views, and the zfb-named views work the same way.
    view = Utils.findRequiredView(source, R.id.iv_dzf_wx_pay_icon, "field 'ivDzfWxPayIcon' and method 'onViewClicked'");
    target.ivDzfWxPayIcon = Utils.castView(view, R.id.iv_dzf_wx_pay_icon, "field 'ivDzfWxPayIcon'", ImageView.class);
    ivDzfWxPayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dzf_wx, "field 'ivDzfWx' and method 'onViewClicked'");
    target.ivDzfWx = Utils.castView(view, R.id.iv_dzf_wx, "field 'ivDzfWx'", ImageView.class);
    ivDzfWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Container bound without a listener. Its place between listener-wired views affects only the
    // order of lookups, not the result.
    target.clDzfBottom = Utils.findRequiredViewAsType(source, R.id.cl_dzf_bottom, "field 'clDzfBottom'", ConstraintLayout.class);
    // Cast to Button, so castView throws if the layout defines this id as some other kind of view.
    view = Utils.findRequiredView(source, R.id.btn_dzf_cancel_order, "field 'btnDzfCancelOrder' and method 'onViewClicked'");
    target.btnDzfCancelOrder = Utils.castView(view, R.id.btn_dzf_cancel_order, "field 'btnDzfCancelOrder'", Button.class);
    btnDzfCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dzf_pay_now, "field 'btnDzfPayNow' and method 'onViewClicked'");
    target.btnDzfPayNow = Utils.castView(view, R.id.btn_dzf_pay_now, "field 'btnDzfPayNow'", Button.class);
    btnDzfPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Start of the dqr-prefixed views. They repeat the dzf set field for field (time, address,
    // people, price, money icon, totals, pay title) and add their own cancel button and a
    // RecyclerView.
    target.clDqr = Utils.findRequiredViewAsType(source, R.id.cl_dqr, "field 'clDqr'", ConstraintLayout.class);
    target.ivDqrTime = Utils.findRequiredViewAsType(source, R.id.iv_dqr_time, "field 'ivDqrTime'", ImageView.class);
    target.tvDqrTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_dqr_time_title, "field 'tvDqrTimeTitle'", TextView.class);
    target.tvDqrTime = Utils.findRequiredViewAsType(source, R.id.tv_dqr_time, "field 'tvDqrTime'", TextView.class);
    target.ivDqrAddress = Utils.findRequiredViewAsType(source, R.id.iv_dqr_address, "field 'ivDqrAddress'", ImageView.class);
    target.tvDqrAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_dqr_address_title, "field 'tvDqrAddressTitle'", TextView.class);
    target.tvDqrAddress = Utils.findRequiredViewAsType(source, R.id.tv_dqr_address, "field 'tvDqrAddress'", TextView.class);
    target.tvDqrPeopleTitle = Utils.findRequiredViewAsType(source, R.id.tv_dqr_people_title, "field 'tvDqrPeopleTitle'", TextView.class);
    target.tvDqrPeople = Utils.findRequiredViewAsType(source, R.id.tv_dqr_people, "field 'tvDqrPeople'", TextView.class);
    target.tvDqrPrice = Utils.findRequiredViewAsType(source, R.id.tv_dqr_price, "field 'tvDqrPrice'", TextView.class);
    target.ivDqrRecruitStudentMoneyIcon = Utils.findRequiredViewAsType(source, R.id.iv_dqr_recruit_student_money_icon, "field 'ivDqrRecruitStudentMoneyIcon'", ImageView.class);
    target.tvDqrRecruitStudentMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_dqr_recruit_student_money_total, "field 'tvDqrRecruitStudentMoneyTotal'", TextView.class);
    target.tvDqrRecruitStudentMoneyUse = Utils.findRequiredViewAsType(source, R.id.tv_dqr_recruit_student_money_use, "field 'tvDqrRecruitStudentMoneyUse'", TextView.class);
    target.tvDqrPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_dqr_pay_title, "field 'tvDqrPayTitle'", TextView.class);
    target.clDqrCenter = Utils.findRequiredViewAsType(source, R.id.cl_dqr_center, "field 'clDqrCenter'", ConstraintLayout.class);
    // The only clickable view among the dqr-prefixed ones. It also reaches onViewClicked, so the
    // handler must tell its id apart from R.id.btn_dzf_cancel_order.
    view = Utils.findRequiredView(source, R.id.btn_dqr_cancel_order, "field 'btnDqrCancelOrder' and method 'onViewClicked'");
    target.btnDqrCancelOrder = Utils.castView(view, R.id.btn_dqr_cancel_order, "field 'btnDqrCancelOrder'", Button.class);
    btnDqrCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDqrInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_dqr_info_title, "field 'tvDqrInfoTitle'", TextView.class);
    // The RecyclerView is only located here. Attaching an adapter or layout manager is left to the
    // activity.
    target.rvDqrInfo = Utils.findRequiredViewAsType(source, R.id.rv_dqr_info, "field 'rvDqrInfo'", RecyclerView.class);
    // The dzf container is looked up after the dqr views. Each lookup searches source on its own,
    // so reordering these lines changes only which missing view gets reported first.
    target.clDzf = Utils.findRequiredViewAsType(source, R.id.cl_dzf, "field 'clDzf'", ConstraintLayout.class);
    // Finish-prefixed views repeat the common set. They add title and value TextView pairs for
    // on-invitation people, returned recruit student money and returned money.
    target.ivFinishTime = Utils.findRequiredViewAsType(source, R.id.iv_finish_time, "field 'ivFinishTime'", ImageView.class);
    target.tvFinishTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_finish_time_title, "field 'tvFinishTimeTitle'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.ivFinishAddress = Utils.findRequiredViewAsType(source, R.id.iv_finish_address, "field 'ivFinishAddress'", ImageView.class);
    target.tvFinishAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_finish_address_title, "field 'tvFinishAddressTitle'", TextView.class);
    target.tvFinishAddress = Utils.findRequiredViewAsType(source, R.id.tv_finish_address, "field 'tvFinishAddress'", TextView.class);
    target.tvFinishPeopleTitle = Utils.findRequiredViewAsType(source, R.id.tv_finish_people_title, "field 'tvFinishPeopleTitle'", TextView.class);
    target.tvFinishPeople = Utils.findRequiredViewAsType(source, R.id.tv_finish_people, "field 'tvFinishPeople'", TextView.class);
    target.tvFinishPrice = Utils.findRequiredViewAsType(source, R.id.tv_finish_price, "field 'tvFinishPrice'", TextView.class);
    target.ivFinishRecruitStudentMoneyIcon = Utils.findRequiredViewAsType(source, R.id.iv_finish_recruit_student_money_icon, "field 'ivFinishRecruitStudentMoneyIcon'", ImageView.class);
    target.tvFinishRecruitStudentMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_finish_recruit_student_money_total, "field 'tvFinishRecruitStudentMoneyTotal'", TextView.class);
    target.tvFinishRecruitStudentMoneyUse = Utils.findRequiredViewAsType(source, R.id.tv_finish_recruit_student_money_use, "field 'tvFinishRecruitStudentMoneyUse'", TextView.class);
    target.tvFinishPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_finish_pay_title, "field 'tvFinishPayTitle'", TextView.class);
    target.tvFinishOnInvitationPeopleTitle = Utils.findRequiredViewAsType(source, R.id.tv_finish_on_invitation_people_title, "field 'tvFinishOnInvitationPeopleTitle'", TextView.class);
    target.tvFinishOnInvitationPeople = Utils.findRequiredViewAsType(source, R.id.tv_finish_on_invitation_people, "field 'tvFinishOnInvitationPeople'", TextView.class);
    target.tvFinishReturnRecruitStudentMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_finish_return_recruit_student_money_title, "field 'tvFinishReturnRecruitStudentMoneyTitle'", TextView.class);
    target.tvFinishReturnRecruitStudentMoney = Utils.findRequiredViewAsType(source, R.id.tv_finish_return_recruit_student_money, "field 'tvFinishReturnRecruitStudentMoney'", TextView.class);
    target.tvFinishReturnMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_finish_return_money_title, "field 'tvFinishReturnMoneyTitle'", TextView.class);
    target.tvFinishReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_finish_return_money, "field 'tvFinishReturnMoney'", TextView.class);
    target.clFinishCenter = Utils.findRequiredViewAsType(source, R.id.cl_finish_center, "field 'clFinishCenter'", ConstraintLayout.class);
    target.tvFinishInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_finish_info_title, "field 'tvFinishInfoTitle'", TextView.class);
    target.rvFinishInfo = Utils.findRequiredViewAsType(source, R.id.rv_finish_info, "field 'rvFinishInfo'", RecyclerView.class);
    target.clFinish = Utils.findRequiredViewAsType(source, R.id.cl_finish, "field 'clFinish'", ConstraintLayout.class);
    // Cancel-prefixed views repeat the common set. They add a cancel-time pair and deduct and
    // return money pairs, each as a title and value TextView.
    target.ivCancelTime = Utils.findRequiredViewAsType(source, R.id.iv_cancel_time, "field 'ivCancelTime'", ImageView.class);
    target.tvCancelTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time_title, "field 'tvCancelTimeTitle'", TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.ivCancelAddress = Utils.findRequiredViewAsType(source, R.id.iv_cancel_address, "field 'ivCancelAddress'", ImageView.class);
    target.tvCancelAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_cancel_address_title, "field 'tvCancelAddressTitle'", TextView.class);
    target.tvCancelAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_address, "field 'tvCancelAddress'", TextView.class);
    target.tvCancelPeopleTitle = Utils.findRequiredViewAsType(source, R.id.tv_cancel_people_title, "field 'tvCancelPeopleTitle'", TextView.class);
    target.tvCancelPeople = Utils.findRequiredViewAsType(source, R.id.tv_cancel_people, "field 'tvCancelPeople'", TextView.class);
    target.tvCancelPrice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_price, "field 'tvCancelPrice'", TextView.class);
    target.ivCancelRecruitStudentMoneyIcon = Utils.findRequiredViewAsType(source, R.id.iv_cancel_recruit_student_money_icon, "field 'ivCancelRecruitStudentMoneyIcon'", ImageView.class);
    target.tvCancelRecruitStudentMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_cancel_recruit_student_money_total, "field 'tvCancelRecruitStudentMoneyTotal'", TextView.class);
    target.tvCancelRecruitStudentMoneyUse = Utils.findRequiredViewAsType(source, R.id.tv_cancel_recruit_student_money_use, "field 'tvCancelRecruitStudentMoneyUse'", TextView.class);
    target.tvCancelPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_cancel_pay_title, "field 'tvCancelPayTitle'", TextView.class);
    target.tvCancelCancelTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_cancel_cancel_time_title, "field 'tvCancelCancelTimeTitle'", TextView.class);
    target.tvCancelCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_cancel_time, "field 'tvCancelCancelTime'", TextView.class);
    target.tvCancelDeductRecruitStudentMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_cancel_deduct_recruit_student_money_title, "field 'tvCancelDeductRecruitStudentMoneyTitle'", TextView.class);
    target.tvCancelDeductRecruitStudentMoney = Utils.findRequiredViewAsType(source, R.id.tv_cancel_deduct_recruit_student_money, "field 'tvCancelDeductRecruitStudentMoney'", TextView.class);
    target.tvCancelReturnRecruitStudentMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_cancel_return_recruit_student_money_title, "field 'tvCancelReturnRecruitStudentMoneyTitle'", TextView.class);
    target.tvCancelReturnRecruitStudentMoney = Utils.findRequiredViewAsType(source, R.id.tv_cancel_return_recruit_student_money, "field 'tvCancelReturnRecruitStudentMoney'", TextView.class);
    target.tvCancelReturnMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_cancel_return_money_title, "field 'tvCancelReturnMoneyTitle'", TextView.class);
    target.tvCancelReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_cancel_return_money, "field 'tvCancelReturnMoney'", TextView.class);
    target.clCancel = Utils.findRequiredViewAsType(source, R.id.cl_cancel, "field 'clCancel'", ConstraintLayout.class);
    // Last plain field binding. Everything after this line only wires listeners.
    target.clTitleContent = Utils.findRequiredViewAsType(source, R.id.cl_title_content, "field 'clTitleContent'", ConstraintLayout.class);
    // findRequiredView without castView, because these views need no field on the activity. Only
    // the generic View is kept, and the description names just the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_dzf_zfb_pay_title, "method 'onViewClicked'");
    // This recorded reference is the only thing letting unbind() reach this view's listener later.
    tvDzfZfbPayTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dzf_zfb_pay_content, "method 'onViewClicked'");
    tvDzfZfbPayContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dzf_wx_pay_title, "method 'onViewClicked'");
    tvDzfWxPayTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dzf_wx_pay_content, "method 'onViewClicked'");
    tvDzfWxPayContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Back icon, also wired to the shared handler. What a tap on it does is decided entirely in
    // onViewClicked, like the other eleven.
    view = Utils.findRequiredView(source, R.id.iv_back_title_icon, "method 'onViewClicked'");
    ivBackTitleIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared at once while the statements below still reach
    // the activity.
    InvitationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 89 activity fields the constructor assigned. Activity code that touches one after
    // unbind() then fails with a NullPointerException instead of working on a stale view.
    target.ivTitleIcon = null;
    target.tvStatus = null;
    target.ivDzfTime = null;
    target.tvDzfTimeTitle = null;
    target.tvDzfTime = null;
    target.ivDzfAddress = null;
    target.tvDzfAddressTitle = null;
    target.tvDzfAddress = null;
    target.tvDzfPeopleTitle = null;
    target.tvDzfPeople = null;
    target.tvDzfPrice = null;
    target.ivDzfRecruitStudentMoneyIcon = null;
    target.tvDzfRecruitStudentMoneyTotal = null;
    target.tvDzfRecruitStudentMoneyUse = null;
    target.tvDzfPayTitle = null;
    target.clDzfCenter = null;
    target.tvDzfPayStyle = null;
    target.ivDzfZfbPayIcon = null;
    target.ivDzfZfb = null;
    target.ivDzfWxPayIcon = null;
    target.ivDzfWx = null;
    target.clDzfBottom = null;
    target.btnDzfCancelOrder = null;
    target.btnDzfPayNow = null;
    target.clDqr = null;
    target.ivDqrTime = null;
    target.tvDqrTimeTitle = null;
    target.tvDqrTime = null;
    target.ivDqrAddress = null;
    target.tvDqrAddressTitle = null;
    target.tvDqrAddress = null;
    target.tvDqrPeopleTitle = null;
    target.tvDqrPeople = null;
    target.tvDqrPrice = null;
    target.ivDqrRecruitStudentMoneyIcon = null;
    target.tvDqrRecruitStudentMoneyTotal = null;
    target.tvDqrRecruitStudentMoneyUse = null;
    target.tvDqrPayTitle = null;
    target.clDqrCenter = null;
    target.btnDqrCancelOrder = null;
    target.tvDqrInfoTitle = null;
    target.rvDqrInfo = null;
    target.clDzf = null;
    target.ivFinishTime = null;
    target.tvFinishTimeTitle = null;
    target.tvFinishTime = null;
    target.ivFinishAddress = null;
    target.tvFinishAddressTitle = null;
    target.tvFinishAddress = null;
    target.tvFinishPeopleTitle = null;
    target.tvFinishPeople = null;
    target.tvFinishPrice = null;
    target.ivFinishRecruitStudentMoneyIcon = null;
    target.tvFinishRecruitStudentMoneyTotal = null;
    target.tvFinishRecruitStudentMoneyUse = null;
    target.tvFinishPayTitle = null;
    target.tvFinishOnInvitationPeopleTitle = null;
    target.tvFinishOnInvitationPeople = null;
    target.tvFinishReturnRecruitStudentMoneyTitle = null;
    target.tvFinishReturnRecruitStudentMoney = null;
    target.tvFinishReturnMoneyTitle = null;
    target.tvFinishReturnMoney = null;
    target.clFinishCenter = null;
    target.tvFinishInfoTitle = null;
    target.rvFinishInfo = null;
    target.clFinish = null;
    target.ivCancelTime = null;
    target.tvCancelTimeTitle = null;
    target.tvCancelTime = null;
    target.ivCancelAddress = null;
    target.tvCancelAddressTitle = null;
    target.tvCancelAddress = null;
    target.tvCancelPeopleTitle = null;
    target.tvCancelPeople = null;
    target.tvCancelPrice = null;
    target.ivCancelRecruitStudentMoneyIcon = null;
    target.tvCancelRecruitStudentMoneyTotal = null;
    target.tvCancelRecruitStudentMoneyUse = null;
    target.tvCancelPayTitle = null;
    target.tvCancelCancelTimeTitle = null;
    target.tvCancelCancelTime = null;
    target.tvCancelDeductRecruitStudentMoneyTitle = null;
    target.tvCancelDeductRecruitStudentMoney = null;
    target.tvCancelReturnRecruitStudentMoneyTitle = null;
    target.tvCancelReturnRecruitStudentMoney = null;
    target.tvCancelReturnMoneyTitle = null;
    target.tvCancelReturnMoney = null;
    target.clCancel = null;
    target.clTitleContent = null;

    // Removing the listeners matters because each anonymous listener holds the activity. The seven
    // views that also have an activity field need this step too, since nulling that field does not
    // touch the view's listener.
    ivDzfZfbPayIconView.setOnClickListener(null);
    // Dropped only after the listener is removed, because the line before dereferences this field.
    // Swapping the two lines would throw a NullPointerException.
    ivDzfZfbPayIconView = null;
    ivDzfZfbView.setOnClickListener(null);
    ivDzfZfbView = null;
    ivDzfWxPayIconView.setOnClickListener(null);
    ivDzfWxPayIconView = null;
    ivDzfWxView.setOnClickListener(null);
    ivDzfWxView = null;
    btnDzfCancelOrderView.setOnClickListener(null);
    btnDzfCancelOrderView = null;
    btnDzfPayNowView.setOnClickListener(null);
    btnDzfPayNowView = null;
    btnDqrCancelOrderView.setOnClickListener(null);
    btnDqrCancelOrderView = null;
    tvDzfZfbPayTitleView.setOnClickListener(null);
    tvDzfZfbPayTitleView = null;
    tvDzfZfbPayContentView.setOnClickListener(null);
    tvDzfZfbPayContentView = null;
    tvDzfWxPayTitleView.setOnClickListener(null);
    tvDzfWxPayTitleView = null;
    tvDzfWxPayContentView.setOnClickListener(null);
    tvDzfWxPayContentView = null;
    // The back icon is cleared last. After this the binding holds no view or activity reference,
    // and any further unbind() call throws.
    ivBackTitleIconView.setOnClickListener(null);
    ivBackTitleIconView = null;
  }
}
