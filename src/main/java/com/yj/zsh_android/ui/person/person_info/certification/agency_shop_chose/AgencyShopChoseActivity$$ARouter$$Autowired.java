/*
 * Fills AgencyShopChoseActivity's routed fields from the Intent that launched it when ARouter's
 * inject is called. type comes from the int extra "shop_agency_search" and parentId from the
 * string extra "parentId".
 */
package com.yj.zsh_android.ui.person.person_info.certification.agency_shop_chose;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgencyShopChoseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgencyShopChoseActivity substitute = (AgencyShopChoseActivity)target;
    // The current field is passed as the default, so type keeps its value when the extra is
    // absent; parentId, by contrast, becomes null in that case.
    substitute.type = substitute.getIntent().getIntExtra("shop_agency_search", substitute.type);
    substitute.parentId = substitute.getIntent().getStringExtra("parentId");
  }
}
