/*
 * Registers inviteDialogActivity as the only route of the view group, keyed by its path, with no
 * typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yj.zsh_android.view.inviteDialogActivity;

import java.util.Map;

public class ARouter$$Group$$view implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name "view" matches the first path segment and the key the root table uses to find
    // this class.
    atlas.put("/view/inviteDialogActivity", RouteMeta.build(RouteType.ACTIVITY, inviteDialogActivity.class, "/view/invitedialogactivity", "view", null, -1, Integer.MIN_VALUE));
  }
}
