/*
 * Binds the four certification views of AgencyCertificationActivity by id and sends every click to
 * the activity's single onClick, which switches on the view id. Each view is looked up as required
 * and cast to its field type. The binding also keeps its own reference to each view, so unbind can
 * detach the listeners after the activity's fields are cleared. unbind may run only once.
 */
package com.yj.zsh_android.ui.person.person_info.certification.agency_certification;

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

public class AgencyCertificationActivity_ViewBinding implements Unbinder {
  private AgencyCertificationActivity target;

  private View ivAgencyCertificationView;

  private View tvAgencyChoseView;

  private View tvShopChoseView;

  private View btnAgencyCertificationCompleteView;

  @UiThread
  public AgencyCertificationActivity_ViewBinding(AgencyCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyCertificationActivity_ViewBinding(final AgencyCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // in that error. The same view serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.iv_agency_certification, "field 'ivAgencyCertification' and method 'onClick'");
    target.ivAgencyCertification = Utils.castView(view, R.id.iv_agency_certification, "field 'ivAgencyCertification'", ImageView.class);
    ivAgencyCertificationView = view;
    // The debouncing listener ignores rapid repeat clicks, which keeps a double tap on complete
    // from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agency_chose, "field 'tvAgencyChose' and method 'onClick'");
    target.tvAgencyChose = Utils.castView(view, R.id.tv_agency_chose, "field 'tvAgencyChose'", TextView.class);
    tvAgencyChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_chose, "field 'tvShopChose' and method 'onClick'");
    target.tvShopChose = Utils.castView(view, R.id.tv_shop_chose, "field 'tvShopChose'", TextView.class);
    tvShopChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agency_certification_complete, "field 'btnAgencyCertificationComplete' and method 'onClick'");
    target.btnAgencyCertificationComplete = Utils.castView(view, R.id.btn_agency_certification_complete, "field 'btnAgencyCertificationComplete'", Button.class);
    btnAgencyCertificationCompleteView = view;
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
    AgencyCertificationActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAgencyCertification = null;
    target.tvAgencyChose = null;
    target.tvShopChose = null;
    target.btnAgencyCertificationComplete = null;

    // Listeners are removed through the binding's own references, because the activity's fields
    // were already nulled above.
    ivAgencyCertificationView.setOnClickListener(null);
    ivAgencyCertificationView = null;
    tvAgencyChoseView.setOnClickListener(null);
    tvAgencyChoseView = null;
    tvShopChoseView.setOnClickListener(null);
    tvShopChoseView = null;
    btnAgencyCertificationCompleteView.setOnClickListener(null);
    btnAgencyCertificationCompleteView = null;
  }
}
