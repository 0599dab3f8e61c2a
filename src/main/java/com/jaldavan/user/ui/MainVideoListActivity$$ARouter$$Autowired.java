/*
 * Copies intent extras into MainVideoListActivity's package-visible fields when ARouter.inject is
 * called on that activity. It reads four string extras and two int extras by key.
 */
package com.jaldavan.user.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainVideoListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on each inject, but none of the extras read below use
    // it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainVideoListActivity substitute = (MainVideoListActivity)target;
    substitute.videoListStr = substitute.getIntent().getStringExtra("videoList");
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
    // The fallback is the field's current value, so when the extra is missing index and type stay
    // as they were (0 for a new activity).
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.filmId = substitute.getIntent().getStringExtra("filmId");
  }
}
