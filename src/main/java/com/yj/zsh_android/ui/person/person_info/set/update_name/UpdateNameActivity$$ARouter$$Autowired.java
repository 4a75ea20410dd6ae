/*
 * Fills UpdateNameActivity's nikeName field from the launching Intent's "nike_name" string extra
 * when ARouter injects that activity; inject casts its target, so it must only be given an
 * UpdateNameActivity.
 */
package com.yj.zsh_android.ui.person.person_info.set.update_name;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateNameActivity substitute = (UpdateNameActivity)target;
    substitute.nikeName = substitute.getIntent().getStringExtra("nike_name");
  }
}
