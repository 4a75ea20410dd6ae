/*
 * Connects the five text views of the income detail screen to the activity's fields and releases
 * them again. The one-argument constructor searches the window's decor view. The two-argument one
 * looks up each id under the given root and casts it to TextView. unbind nulls those fields and
 * drops its reference to the activity, so it can run only once.
 */
package com.yj.zsh_android.ui.person.person_info.receipt_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class ReceiptMoneyDetailActivity_ViewBinding implements Unbinder {
  private ReceiptMoneyDetailActivity target;

  @UiThread
  public ReceiptMoneyDetailActivity_ViewBinding(ReceiptMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptMoneyDetailActivity_ViewBinding(ReceiptMoneyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the field when the id is absent or
    // the view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    // The field tvMoney is bound to the id tv_of_money, so a search by field name will not find
    // the layout entry.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_of_money, "field 'tvMoney'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptMoneyDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching freed fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvSerialNumber = null;
    target.tvMoney = null;
    target.tvDiscount = null;
  }
}
