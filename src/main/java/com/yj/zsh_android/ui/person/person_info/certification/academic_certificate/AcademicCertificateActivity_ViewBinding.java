/*
 * Connects AcademicCertificateActivity's annotated fields to views in its layout and routes clicks
 * on the photo, the time text and the submit button to its onClick. Each view is looked up by id
 * and cast, and a missing view or wrong type fails with the given field description. The clickable
 * views are also kept here so unbind can detach their listeners.
 */
package com.yj.zsh_android.ui.person.person_info.certification.academic_certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class AcademicCertificateActivity_ViewBinding implements Unbinder {
  private AcademicCertificateActivity target;

  private View ivAcademicCertificateView;

  private View tvGraduationTimeView;

  private View btnAcademicCertificateCompleteView;

  @UiThread
  public AcademicCertificateActivity_ViewBinding(AcademicCertificateActivity target) {
    // Binds against the activity window's decor view, so any view in the content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcademicCertificateActivity_ViewBinding(final AcademicCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_academic_certificate, "field 'ivAcademicCertificate' and method 'onClick'");
    target.ivAcademicCertificate = Utils.castView(view, R.id.iv_academic_certificate, "field 'ivAcademicCertificate'", ImageView.class);
    ivAcademicCertificateView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_graduation_time, "field 'tvGraduationTime' and method 'onClick'");
    target.tvGraduationTime = Utils.castView(view, R.id.tv_graduation_time, "field 'tvGraduationTime'", TextView.class);
    tvGraduationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The number field has no click handler, so it is only assigned and unbind does not need its
    // view.
    target.etGraduationNumber = Utils.findRequiredViewAsType(source, R.id.et_graduation_number, "field 'etGraduationNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_academic_certificate_complete, "field 'btnAcademicCertificateComplete' and method 'onClick'");
    target.btnAcademicCertificateComplete = Utils.castView(view, R.id.btn_academic_certificate_complete, "field 'btnAcademicCertificateComplete'", Button.class);
    btnAcademicCertificateCompleteView = view;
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
    AcademicCertificateActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target, the fields and the listeners stops the views and this binding from
    // keeping the activity reachable.
    this.target = null;

    target.ivAcademicCertificate = null;
    target.tvGraduationTime = null;
    target.etGraduationNumber = null;
    target.btnAcademicCertificateComplete = null;

    ivAcademicCertificateView.setOnClickListener(null);
    ivAcademicCertificateView = null;
    tvGraduationTimeView.setOnClickListener(null);
    tvGraduationTimeView = null;
    btnAcademicCertificateCompleteView.setOnClickListener(null);
    btnAcademicCertificateCompleteView = null;
  }
}
