/*
 * Fills PlatformProtocolActivity.type from the protocol_type extra of the launching intent.
 */
package com.yj.zsh_android.ui.person.person_info.set.platform_protocol;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlatformProtocolActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlatformProtocolActivity substitute = (PlatformProtocolActivity)target;
    // The field's current value serves as the default, so a missing extra leaves type unchanged (0
    // unless it was set earlier). A target that is not a PlatformProtocolActivity fails the cast.
    substitute.type = substitute.getIntent().getIntExtra("protocol_type", substitute.type);
  }
}
