/*
 * Fills TeacherQualificationActivity's verifyInfo from the Parcelable extra "verifyInfo" of the
 * Intent that launched it, when ARouter's inject is called. The field is null when the extra is
 * absent.
 */
package com.yj.zsh_android.ui.person.person_info.certification.teacher_qualification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeacherQualificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherQualificationActivity substitute = (TeacherQualificationActivity)target;
    substitute.verifyInfo = substitute.getIntent().getParcelableExtra("verifyInfo");
  }
}
