/*
 * Sets the activity's isSendMsg field from the intent extra of the same name. If the extra is
 * absent, the field keeps the value it already had.
 */
package com.jaldavan.user.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiaisonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiaisonActivity substitute = (LiaisonActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves it unchanged.
    substitute.isSendMsg = substitute.getIntent().getBooleanExtra("isSendMsg", substitute.isSendMsg);
  }
}
