/*
 * Connects the activity's fields to views in its layout and sends clicks on the complete button to
 * the activity's onClick. The one-argument constructor uses the window's decor view as the root to
 * search, so the activity's content must already be set. unbind clears the fields and detaches the
 * listener, and can run only once per binding.
 */
package com.yj.zsh_android.ui.person.person_info.information.teaching_characteristics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class TeachingCharacteristicsActivity_ViewBinding implements Unbinder {
  private TeachingCharacteristicsActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same button it was attached to.
   */
  private View view7f090054;

  @UiThread
  public TeachingCharacteristicsActivity_ViewBinding(TeachingCharacteristicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingCharacteristicsActivity_ViewBinding(final TeachingCharacteristicsActivity target,
      View source) {
    this.target = target;

    View view;
    target.etCharacterDes = Utils.findRequiredViewAsType(source, R.id.et_character_des, "field 'etCharacterDes'", EditText.class);
    // ButterKnife's findRequiredView throws if the id is missing from the layout, so the field and
    // the onClick method must both match a real view.
    view = Utils.findRequiredView(source, R.id.btn_character_complete, "field 'btnCharacterComplete' and method 'onClick'");
    target.btnCharacterComplete = Utils.castView(view, R.id.btn_character_complete, "field 'btnCharacterComplete'", Button.class);
    view7f090054 = view;
    // The debouncing listener drops clicks that arrive in quick succession, which helps keep a
    // double tap from sending the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingCharacteristicsActivity target = this.target;
    // A second unbind throws here instead of failing later on the cleared view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCharacterDes = null;
    target.btnCharacterComplete = null;

    // Removing the listener stops the button's anonymous listener from keeping the activity alive.
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
  }
}
