/*
 * Binds ChooseCityActivity's back image, search field, city list, side index bar and overlay text
 * to its fields. When no root view is given, the window's decor view is used. Each lookup fails at
 * bind time if its id is missing or has the wrong type. unbind nulls all five fields and may run
 * only once.
 */
package com.yj.zsh_android.ui.mapInvite.choose_city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;
import com.yj.zsh_android.view.SideIndexBar;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    // Falls back to the whole window so the views are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target, View source) {
    this.target = target;

    target.ivCityBack = Utils.findRequiredViewAsType(source, R.id.iv_city_back, "field 'ivCityBack'", ImageView.class);
    target.etCitySearch = Utils.findRequiredViewAsType(source, R.id.et_city_search, "field 'etCitySearch'", EditText.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.cpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'cpSideIndexBar'", SideIndexBar.class);
    target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cpOverlay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCityBack = null;
    target.etCitySearch = null;
    target.rvCity = null;
    target.cpSideIndexBar = null;
    target.cpOverlay = null;
  }
}
