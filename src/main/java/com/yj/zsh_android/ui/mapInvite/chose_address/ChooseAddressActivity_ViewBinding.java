/*
 * Connects the six view fields of ChooseAddressActivity to views looked up by id. The one-argument
 * constructor searches the activity's decor view, and the other searches a given root. Each lookup
 * throws if the id is absent or the view has another type. unbind clears the fields and may run
 * only once.
 */
package com.yj.zsh_android.ui.mapInvite.chose_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  private ChooseAddressActivity target;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target, View source) {
    this.target = target;

    target.tvLocalCity = Utils.findRequiredViewAsType(source, R.id.tv_local_city, "field 'tvLocalCity'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRestartGps = Utils.findRequiredViewAsType(source, R.id.tv_restart_gps, "field 'tvRestartGps'", TextView.class);
    // The layout id tv2 is bound to the field the activity uses as the history list title.
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvHistoryTitle'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocalCity = null;
    target.etDetailAddress = null;
    target.tvAddress = null;
    target.tvRestartGps = null;
    target.tvHistoryTitle = null;
    target.rvHistory = null;
  }
}
