/*
 * Binds SetMoneyActivity's etMoney, icDel and btnTransMoney fields to the views with ids et_money,
 * ic_del and btn_trans_money, and sets them back to null on unbind.
 */
package com.yj.zsh_android.ui.person.person_info.set_money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class SetMoneyActivity_ViewBinding implements Unbinder {
  private SetMoneyActivity target;

  @UiThread
  public SetMoneyActivity_ViewBinding(SetMoneyActivity target) {
    // Looks the views up in the window's decor view, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMoneyActivity_ViewBinding(SetMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the expected type.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.icDel = Utils.findRequiredViewAsType(source, R.id.ic_del, "field 'icDel'", ImageView.class);
    target.btnTransMoney = Utils.findRequiredViewAsType(source, R.id.btn_trans_money, "field 'btnTransMoney'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMoneyActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.icDel = null;
    target.btnTransMoney = null;
  }
}
