/*
 * Fetches and caches the loot data shown with videos. currentLoot holds the last LootNetBean from
 * either endpoint. initFirstLootBean requests the first list only when nothing is cached and
 * otherwise answers at once from the cache; lootCodeNetWork posts a videoId and replaces the cache
 * with its answer. Failed requests are ignored, and no listener is called for them.
 */
package com.jaldavan.main.manager;

import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.bean.LootMsgBean;
import com.jaldavan.main.bean.LootNetBean;
import com.jaldavan.main.listener.LootNetListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

public class VideoLootCodeManager {
    /**
     * Shared by both requests. After lootCodeNetWork it holds the per-video answer, which
     * initFirstLootBean then returns instead of the first list.
     */
    LootNetBean currentLoot;
    LootMsgBean msgBean;
    private static volatile VideoLootCodeManager instance;

    private VideoLootCodeManager() {
    }

    public static VideoLootCodeManager getInstance() {
        if (instance == null) {
            synchronized (VideoLootCodeManager.class) {
                if (instance == null) {
                    instance = new VideoLootCodeManager();
                }
            }
        }
        return instance;
    }

    public LootNetBean getCurrentLoot() {
        return currentLoot;
    }

    /**
     * The listener may be null. With a cached bean it is called synchronously; otherwise it is
     * called after the network answer.
     */
    public void initFirstLootBean(LootNetListener listener) {
        if (currentLoot == null) {
            firstNetWork(listener);
        } else {
            if (listener != null) {
                listener.lootSuccess(currentLoot);
            }
        }
    }

    /**
     * isFirst selects the cached first-list path; videoId is only used when isFirst is false.
     */
    public void initLootCodeNet(boolean isFirst, String videoId, LootNetListener listener) {
        if (isFirst) {
            initFirstLootBean(listener);
        } else {
            lootCodeNetWork(videoId, listener);
        }
    }

    public void firstNetWork(LootNetListener listener) {
        PostRequest postRequest = EasyHttp.post("/gameLoot/api/videoFirstList");
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), null));
        postRequest.execute(new SimpleCallBack<LootNetBean>() {
            @Override
            public void onSuccess(LootNetBean lootNetBean) {
                currentLoot = lootNetBean;
                if (listener != null) {
                    listener.lootSuccess(lootNetBean);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * videoId goes into both the header interceptor's params and the JSON body. Unlike
     * firstNetWork, the listener is called without a null check, so pass a non-null one.
     */
    public void lootCodeNetWork(String videoId, LootNetListener workListener) {
        HashMap params = new HashMap<>();
        params.put("videoId", videoId);
        PostRequest postRequest = EasyHttp.post("/video/api/videoRewardLootNum");
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), params));
        postRequest.upJson(params);
        postRequest.execute(new SimpleCallBack<LootNetBean>() {
            @Override
            public void onSuccess(LootNetBean lootNetBean) {
                currentLoot = lootNetBean;
                workListener.lootSuccess(lootNetBean);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

}
