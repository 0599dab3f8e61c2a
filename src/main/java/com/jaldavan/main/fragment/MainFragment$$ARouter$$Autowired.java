/*
 * Copies the fragment argument "tabIndex" into MainFragment.tabIndex when ARouter injects the
 * fragment. Bundle.getInt returns 0 when the key is absent, so the first tab is the default.
 */
package com.jaldavan.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainFragment substitute = (MainFragment)target;
    substitute.tabIndex = substitute.getArguments().getInt("tabIndex");
  }
}
