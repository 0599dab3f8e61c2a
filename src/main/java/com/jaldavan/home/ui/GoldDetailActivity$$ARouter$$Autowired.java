/*
 * Fills GoldDetailActivity's type field from the launching intent's "type" int extra when ARouter
 * injects the activity. If the extra is missing, the field keeps its current value.
 */
package com.jaldavan.home.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoldDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoldDetailActivity substitute = (GoldDetailActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
