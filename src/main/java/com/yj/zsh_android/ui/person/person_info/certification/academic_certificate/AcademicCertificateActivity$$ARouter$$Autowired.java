/*
 * Copies the Parcelable "verifyInfo" extra from the activity's launching intent into its
 * verifyInfo field; a missing extra leaves it null, which the activity treats as having no
 * existing record.
 */
package com.yj.zsh_android.ui.person.person_info.certification.academic_certificate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;

public class AcademicCertificateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AcademicCertificateActivity substitute = (AcademicCertificateActivity)target;
    substitute.verifyInfo = (CVerifyInfoBean) substitute.getIntent().getParcelableExtra("verifyInfo");
  }
}
