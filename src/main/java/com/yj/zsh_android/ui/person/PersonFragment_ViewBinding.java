/*
 * Connects PersonFragment to its inflated layout. The constructor looks up every view the fragment
 * uses, assigns it to the matching fragment field, and gives each clickable one a listener that
 * forwards to the fragment's onClick. unbind reverses this by clearing the fields and listeners,
 * so the fragment keeps no view references. Binding must happen before fragment code reads those
 * fields, and unbind may run only once per binding.
 */
package com.yj.zsh_android.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PersonFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. The two text views
   * need no such field because they get no listener.
   */
  private View headImgClickView;
  private View setClickView;
  private View getMoneyClickView;
  private View inviteConfirmClickView;
  private View jxjClickView;
  private View personInfoClickView;
  private View authCenterClickView;
  private View zsbClickView;

  /**
   * findRequiredView and findRequiredViewAsType fail if an id is missing from source, and the
   * description string names the field in that error. castView fails if the found view has a
   * different type.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onClick'");
    target.ivHeadImg = Utils.castView(view, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
    headImgClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. It then passes the clicked view to the fragment's onClick, which branches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_name is only written to, never clicked, so it is looked up and cast in one step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onClick'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    setClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_money, "field 'btnGetMoney' and method 'onClick'");
    target.btnGetMoney = Utils.castView(view, R.id.btn_get_money, "field 'btnGetMoney'", Button.class);
    getMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_confirm, "field 'btnInviteConfirm' and method 'onClick'");
    target.btnInviteConfirm = Utils.castView(view, R.id.btn_invite_confirm, "field 'btnInviteConfirm'", Button.class);
    inviteConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJxjNumber = Utils.findRequiredViewAsType(source, R.id.tv_jxj_number, "field 'tvJxjNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_jxj, "field 'layoutJxj' and method 'onClick'");
    target.layoutJxj = Utils.castView(view, R.id.layout_jxj, "field 'layoutJxj'", LinearLayout.class);
    jxjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_info, "field 'layoutPersonInfo' and method 'onClick'");
    target.layoutPersonInfo = Utils.castView(view, R.id.layout_person_info, "field 'layoutPersonInfo'", LinearLayout.class);
    personInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_auth_center, "field 'layoutAuthCenter' and method 'onClick'");
    target.layoutAuthCenter = Utils.castView(view, R.id.layout_auth_center, "field 'layoutAuthCenter'", LinearLayout.class);
    authCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zsb, "field 'ivZsb' and method 'onClick'");
    target.ivZsb = Utils.castView(view, R.id.iv_zsb, "field 'ivZsb'", ImageView.class);
    zsbClickView = view;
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
    PersonFragment target = this.target;
    // A second call finds target already null and throws here, rather than failing on the null
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields first means the fragment no longer refers to the old views.
    target.ivHeadImg = null;
    target.tvName = null;
    target.ivSet = null;
    target.btnGetMoney = null;
    target.btnInviteConfirm = null;
    target.tvJxjNumber = null;
    target.layoutJxj = null;
    target.layoutPersonInfo = null;
    target.layoutAuthCenter = null;
    target.ivZsb = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer point back to it.
    headImgClickView.setOnClickListener(null);
    headImgClickView = null;
    setClickView.setOnClickListener(null);
    setClickView = null;
    getMoneyClickView.setOnClickListener(null);
    getMoneyClickView = null;
    inviteConfirmClickView.setOnClickListener(null);
    inviteConfirmClickView = null;
    jxjClickView.setOnClickListener(null);
    jxjClickView = null;
    personInfoClickView.setOnClickListener(null);
    personInfoClickView = null;
    authCenterClickView.setOnClickListener(null);
    authCenterClickView = null;
    zsbClickView.setOnClickListener(null);
    zsbClickView = null;
  }
}
