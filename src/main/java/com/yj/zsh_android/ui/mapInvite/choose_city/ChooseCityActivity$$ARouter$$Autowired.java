/*
 * Sets ChooseCityActivity's localCity from the launching intent's "local_city" string extra when
 * ARouter injects the activity.
 */
package com.yj.zsh_android.ui.mapInvite.choose_city;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseCityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseCityActivity substitute = (ChooseCityActivity)target;
    // localCity is null when the launching intent carries no "local_city" extra.
    substitute.localCity = substitute.getIntent().getStringExtra("local_city");
  }
}
