/*
 * Registers the verification screen in the verified group and attaches the type code for the
 * single extra that route declares.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yj.zsh_android.ui.person.person_info.certification.verified.VerifiedActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$verified implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "verifyInfo" maps to code 10 in the parameter-type map; priority -1 and extra
    // Integer.MIN_VALUE are the same as in each route listed in these files.
    atlas.put("/verified/VerifiedActivity", RouteMeta.build(RouteType.ACTIVITY, VerifiedActivity.class, "/verified/verifiedactivity", "verified", new HashMap<String, Integer>() {{put("verifyInfo", 10); }}, -1, Integer.MIN_VALUE));
  }
}
