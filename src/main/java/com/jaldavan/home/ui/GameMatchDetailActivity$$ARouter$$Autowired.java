/*
 * Copies the launch Intent's extras into the fields of a GameMatchDetailActivity when ARouter
 * injection runs on it. String extras are copied straight, so a missing key leaves the field null.
 * Int extras pass the field's current value as the default, so a missing key keeps whatever the
 * field already held (0 for a fresh activity).
 */
package com.jaldavan.home.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameMatchDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks the serialization service up through ARouter each time inject runs, before any field
    // is filled.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject is only called with a GameMatchDetailActivity; any other target
    // throws ClassCastException.
    GameMatchDetailActivity substitute = (GameMatchDetailActivity)target;
    substitute.gameId = substitute.getIntent().getStringExtra("gameId");
    substitute.gameName = substitute.getIntent().getStringExtra("gameName");
    substitute.bgLogo = substitute.getIntent().getStringExtra("bgLogo");
    substitute.planId = substitute.getIntent().getStringExtra("planId");
    substitute.gamePath = substitute.getIntent().getStringExtra("gamePath");
    substitute.sportsGold = substitute.getIntent().getIntExtra("sportsGold", substitute.sportsGold);
    substitute.state = substitute.getIntent().getIntExtra("state", substitute.state);
    substitute.match_type = substitute.getIntent().getIntExtra("match_type", substitute.match_type);
    substitute.isThird = substitute.getIntent().getIntExtra("isThird", substitute.isThird);
    // The extra keys "csj" and "gdt" differ from the field names they fill.
    substitute.csjId = substitute.getIntent().getStringExtra("csj");
    substitute.gdtId = substitute.getIntent().getStringExtra("gdt");
    substitute.gameCode = substitute.getIntent().getStringExtra("gameCode");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
