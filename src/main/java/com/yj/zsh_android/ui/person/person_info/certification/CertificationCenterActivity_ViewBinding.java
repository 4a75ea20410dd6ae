/*
 * Connects CertificationCenterActivity's five @BindView fields and its onClick handler to views in
 * a layout. The constructor looks up each id, casts the view into the matching field and installs
 * a debouncing listener that calls onClick. unbind undoes all of this once, clearing the fields
 * and listeners; a second call throws.
 */
package com.yj.zsh_android.ui.person.person_info.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class CertificationCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target means the bindings are already cleared.
   */
  private CertificationCenterActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's own fields have been nulled.
   */
  private View ivBackView;
  private View btnCertificationView;
  private View btnTeacherQualificationView;
  private View btnEducationView;
  private View btnMechanismView;

  @UiThread
  public CertificationCenterActivity_ViewBinding(CertificationCenterActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationCenterActivity_ViewBinding(final CertificationCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description text names the field and
    // method in that error; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_certification_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_certification_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap does
    // not start two navigations or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each remaining button repeats the lookup, cast and listener steps; all of them share one
    // onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_certification, "field 'btnCertification' and method 'onClick'");
    target.btnCertification = Utils.castView(view, R.id.btn_certification, "field 'btnCertification'", Button.class);
    btnCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_teacher_qualification, "field 'btnTeacherQualification' and method 'onClick'");
    target.btnTeacherQualification = Utils.castView(view, R.id.btn_teacher_qualification, "field 'btnTeacherQualification'", Button.class);
    btnTeacherQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_education, "field 'btnEducation' and method 'onClick'");
    target.btnEducation = Utils.castView(view, R.id.btn_education, "field 'btnEducation'", Button.class);
    btnEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mechanism, "field 'btnMechanism' and method 'onClick'");
    target.btnMechanism = Utils.castView(view, R.id.btn_mechanism, "field 'btnMechanism'", Button.class);
    btnMechanismView = view;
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
    CertificationCenterActivity target = this.target;
    // The target is read and then nulled first, so a repeated unbind fails fast instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnCertification = null;
    target.btnTeacherQualification = null;
    target.btnEducation = null;
    target.btnMechanism = null;

    // Listeners are removed before the view references are dropped, so the views no longer keep
    // the activity reachable through the listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCertificationView.setOnClickListener(null);
    btnCertificationView = null;
    btnTeacherQualificationView.setOnClickListener(null);
    btnTeacherQualificationView = null;
    btnEducationView.setOnClickListener(null);
    btnEducationView = null;
    btnMechanismView.setOnClickListener(null);
    btnMechanismView = null;
  }
}
