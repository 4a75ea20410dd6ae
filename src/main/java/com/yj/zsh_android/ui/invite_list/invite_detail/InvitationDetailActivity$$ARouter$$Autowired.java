/*
 * Copies the launching intent's serializable extra stored under "invitation_data" into mListBean
 * of the InvitationDetailActivity passed to inject. The cast fails for any other target, and the
 * serialization service is looked up from the router before the field is set.
 */
package com.yj.zsh_android.ui.invite_list.invite_detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.bean.InvitationListBean;

public class InvitationDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvitationDetailActivity substitute = (InvitationDetailActivity)target;
    substitute.mListBean = (InvitationListBean.ListBean) substitute.getIntent().getSerializableExtra("invitation_data");
  }
}
