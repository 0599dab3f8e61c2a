/*
 * Callback that receives loot data once a loot request succeeds.
 */
package com.jaldavan.main.listener;

import com.jaldavan.main.bean.LootNetBean;

public interface LootNetListener {
    void lootSuccess(LootNetBean lootNetBean);
}
