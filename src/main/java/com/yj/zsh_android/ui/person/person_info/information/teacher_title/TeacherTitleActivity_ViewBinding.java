/*
 * Connects the activity's three views to its fields and routes their clicks to its onClick. The
 * constructor looks up each view by id under the given root, fails if a view is missing or has the
 * wrong type, stores it, and attaches a debouncing click listener. unbind reverses this once: it
 * clears the activity fields and the listeners, and a second call throws.
 */
package com.yj.zsh_android.ui.person.person_info.information.teacher_title;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class TeacherTitleActivity_ViewBinding implements Unbinder {
  private TeacherTitleActivity target;

  /**
   * Kept so that unbind can detach the listeners after the activity's fields are nulled.
   */
  private View tvChoseTeacherTitleView;
  private View ivUploadCertificateView;
  private View btnTeacherTitleView;

  @UiThread
  public TeacherTitleActivity_ViewBinding(TeacherTitleActivity target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherTitleActivity_ViewBinding(final TeacherTitleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_chose_teacher_title, "field 'tvChoseTeacherTitle' and method 'onClick'");
    target.tvChoseTeacherTitle = Utils.castView(view, R.id.tv_chose_teacher_title, "field 'tvChoseTeacherTitle'", TextView.class);
    tvChoseTeacherTitleView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has handled
    // the first, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_certificate, "field 'ivUploadCertificate' and method 'onClick'");
    target.ivUploadCertificate = Utils.castView(view, R.id.iv_upload_certificate, "field 'ivUploadCertificate'", ImageView.class);
    ivUploadCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_teacher_title, "field 'btnTeacherTitle' and method 'onClick'");
    target.btnTeacherTitle = Utils.castView(view, R.id.btn_teacher_title, "field 'btnTeacherTitle'", Button.class);
    btnTeacherTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tvChoseTeacherTitle = null;
    target.ivUploadCertificate = null;
    target.btnTeacherTitle = null;

    tvChoseTeacherTitleView.setOnClickListener(null);
    tvChoseTeacherTitleView = null;
    ivUploadCertificateView.setOnClickListener(null);
    ivUploadCertificateView = null;
    btnTeacherTitleView.setOnClickListener(null);
    btnTeacherTitleView = null;
  }
}
