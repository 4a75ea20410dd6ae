/*
 * Fills PersonSetActivity's personDetailBean field from the launching intent. inject casts the
 * target and reads the parcelable extra stored under "person_data".
 */
package com.yj.zsh_android.ui.person.person_info.set;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.bean.PersonDetailBean;

public class PersonSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonSetActivity substitute = (PersonSetActivity)target;
    // A launch without "person_data" leaves the field null. initView then replaces it with an
    // empty profile.
    substitute.personDetailBean = (com.yj.zsh_android.bean.PersonDetailBean) substitute.getIntent().getParcelableExtra("person_data");
  }
}
