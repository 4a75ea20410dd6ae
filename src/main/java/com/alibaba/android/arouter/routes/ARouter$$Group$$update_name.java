/*
 * Registers the name-update screen under the update_name group and records a type code for the one
 * extra it takes, carried in the route entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yj.zsh_android.ui.person.person_info.set.update_name.UpdateNameActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$update_name implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap subclass fills itself in its initializer with a single pair, key
    // "nike_name" and code 8, stored as the route's parameter types.
    atlas.put("/update_name/UpdateNameActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateNameActivity.class, "/update_name/updatenameactivity", "update_name", new HashMap<String, Integer>() {{put("nike_name", 8); }}, -1, Integer.MIN_VALUE));
  }
}
