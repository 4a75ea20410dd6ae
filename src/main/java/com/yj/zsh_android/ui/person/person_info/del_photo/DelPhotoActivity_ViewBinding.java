/*
 * Binds DelPhotoActivity's ViewPager field to the view with id vp, and unbind sets that field back
 * to null. The one-argument form searches the activity's whole window, so the activity's content
 * view must already be set when binding.
 */
package com.yj.zsh_android.ui.person.person_info.del_photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class DelPhotoActivity_ViewBinding implements Unbinder {
  private DelPhotoActivity target;

  @UiThread
  public DelPhotoActivity_ViewBinding(DelPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelPhotoActivity_ViewBinding(DelPhotoActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with id vp or that view is not a ViewPager.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelPhotoActivity target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws here; each
    // binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
