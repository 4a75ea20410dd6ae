/*
 * Binds UpdateNameActivity's etName and ivClean fields to the views with ids et_name and iv_clean,
 * and sets them back to null on unbind.
 */
package com.yj.zsh_android.ui.person.person_info.set.update_name;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class UpdateNameActivity_ViewBinding implements Unbinder {
  private UpdateNameActivity target;

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    // With no view given, the lookup searches the window's decor view, so the activity's layout
    // must already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is of another type, naming the field in the
    // message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNameActivity target = this.target;
    // Because target is cleared first, a second unbind throws here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivClean = null;
  }
}
