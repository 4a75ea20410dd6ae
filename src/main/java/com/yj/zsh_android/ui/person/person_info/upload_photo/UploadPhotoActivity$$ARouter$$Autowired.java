/*
 * Copies the int extra "photo_video" from the launching intent into the activity's type field when
 * the activity calls ARouter inject.
 */
package com.yj.zsh_android.ui.person.person_info.upload_photo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadPhotoActivity substitute = (UploadPhotoActivity)target;
    // If the extra is missing, type keeps its current value, which is 0 before anything sets it.
    substitute.type = substitute.getIntent().getIntExtra("photo_video", substitute.type);
  }
}
