/*
 * Lays out a ranking's top three slots with three item providers, choosing each slot's view type
 * from its position alone.
 */
package com.jaldavan.user.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * Podium of a ranking: three slots ordered 2nd, 1st, 3rd, drawn by RankTopProvider2, 1 and 3.
 */
public class RankTopItemAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public RankTopItemAdapter() {
        addItemProvider(new RankTopProvider1());
        addItemProvider(new RankTopProvider2());
        addItemProvider(new RankTopProvider3());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Position 0 gets type 12, position 1 gets type 11, and every later position gets type 13.
        // The provider registered for that type draws the slot.
        switch (position) {
            case 0:
                return 12;
            case 1:
                return 11;
            default:
                return 13;
        }
    }
}
