/*
 * Registers the photo upload screen in the upload_photo group with one typed extra, so its path
 * key resolves to UploadPhotoActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yj.zsh_android.ui.person.person_info.upload_photo.UploadPhotoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$upload_photo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap holds one entry, "photo_video" mapped to code 3, kept as the
    // parameter types; the key and stored path differ only in case.
    atlas.put("/upload_photo/UploadPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, UploadPhotoActivity.class, "/upload_photo/uploadphotoactivity", "upload_photo", new HashMap<String, Integer>() {{put("photo_video", 3); }}, -1, Integer.MIN_VALUE));
  }
}
