/*
 * Connects the fragment's twelve view fields to the views in its inflated layout and disconnects
 * them again. The constructor looks up each id in source and assigns it to the matching field, and
 * unbind sets every one of those fields back to null. Binding needs the layout to exist, and
 * unbind may run only once per binding.
 */
package com.yj.zsh_android.ui.calendars;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;
import com.yj.zsh_android.view.calendarsview.ScrollableLayout;

public class CalendarsEventFragment_ViewBinding implements Unbinder {
  private CalendarsEventFragment target;

  @UiThread
  public CalendarsEventFragment_ViewBinding(CalendarsEventFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or its view has
    // another type, so a layout mismatch shows at bind time.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.topText = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'topText'", TextView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'mScrollLayout'", ScrollableLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mTopLayout'", RelativeLayout.class);
    target.img_add_new = Utils.findRequiredViewAsType(source, R.id.img_add_new, "field 'img_add_new'", ImageView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_prev_month, "field 'mBtnLeft'", LinearLayout.class);
    target.btn_next_month = Utils.findRequiredViewAsType(source, R.id.btn_next_month, "field 'btn_next_month'", LinearLayout.class);
    target.iv_calendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'iv_calendar'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.include_layout = Utils.findRequiredViewAsType(source, R.id.include_layout, "field 'include_layout'", LinearLayout.class);
    target.frame_lin = Utils.findRequiredViewAsType(source, R.id.frame_lin, "field 'frame_lin'", FrameLayout.class);
    target.fl_tv = Utils.findRequiredViewAsType(source, R.id.fl_tv, "field 'fl_tv'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarsEventFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first keeps this binding from holding the fragment after unbind.
    this.target = null;

    target.gridView = null;
    target.topText = null;
    target.mScrollLayout = null;
    target.mTopLayout = null;
    target.img_add_new = null;
    target.mBtnLeft = null;
    target.btn_next_month = null;
    target.iv_calendar = null;
    target.scrollView = null;
    target.include_layout = null;
    target.frame_lin = null;
    target.fl_tv = null;
  }
}
