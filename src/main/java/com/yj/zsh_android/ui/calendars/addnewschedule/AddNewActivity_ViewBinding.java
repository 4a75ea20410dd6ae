/*
 * Binds AddNewActivity's six views by id and sends clicks on the title, both time fields and the
 * save button to onViewClicked. The constructor must run before the activity uses these fields.
 * unbind reverses every step and can run only once, throwing on a second call.
 */
package com.yj.zsh_android.ui.calendars.addnewschedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class AddNewActivity_ViewBinding implements Unbinder {
  private AddNewActivity target;

  private View view2131296450;

  private View view2131297107;

  private View view2131297017;

  private View view2131296361;

  @UiThread
  public AddNewActivity_ViewBinding(AddNewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewActivity_ViewBinding(final AddNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.ed_title, "field 'edTitle' and method 'onViewClicked'");
    target.edTitle = Utils.castView(view, R.id.ed_title, "field 'edTitle'", EditText.class);
    // The view is kept in its own field so unbind can remove its listener later.
    view2131296450 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call and are not kept for unbind.
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onViewClicked'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTitle = null;
    target.edAddress = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.edContent = null;
    target.btnQuite = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous listeners.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
