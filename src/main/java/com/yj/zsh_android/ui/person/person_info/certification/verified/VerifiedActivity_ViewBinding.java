/*
 * Binds VerifiedActivity's annotated views from a root view and sends clicks on the two ID card
 * images and the complete button to the activity's onClick; unbind undoes this. The
 * single-argument constructor uses the window's decor view as the root, so the activity's content
 * must already be set. The binding keeps the target and the three clickable views until unbind,
 * which can run only once.
 */
package com.yj.zsh_android.ui.person.person_info.certification.verified;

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

public class VerifiedActivity_ViewBinding implements Unbinder {
  private VerifiedActivity target;

  private View ivIdFacadeView;

  private View ivIdObverseView;

  private View btnVerifiedCompleteView;

  @UiThread
  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_id_facade, "field 'ivIdFacade' and method 'onClick'");
    target.ivIdFacade = Utils.castView(view, R.id.iv_id_facade, "field 'ivIdFacade'", ImageView.class);
    ivIdFacadeView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_obverse, "field 'ivIdObverse' and method 'onClick'");
    target.ivIdObverse = Utils.castView(view, R.id.iv_id_obverse, "field 'ivIdObverse'", ImageView.class);
    ivIdObverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verified_complete, "field 'btnVerifiedComplete' and method 'onClick'");
    target.btnVerifiedComplete = Utils.castView(view, R.id.btn_verified_complete, "field 'btnVerifiedComplete'", Button.class);
    btnVerifiedCompleteView = view;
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
    VerifiedActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdFacade = null;
    target.ivIdObverse = null;
    target.etRealName = null;
    target.etIdNumber = null;
    target.btnVerifiedComplete = null;

    // Removing the listeners and dropping the references stops the views from pointing back to the
    // activity.
    ivIdFacadeView.setOnClickListener(null);
    ivIdFacadeView = null;
    ivIdObverseView.setOnClickListener(null);
    ivIdObverseView = null;
    btnVerifiedCompleteView.setOnClickListener(null);
    btnVerifiedCompleteView = null;
  }
}
