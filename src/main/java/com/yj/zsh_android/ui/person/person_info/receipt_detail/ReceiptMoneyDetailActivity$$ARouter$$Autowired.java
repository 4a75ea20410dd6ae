/*
 * Fills ReceiptMoneyDetailActivity's mMoneyListBean field from the launching intent. inject looks
 * up the serialization service, casts the target to the activity and reads the parcelable extra
 * stored under "money_list_bean".
 */
package com.yj.zsh_android.ui.person.person_info.receipt_detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.bean.ReceiptMoneyListBean;

public class ReceiptMoneyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiptMoneyDetailActivity substitute = (ReceiptMoneyDetailActivity)target;
    // This key must match the @Autowired name on the field. An intent without this extra leaves
    // the field null.
    substitute.mMoneyListBean = (com.yj.zsh_android.bean.ReceiptMoneyListBean) substitute.getIntent().getParcelableExtra("money_list_bean");
  }
}
