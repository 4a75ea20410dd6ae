/*
 * Binds TeacherQualificationActivity's image, number field and submit button by id. Clicks on the
 * image and the button go to the activity's onClick through DebouncingOnClickListener. The two
 * clickable views are kept in fields so unbind can remove their listeners, and unbind also clears
 * the activity's view fields.
 */
package com.yj.zsh_android.ui.person.person_info.certification.teacher_qualification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class TeacherQualificationActivity_ViewBinding implements Unbinder {
  private TeacherQualificationActivity target;

  private View ivTeacherQualificationView;

  private View btnCompleteView;

  @UiThread
  public TeacherQualificationActivity_ViewBinding(TeacherQualificationActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherQualificationActivity_ViewBinding(final TeacherQualificationActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup supplies both the activity field and the view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_teacher_qualification, "field 'ivTeacherQualification' and method 'onClick'");
    target.ivTeacherQualification = Utils.castView(view, R.id.iv_teacher_qualification, "field 'ivTeacherQualification'", ImageView.class);
    ivTeacherQualificationView = view;
    // Routing through DebouncingOnClickListener lets ButterKnife drop rapid repeat taps before
    // they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etTeacherQualification = Utils.findRequiredViewAsType(source, R.id.et_teacher_qualification, "field 'etTeacherQualification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_teacher_qualification_complete, "field 'btnTeacherQualificationComplete' and method 'onClick'");
    target.btnTeacherQualificationComplete = Utils.castView(view, R.id.btn_teacher_qualification_complete, "field 'btnTeacherQualificationComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherQualificationActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeacherQualification = null;
    target.etTeacherQualification = null;
    target.btnTeacherQualificationComplete = null;

    // Listeners are removed before the held views are dropped, so the views no longer reach the
    // activity through the anonymous listeners that capture it.
    ivTeacherQualificationView.setOnClickListener(null);
    ivTeacherQualificationView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
