/*
 * Wires a MineJxjActivity's seven view fields from a root view. Three of those views, back, list
 * and mission history, get click listeners that forward to the activity's onClick. unbind nulls
 * the fields and removes the listeners, and calling it a second time throws.
 */
package com.yj.zsh_android.ui.person.person_info.jxj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class MineJxjActivity_ViewBinding implements Unbinder {
  private MineJxjActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View backView;

  private View listView;

  private View missionListView;

  @UiThread
  public MineJxjActivity_ViewBinding(MineJxjActivity target) {
    // The window's decor view serves as the root when no other source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineJxjActivity_ViewBinding(final MineJxjActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and uses the description
    // string in its message.
    view = Utils.findRequiredView(source, R.id.iv_jxj_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_jxj_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jxj_list, "field 'ivJxjList' and method 'onClick'");
    target.ivJxjList = Utils.castView(view, R.id.iv_jxj_list, "field 'ivJxjList'", ImageView.class);
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJxjMoney = Utils.findRequiredViewAsType(source, R.id.tv_jxj_money, "field 'tvJxjMoney'", TextView.class);
    target.rvCheck = Utils.findRequiredViewAsType(source, R.id.rv_check, "field 'rvCheck'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_mission_list, "field 'tvMissionList' and method 'onClick'");
    target.tvMissionList = Utils.castView(view, R.id.tv_mission_list, "field 'tvMissionList'", TextView.class);
    missionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMission = Utils.findRequiredViewAsType(source, R.id.rv_mission, "field 'rvMission'", RecyclerView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineJxjActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivJxjList = null;
    target.tvJxjMoney = null;
    target.rvCheck = null;
    target.tvMissionList = null;
    target.rvMission = null;
    target.tvCheck = null;

    // Removing the listeners means a later tap cannot reach the released activity.
    backView.setOnClickListener(null);
    backView = null;
    listView.setOnClickListener(null);
    listView = null;
    missionListView.setOnClickListener(null);
    missionListView = null;
  }
}
