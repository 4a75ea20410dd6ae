/*
 * Binds JxjListActivity's layout views into its fields and routes taps on tv_date and tv_status to
 * the activity's onClick through debouncing listeners. The constructor does the binding; unbind
 * reverses it once.
 */
package com.yj.zsh_android.ui.person.person_info.jxj_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.zsh_android.R;

public class JxjListActivity_ViewBinding implements Unbinder {
  private JxjListActivity target;

  /**
   * Kept so unbind can remove the click listener from the tv_date view.
   */
  private View view2131296977;

  /**
   * Kept so unbind can remove the click listener from the tv_status view.
   */
  private View view2131297109;

  @UiThread
  public JxjListActivity_ViewBinding(JxjListActivity target) {
    // Uses the window's decor view as the root that all the view ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JxjListActivity_ViewBinding(final JxjListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed view fails at
    // binding and not at first use.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131296977 = view;
    // DebouncingOnClickListener ignores a second tap that comes before the first has been handled,
    // so one quick double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jxjRv = Utils.findRequiredViewAsType(source, R.id.jxj_rv, "field 'jxjRv'", RecyclerView.class);
    target.jxjRefresh = Utils.findRequiredViewAsType(source, R.id.jxj_refresh, "field 'jxjRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JxjListActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvStatus = null;
    target.jxjRv = null;
    target.jxjRefresh = null;

    // Dropping the listeners lets the views stop holding a reference to the activity.
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
  }
}
