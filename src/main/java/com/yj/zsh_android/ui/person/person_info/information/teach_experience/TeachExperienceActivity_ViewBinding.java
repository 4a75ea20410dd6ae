/*
 * Connects the activity's experienceRv field to the RecyclerView with id experience_rv and clears
 * it again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType makes a missing or wrongly typed view fail at bind time with the field
 * name in the message. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.yj.zsh_android.ui.person.person_info.information.teach_experience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class TeachExperienceActivity_ViewBinding implements Unbinder {
  private TeachExperienceActivity target;

  @UiThread
  public TeachExperienceActivity_ViewBinding(TeachExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachExperienceActivity_ViewBinding(TeachExperienceActivity target, View source) {
    this.target = target;

    target.experienceRv = Utils.findRequiredViewAsType(source, R.id.experience_rv, "field 'experienceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.experienceRv = null;
  }
}
