/*
 * Connects the settings screen's views to PersonSetActivity and routes six of them to its onClick.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * looks up each id and casts it to its widget type. Each clickable view gets a debouncing listener
 * that forwards the click to target.onClick, and that view is also kept in a field. unbind nulls
 * every bound field, detaches those listeners and can run only once.
 */
package com.yj.zsh_android.ui.person.person_info.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonSetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private PersonSetActivity target;

  /**
   * This and the five fields below each hold one clickable view. They exist only so unbind can
   * remove that view's listener.
   */
  private View view2131296943;

  private View view2131297126;

  private View view2131297130;

  private View view2131296361;

  private View view2131296937;

  private View view2131296663;

  /**
   * Uses the whole window as the search root, so every id below must exist somewhere in the
   * activity's layout.
   */
  @UiThread
  public PersonSetActivity_ViewBinding(PersonSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call its onClick.
   */
  @UiThread
  public PersonSetActivity_ViewBinding(final PersonSetActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException that names the field if the id is
    // absent or the view has the wrong type.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
    View view;
    // Views with a click handler are found once as plain View. That same instance is cast for the
    // field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_update_img, "field 'tvUpdateImg' and method 'onClick'");
    target.tvUpdateImg = Utils.castView(view, R.id.tv_update_img, "field 'tvUpdateImg'", TextView.class);
    view2131297126 = view;
    // A debouncing listener drops a repeat click that arrives before the previous click's handling
    // is reset. This keeps a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_person_info, "field 'layoutPersonInfo' and method 'onClick'");
    target.layoutPersonInfo = Utils.castView(view, R.id.layout_person_info, "field 'layoutPersonInfo'", LinearLayout.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // layoutPhoneNumber and layoutBindWx are bound but get no listener. Only the tv_wx_name text
    // inside the bind row reacts to taps.
    target.layoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.layout_phone_number, "field 'layoutPhoneNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_name, "field 'tvWxName' and method 'onClick'");
    target.tvWxName = Utils.castView(view, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBindWx = Utils.findRequiredViewAsType(source, R.id.layout_bind_wx, "field 'layoutBindWx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_zsh, "field 'tvAboutZsh' and method 'onClick'");
    target.tvAboutZsh = Utils.castView(view, R.id.tv_about_zsh, "field 'tvAboutZsh'", TextView.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvVersion is bound last and nothing in this binding writes text to it.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  /**
   * Nulls the fields first, then clears each stored view's listener. The clearing stops a stale
   * click from reaching an activity that is no longer bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonSetActivity target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvUpdateImg = null;
    target.tvName = null;
    target.layoutPersonInfo = null;
    target.tvPhoneNumber = null;
    target.layoutPhoneNumber = null;
    target.tvWxName = null;
    target.layoutBindWx = null;
    target.tvAgreement = null;
    target.tvAboutZsh = null;
    target.btnQuite = null;
    target.tvVersion = null;

    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
