/*
 * Binds and unbinds the WebView field of PlatformProtocolActivity, using the window's decor view
 * as the lookup root when no source view is given. The layout must contain that id as a WebView.
 * unbind clears the field once and throws if it is called again.
 */
package com.yj.zsh_android.ui.person.person_info.set.platform_protocol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class PlatformProtocolActivity_ViewBinding implements Unbinder {
  private PlatformProtocolActivity target;

  @UiThread
  public PlatformProtocolActivity_ViewBinding(PlatformProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformProtocolActivity_ViewBinding(PlatformProtocolActivity target, View source) {
    this.target = target;

    target.wvPlatformProtocol = Utils.findRequiredViewAsType(source, R.id.wv_platform_protocol, "field 'wvPlatformProtocol'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvPlatformProtocol = null;
  }
}
