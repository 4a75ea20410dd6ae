/*
 * Adds the teaching characteristics screen as the sole entry of the teaching_characteristics
 * group, so a lookup of its path key yields that activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yj.zsh_android.ui.person.person_info.information.teaching_characteristics.TeachingCharacteristicsActivity;

import java.util.Map;

public class ARouter$$Group$$teaching_characteristics implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups must use the exact mixed-case key; the group argument repeats the first path
    // segment, and the null map means the route declares no typed extras.
    atlas.put("/teaching_characteristics/TeachingCharacteristicsActivity", RouteMeta.build(RouteType.ACTIVITY, TeachingCharacteristicsActivity.class, "/teaching_characteristics/teachingcharacteristicsactivity", "teaching_characteristics", null, -1, Integer.MIN_VALUE));
  }
}
