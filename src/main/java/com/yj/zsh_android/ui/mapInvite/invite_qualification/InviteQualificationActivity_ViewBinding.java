/*
 * Binds the qualification activity's six views with ButterKnife and sends their clicks to its
 * onClick. The constructor finds each view by id in the source view, casts it to the field's type,
 * keeps it in a private field and sets a debouncing click listener. unbind reverses this by
 * clearing the activity's fields and each listener, and it can run only once per binding.
 */
package com.yj.zsh_android.ui.mapInvite.invite_qualification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;
import com.yj.zsh_android.view.CertificationLinearLayout;

public class InviteQualificationActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null while bound; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private InviteQualificationActivity target;

  /**
   * Each view field holds a bound view so that unbind can remove its click listener after the
   * activity's own field has been cleared.
   */
  private View view2131296892;

  private View view2131296349;

  private View view2131296729;

  private View view2131296759;

  private View view2131296536;

  private View view2131297048;

  @UiThread
  public InviteQualificationActivity_ViewBinding(InviteQualificationActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteQualificationActivity_ViewBinding(final InviteQualificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source, and castView throws if the view is
    // not a CertificationLinearLayout. A layout mismatch therefore fails when binding rather than
    // on first use.
    view = Utils.findRequiredView(source, R.id.name_certification_layout, "field 'nameCertificationLayout' and method 'onClick'");
    target.nameCertificationLayout = Utils.castView(view, R.id.name_certification_layout, "field 'nameCertificationLayout'", CertificationLinearLayout.class);
    view2131296729 = view;
    // DebouncingOnClickListener drops further clicks until its re-enable, posted after each click,
    // has run, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next five bindings repeat this pattern; all six listeners call the same onClick, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.teacher_certification_layout, "field 'teacherCertificationLayout' and method 'onClick'");
    target.teacherCertificationLayout = Utils.castView(view, R.id.teacher_certification_layout, "field 'teacherCertificationLayout'", CertificationLinearLayout.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grade_certification_layout, "field 'gradeCertificationLayout' and method 'onClick'");
    target.gradeCertificationLayout = Utils.castView(view, R.id.grade_certification_layout, "field 'gradeCertificationLayout'", CertificationLinearLayout.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_info_layout, "field 'personInfoLayout' and method 'onClick'");
    target.personInfoLayout = Utils.castView(view, R.id.person_info_layout, "field 'personInfoLayout'", CertificationLinearLayout.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onClick'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_agreement, "field 'tvInviteAgreement' and method 'onClick'");
    target.tvInviteAgreement = Utils.castView(view, R.id.tv_invite_agreement, "field 'tvInviteAgreement'", TextView.class);
    view2131297048 = view;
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
    InviteQualificationActivity target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameCertificationLayout = null;
    target.teacherCertificationLayout = null;
    target.gradeCertificationLayout = null;
    target.personInfoLayout = null;
    target.btnInvite = null;
    target.tvInviteAgreement = null;

    // Removing the listeners stops the views from holding a reference back to the activity, which
    // each anonymous listener captures as target.
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
  }
}
