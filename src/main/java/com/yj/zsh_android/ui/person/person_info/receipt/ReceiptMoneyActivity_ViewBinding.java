/*
 * Assigns the receipt screen's amount text, QR image, reset link and list to the activity's fields
 * by id, and on unbind nulls all four and drops the activity. Using the decor view as root means
 * the content view must already be set.
 */
package com.yj.zsh_android.ui.person.person_info.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class ReceiptMoneyActivity_ViewBinding implements Unbinder {
  private ReceiptMoneyActivity target;

  @UiThread
  public ReceiptMoneyActivity_ViewBinding(ReceiptMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptMoneyActivity_ViewBinding(ReceiptMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivZxing = Utils.findRequiredViewAsType(source, R.id.iv_zxing, "field 'ivZxing'", ImageView.class);
    target.tvResetMoney = Utils.findRequiredViewAsType(source, R.id.tv_reset_money, "field 'tvResetMoney'", TextView.class);
    target.rvSetMoney = Utils.findRequiredViewAsType(source, R.id.rv_set_money, "field 'rvSetMoney'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptMoneyActivity target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.ivZxing = null;
    target.tvResetMoney = null;
    target.rvSetMoney = null;
  }
}
