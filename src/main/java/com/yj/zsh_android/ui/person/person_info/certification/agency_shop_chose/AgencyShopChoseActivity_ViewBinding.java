/*
 * Looks up the three views of AgencyShopChoseActivity by id and assigns them to its fields.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind clears the
 * fields again.
 */
package com.yj.zsh_android.ui.person.person_info.certification.agency_shop_chose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class AgencyShopChoseActivity_ViewBinding implements Unbinder {
  private AgencyShopChoseActivity target;

  @UiThread
  public AgencyShopChoseActivity_ViewBinding(AgencyShopChoseActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyShopChoseActivity_ViewBinding(AgencyShopChoseActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.layoutSearchResult = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layoutSearchResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyShopChoseActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvSearchResult = null;
    target.layoutSearchResult = null;
  }
}
