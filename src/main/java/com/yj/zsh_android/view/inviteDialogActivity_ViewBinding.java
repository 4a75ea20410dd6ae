/*
 * The constructor looks up each view by id and stores it in the activity's fields. For the five
 * clickable views it also keeps its own reference, so that unbind can remove their click
 * listeners. The two edit texts and the invite layout are bound without clicks. unbind clears the
 * activity's fields and then the listeners, and it may be called only once.
 */
package com.yj.zsh_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

/**
 * Binds inviteDialogActivity's views by id and sends clicks on the close icon, the address, the
 * date, the time range and the invite button to its onClick(View).
 */
public class inviteDialogActivity_ViewBinding implements Unbinder {
  private inviteDialogActivity target;

  /**
   * Kept apart from the activity's fields, so unbind can still reach these views after it has
   * cleared those fields.
   */
  private View ivCloseRef;
  private View tvAddressRef;
  private View tvInviteDateRef;
  private View tvInviteRangRef;
  private View btnInviteRef;

  @UiThread
  public inviteDialogActivity_ViewBinding(inviteDialogActivity target) {
    // Searches the whole window, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public inviteDialogActivity_ViewBinding(final inviteDialogActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The message names both the field and the click
    // method that need this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    // castView throws if the view is not an ImageView.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseRef = view;
    // The debouncing listener ignores a second click that comes in quick succession, so one double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, so the only way to tell which view was clicked
        // is the view that is passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener.
    target.etInviteNum = Utils.findRequiredViewAsType(source, R.id.et_invite_num, "field 'etInviteNum'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_date, "field 'tvInviteDate' and method 'onClick'");
    target.tvInviteDate = Utils.castView(view, R.id.tv_invite_date, "field 'tvInviteDate'", TextView.class);
    tvInviteDateRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_rang, "field 'tvInviteRang' and method 'onClick'");
    target.tvInviteRang = Utils.castView(view, R.id.tv_invite_rang, "field 'tvInviteRang'", TextView.class);
    tvInviteRangRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onClick'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    btnInviteRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutInvite = Utils.findRequiredViewAsType(source, R.id.layout_invite, "field 'layoutInvite'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    inviteDialogActivity target = this.target;
    // target is set to null just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvAddress = null;
    target.etInviteNum = null;
    target.etDetailAddress = null;
    target.tvInviteDate = null;
    target.tvInviteRang = null;
    target.btnInvite = null;
    target.layoutInvite = null;

    // The listeners hold the activity, so removing them means these views no longer reach it.
    ivCloseRef.setOnClickListener(null);
    ivCloseRef = null;
    tvAddressRef.setOnClickListener(null);
    tvAddressRef = null;
    tvInviteDateRef.setOnClickListener(null);
    tvInviteDateRef = null;
    tvInviteRangRef.setOnClickListener(null);
    tvInviteRangRef = null;
    btnInviteRef.setOnClickListener(null);
    btnInviteRef = null;
  }
}
