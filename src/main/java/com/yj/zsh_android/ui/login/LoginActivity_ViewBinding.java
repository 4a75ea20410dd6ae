/*
 * Binds LoginActivity's views by id onto its fields with ButterKnife and sends taps on five of
 * them (cancel, get code, login, agreement, WeChat login) to target.onClick. The constructor does
 * every lookup at once and throws if a required id is missing or has the wrong type. unbind then
 * nulls each bound field on the activity and detaches the listeners, and it may be called only
 * once.
 */
package com.yj.zsh_android.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept here as plain View references only so unbind can remove their
   * listeners after the activity's fields are cleared.
   */
  private View ivLoginCancelView;

  private View btnGetCodeView;

  private View btnLoginView;

  private View tvAgreementView;

  private View ivWxLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window by using its decor view as the root, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and casts it; the quoted text only names
    // the field in the exception raised when the view is absent or of another type.
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
    target.edInputPhone = Utils.findRequiredViewAsType(source, R.id.ed_input_phone, "field 'edInputPhone'", EditText.class);
    // For clickable views the lookup and the cast are split so the same View can be stored on the
    // activity field and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_login_cancel, "field 'ivLoginCancel' and method 'onClick'");
    target.ivLoginCancel = Utils.castView(view, R.id.iv_login_cancel, "field 'ivLoginCancel'", ImageView.class);
    ivLoginCancelView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not call onClick twice; all five listeners call the same onClick
    // with the tapped view passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edInputVerCode = Utils.findRequiredViewAsType(source, R.id.ed_input_ver_code, "field 'edInputVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCodeLayout = Utils.findRequiredViewAsType(source, R.id.ll_code_layout, "field 'llCodeLayout'", LinearLayout.class);
    // viewSms is bound as a plain View, with no cast.
    target.viewSms = Utils.findRequiredView(source, R.id.view_sms, "field 'viewSms'");
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgreeToTheAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agree_to_the_agreement, "field 'tvAgreeToTheAgreement'", TextView.class);
    target.tvWxTip = Utils.findRequiredViewAsType(source, R.id.tv_wx_tip, "field 'tvWxTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'ivWxLogin' and method 'onClick'");
    target.ivWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
    ivWxLoginView = view;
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
    LoginActivity target = this.target;
    // Calling unbind a second time throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field on the activity is nulled, so code running after unbind sees null rather
    // than an old view.
    target.tvLoginTitle = null;
    target.tvLoginTip = null;
    target.edInputPhone = null;
    target.ivLoginCancel = null;
    target.edInputVerCode = null;
    target.btnGetCode = null;
    target.llCodeLayout = null;
    target.viewSms = null;
    target.btnLogin = null;
    target.tvAgreeToTheAgreement = null;
    target.tvWxTip = null;
    target.tvAgreement = null;
    target.tvErrorMsg = null;
    target.ivWxLogin = null;

    // Listeners are removed before the references are dropped; each anonymous listener holds the
    // activity, so leaving them on the views would keep the activity reachable through them.
    ivLoginCancelView.setOnClickListener(null);
    ivLoginCancelView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    ivWxLoginView.setOnClickListener(null);
    ivWxLoginView = null;
  }
}
