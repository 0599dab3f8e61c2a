/*
 * Copies the "gameId", "planId" and "match_type" arguments into a MatchRankFragment's fields when
 * ARouter injects it, after fetching the SerializationService from ARouter.
 */
package com.jaldavan.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MatchRankFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MatchRankFragment substitute = (MatchRankFragment)target;
    substitute.gameId = substitute.getArguments().getString("gameId");
    substitute.planId = substitute.getArguments().getString("planId");
    // Bundle.getInt returns 0 for a missing key, so a fragment built by newInstance gets
    // match_type 0.
    substitute.match_type = substitute.getArguments().getInt("match_type");
  }
}
