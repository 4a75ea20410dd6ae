/*
 * Fills ReceiptMoneyActivity's mSetMoneyBean from the Parcelable extra under "set_money" in its
 * launching intent. ARouter runs it when the activity calls inject, so the field stays null until
 * then.
 */
package com.yj.zsh_android.ui.person.person_info.receipt;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.bean.SetMoneyBean;

public class ReceiptMoneyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiptMoneyActivity substitute = (ReceiptMoneyActivity)target;
    // If the intent has no such extra, getParcelableExtra returns null and the field is set to
    // null.
    substitute.mSetMoneyBean = (SetMoneyBean) substitute.getIntent().getParcelableExtra("set_money");
  }
}
