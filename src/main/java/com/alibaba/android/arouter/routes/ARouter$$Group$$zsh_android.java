/*
 * Fills the zsh_android group with two activity routes, MainActivity and WelComeActivity, so one
 * load of the group makes both paths resolvable.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yj.zsh_android.MainActivity;
import com.yj.zsh_android.WelComeActivity;

import java.util.Map;

public class ARouter$$Group$$zsh_android implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two puts use distinct keys, so neither entry replaces the other; both carry group
    // "zsh_android", the name the root table lists this class under.
    atlas.put("/zsh_android/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/zsh_android/mainactivity", "zsh_android", null, -1, Integer.MIN_VALUE));
    atlas.put("/zsh_android/WelComeActivity", RouteMeta.build(RouteType.ACTIVITY, WelComeActivity.class, "/zsh_android/welcomeactivity", "zsh_android", null, -1, Integer.MIN_VALUE));
  }
}
