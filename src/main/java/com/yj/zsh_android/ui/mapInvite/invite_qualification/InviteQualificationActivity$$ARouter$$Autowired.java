/*
 * Fills the qualification activity's @Autowired fields from the Intent that launched it.
 * inviteInfoBean and checkInviteInfo are read as Parcelable extras under their own field names.
 */
package com.yj.zsh_android.ui.mapInvite.invite_qualification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.bean.studentsource.CheckInviteInfo;

public class InviteQualificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteQualificationActivity substitute = (InviteQualificationActivity)target;
    // getParcelableExtra returns null when the extra is absent, so either field can end up null.
    substitute.inviteInfoBean = (InviteInfoBean)substitute.getIntent().getParcelableExtra("inviteInfoBean");
    substitute.checkInviteInfo = (CheckInviteInfo)substitute.getIntent().getParcelableExtra("checkInviteInfo");
  }
}
