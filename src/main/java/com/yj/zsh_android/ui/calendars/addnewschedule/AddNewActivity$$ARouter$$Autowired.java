/*
 * When inject is called, fills AddNewActivity.task from the launching intent's "task" parcelable
 * extra. With no such extra the field becomes null, which the activity reads as add mode rather
 * than edit or view mode.
 */
package com.yj.zsh_android.ui.calendars.addnewschedule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.bean.QuerySchduleBean;

public class AddNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddNewActivity substitute = (AddNewActivity)target;
    substitute.task = (QuerySchduleBean) substitute.getIntent().getParcelableExtra("task");
  }
}
