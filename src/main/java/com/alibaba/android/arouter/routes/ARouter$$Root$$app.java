/*
 * Builds the top-level table from group name to the class that fills that group's routes, so a
 * path's first segment picks which group class to load. Only class objects are stored, so no
 * group's loadInto runs while this table is filled, and each group's routes enter the router's map
 * separately.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The routes map belongs to the caller; loadInto only adds entries and never reads or clears
 * existing ones.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string in that group's own entries and its paths' first
    // segment, as "teacher_title" does for "/teacher_title/TeacherTitleActivity".
    routes.put("about_zsh", ARouter$$Group$$about_zsh.class);
    routes.put("academic_certificate", ARouter$$Group$$academic_certificate.class);
    routes.put("agency_certification", ARouter$$Group$$agency_certification.class);
    routes.put("agency_shop_chose", ARouter$$Group$$agency_shop_chose.class);
    routes.put("calendars", ARouter$$Group$$calendars.class);
    routes.put("choose_city", ARouter$$Group$$choose_city.class);
    routes.put("chose_address", ARouter$$Group$$chose_address.class);
    routes.put("del_photo", ARouter$$Group$$del_photo.class);
    routes.put("graduated_school", ARouter$$Group$$graduated_school.class);
    routes.put("information", ARouter$$Group$$information.class);
    routes.put("invite", ARouter$$Group$$invite.class);
    routes.put("invite_confirm", ARouter$$Group$$invite_confirm.class);
    routes.put("invite_detail", ARouter$$Group$$invite_detail.class);
    routes.put("invite_qualification", ARouter$$Group$$invite_qualification.class);
    routes.put("jxj", ARouter$$Group$$jxj.class);
    routes.put("jxj_list", ARouter$$Group$$jxj_list.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("mission_history", ARouter$$Group$$mission_history.class);
    routes.put("platform_protocol", ARouter$$Group$$platform_protocol.class);
    routes.put("receipt", ARouter$$Group$$receipt.class);
    routes.put("receipt_detail", ARouter$$Group$$receipt_detail.class);
    routes.put("set", ARouter$$Group$$set.class);
    routes.put("set_money", ARouter$$Group$$set_money.class);
    routes.put("teach_experience", ARouter$$Group$$teach_experience.class);
    routes.put("teacher_qualification", ARouter$$Group$$teacher_qualification.class);
    routes.put("teacher_title", ARouter$$Group$$teacher_title.class);
    routes.put("teaching_characteristics", ARouter$$Group$$teaching_characteristics.class);
    routes.put("update_name", ARouter$$Group$$update_name.class);
    routes.put("upload_photo", ARouter$$Group$$upload_photo.class);
    routes.put("verified", ARouter$$Group$$verified.class);
    routes.put("view", ARouter$$Group$$view.class);
    // All 32 keys are distinct, so no put overwrites an earlier class; a group class absent from
    // this list cannot be found through this table.
    routes.put("zsh_android", ARouter$$Group$$zsh_android.class);
  }
}
