/*
 * Copies the launching intent's extras into the matching fields of a WebUrlActivity when ARouter
 * injects it.
 */
package com.jaldavan.main.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebUrlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a WebUrlActivity; any other object fails this cast.
    WebUrlActivity substitute = (WebUrlActivity)target;
    // When the url or title extra is missing, the matching field is set to null.
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Callers send the header flag as "haveHeader"; without it the header stays shown.
    substitute.isHeader = substitute.getIntent().getBooleanExtra("haveHeader", substitute.isHeader);
  }
}
