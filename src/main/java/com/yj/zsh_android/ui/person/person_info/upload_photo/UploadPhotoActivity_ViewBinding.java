/*
 * Looks up the activity's four annotated views (grid, refresh layout, grid container and empty
 * stub) and assigns them to its fields, then clears those fields again on unbind.
 */
package com.yj.zsh_android.ui.person.person_info.upload_photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.zsh_android.R;

public class UploadPhotoActivity_ViewBinding implements Unbinder {
  private UploadPhotoActivity target;

  @UiThread
  public UploadPhotoActivity_ViewBinding(UploadPhotoActivity target) {
    // Searches the window's decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPhotoActivity_ViewBinding(UploadPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.usualRv = Utils.findRequiredViewAsType(source, R.id.usual_rv, "field 'usualRv'", RecyclerView.class);
    target.usualRefresh = Utils.findRequiredViewAsType(source, R.id.usual_refresh, "field 'usualRefresh'", SmartRefreshLayout.class);
    target.clRes = Utils.findRequiredViewAsType(source, R.id.cl_res, "field 'clRes'", ConstraintLayout.class);
    target.emptyStub = Utils.findRequiredViewAsType(source, R.id.empty_stub, "field 'emptyStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotoActivity target = this.target;
    // A second unbind throws; clearing target first is what lets that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so that the activity no longer holds these views.
    target.usualRv = null;
    target.usualRefresh = null;
    target.clRes = null;
    target.emptyStub = null;
  }
}
