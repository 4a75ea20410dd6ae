/*
 * Registers the teacher title screen as the only route of the teacher_title group, filling the
 * caller's map under its path key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yj.zsh_android.ui.person.person_info.information.teacher_title.TeacherTitleActivity;

import java.util.Map;

public class ARouter$$Group$$teacher_title implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps mixed case, but the stored path is lower-case; null means no typed extras, and
    // -1 and Integer.MIN_VALUE fill the priority and extra fields.
    atlas.put("/teacher_title/TeacherTitleActivity", RouteMeta.build(RouteType.ACTIVITY, TeacherTitleActivity.class, "/teacher_title/teachertitleactivity", "teacher_title", null, -1, Integer.MIN_VALUE));
  }
}
