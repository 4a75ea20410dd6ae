/*
 * Copies the "person_data" parcelable extra from the launching intent into a MineJxjActivity's
 * personDetailBean field when ARouter injects into it; any other target type fails the cast.
 */
package com.yj.zsh_android.ui.person.person_info.jxj;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineJxjActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineJxjActivity substitute = (MineJxjActivity)target;
    substitute.personDetailBean = substitute.getIntent().getParcelableExtra("person_data");
  }
}
