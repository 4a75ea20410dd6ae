/*
 * Sets PersonInformationActivity's personDetailBean from the person_data parcelable extra when
 * ARouter injects it. The field becomes null when the extra is absent, and initView checks for
 * that before reading progressBar.
 */
package com.yj.zsh_android.ui.person.person_info.information;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.bean.PersonDetailBean;

public class PersonInformationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonInformationActivity substitute = (PersonInformationActivity)target;
    substitute.personDetailBean = (PersonDetailBean) substitute.getIntent().getParcelableExtra("person_data");
  }
}
