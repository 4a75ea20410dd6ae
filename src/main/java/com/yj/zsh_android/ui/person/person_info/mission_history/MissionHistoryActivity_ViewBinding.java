/*
 * Assigns the mission history screen's list and refresh views to the activity's fields by id, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the root, so
 * the layout must already be set.
 */
package com.yj.zsh_android.ui.person.person_info.mission_history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.zsh_android.R;

public class MissionHistoryActivity_ViewBinding implements Unbinder {
  private MissionHistoryActivity target;

  @UiThread
  public MissionHistoryActivity_ViewBinding(MissionHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MissionHistoryActivity_ViewBinding(MissionHistoryActivity target, View source) {
    this.target = target;

    target.usualRv = Utils.findRequiredViewAsType(source, R.id.usual_rv, "field 'usualRv'", RecyclerView.class);
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.usualRefresh = Utils.findRequiredViewAsType(source, R.id.usual_refresh, "field 'usualRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionHistoryActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usualRv = null;
    target.usualRefresh = null;
  }
}
