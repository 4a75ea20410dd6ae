/*
 * Fills VerifiedActivity's verifyInfo field from the launching Intent's "verifyInfo" parcelable
 * extra when inject is called with the activity, looking up a SerializationService through ARouter
 * on each call.
 */
package com.yj.zsh_android.ui.person.person_info.certification.verified;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;

public class VerifiedActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifiedActivity substitute = (VerifiedActivity)target;
    // If the Intent carries no such extra, verifyInfo is left null.
    substitute.verifyInfo = (CVerifyInfoBean) substitute.getIntent().getParcelableExtra("verifyInfo");
  }
}
