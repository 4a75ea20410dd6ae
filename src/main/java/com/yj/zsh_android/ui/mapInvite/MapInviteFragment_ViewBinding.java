/*
 * Binds the map fragment's views by looking up the map, carousel, carousel layout and invite image
 * in the given root view and storing them in the fragment's fields. Clicks on the carousel and on
 * the invite image both go to the fragment's single onClick, which must tell them apart by the
 * view it receives. unbind clears the fields and detaches both listeners, and may run only once.
 */
package com.yj.zsh_android.ui.mapInvite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.yj.zsh_android.R;
import com.yj.zsh_android.view.CarouselView;

public class MapInviteFragment_ViewBinding implements Unbinder {
  private MapInviteFragment target;

  /**
   * Held so unbind can still remove the click listeners after the fragment's own fields have been
   * nulled.
   */
  private View carouseViewRef;
  private View ivInviteRef;

  @UiThread
  public MapInviteFragment_ViewBinding(final MapInviteFragment target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // The description string names both the field and the click method so a missing id reports
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.carouse_view, "field 'carouseView' and method 'onClick'");
    target.carouseView = Utils.castView(view, R.id.carouse_view, "field 'carouseView'", CarouselView.class);
    carouseViewRef = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // dispatched, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutCarouse = Utils.findRequiredViewAsType(source, R.id.layout_carouse, "field 'layoutCarouse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'ivInvite' and method 'onClick'");
    target.ivInvite = Utils.castView(view, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    ivInviteRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapInviteFragment target = this.target;
    // A null target marks a finished unbind, so a repeat call fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.carouseView = null;
    target.layoutCarouse = null;
    target.ivInvite = null;

    carouseViewRef.setOnClickListener(null);
    carouseViewRef = null;
    ivInviteRef.setOnClickListener(null);
    ivInviteRef = null;
  }
}
