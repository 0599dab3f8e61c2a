/*
 * Copies the "tabIndex" int extra from a PrizeRecordActivity's launching Intent into its tabIndex
 * field, keeping the current value when the extra is absent; it runs when the activity calls
 * ARouter.getInstance().inject(this).
 */
package com.jaldavan.user.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrizeRecordActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PrizeRecordActivity substitute = (PrizeRecordActivity)target;
        substitute.tabIndex = substitute.getIntent().getIntExtra("tabIndex", substitute.tabIndex);
    }
}
