/*
 * Copies a DelPhotoActivity's three intent extras into its annotated fields when ARouter injects
 * it. If the position or type extra is missing, that field keeps its current value; a missing list
 * extra sets resList to null.
 */
package com.yj.zsh_android.ui.person.person_info.del_photo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class DelPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DelPhotoActivity substitute = (DelPhotoActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("current_position", substitute.position);
    substitute.type = substitute.getIntent().getIntExtra("photo_video", substitute.type);
    // Read as a Serializable and cast, unchecked, to a list of ResBean.
    substitute.resList = (ArrayList<com.yj.zsh_android.bean.ResBean>) substitute.getIntent().getSerializableExtra("photo_or_video_list");
  }
}
