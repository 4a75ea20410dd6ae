/*
 * Fills the activity's verifyInfo field from the launching Intent's "verifyInfo" Parcelable extra
 * when ARouter runs autowired injection on it.
 */
package com.yj.zsh_android.ui.person.person_info.certification.agency_certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;

public class AgencyCertificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgencyCertificationActivity substitute = (AgencyCertificationActivity)target;
    // The target must be an AgencyCertificationActivity or the cast fails. A missing extra leaves
    // verifyInfo null, which showResult treats as no prior certification.
    substitute.verifyInfo = (CVerifyInfoBean) substitute.getIntent().getParcelableExtra("verifyInfo");
  }
}
