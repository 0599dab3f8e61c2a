/*
 * Copies the shop code, title and prize strings, plus the pay type, from the intent extras into
 * the activity's fields.
 */
package com.jaldavan.user.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayMoneyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayMoneyActivity substitute = (PayMoneyActivity)target;
    // A missing string extra sets the field to null.
    substitute.shopCode = substitute.getIntent().getStringExtra("shopCode");
    substitute.shopTitle = substitute.getIntent().getStringExtra("shopTitle");
    substitute.shopPrize = substitute.getIntent().getStringExtra("shopPrize");
    // For payType, the field's current value is passed as the default, so a missing extra keeps it
    // unchanged.
    substitute.payType = substitute.getIntent().getIntExtra("payType", substitute.payType);
  }
}
