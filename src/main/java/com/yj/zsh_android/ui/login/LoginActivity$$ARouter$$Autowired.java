/*
 * Fills LoginActivity's two routed fields from its launching Intent when ARouter injects the
 * activity, which initView triggers. The boolean keeps its current value when the "empty" extra is
 * absent. The bean is cast from the "invite_login_bean" extra, so it stays null when that extra is
 * missing.
 */
package com.yj.zsh_android.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.bean.InviteLoginBean;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.isPageLogin = substitute.getIntent().getBooleanExtra("empty", substitute.isPageLogin);
    substitute.mInviteLoginBean = (InviteLoginBean)substitute.getIntent().getSerializableExtra("invite_login_bean");
  }
}
