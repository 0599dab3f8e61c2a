/*
 * Chooses which ad network plays a rewarded video. It rotates between "csj" (a CSJAdManager
 * full-screen video) and "gdt" (a YLHAdManager reward video) using play counts kept in MMKV. The
 * constructor loads the rotation list from the system dictionary; each TypeBean gives a network
 * code and, in name, how many plays that network gets before the next one takes over. Each public
 * load call stores the activity and listener in shared fields, picks the network with initCurrKey,
 * then plays an ad and forwards its callbacks. The anonymous callbacks read these fields when they
 * fire, so a newer call redirects callbacks from an ad that is still playing.
 */
package com.jaldavan.main.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.main.bean.SystemDictBean;
import com.jaldavan.main.bean.TypeBean;
import com.jaldavan.main.listener.WorkListener;
import com.jaldavan.main.utils.DoubleClickUtils;

import java.util.List;
import java.util.Map;

public class FishAdManager {
    private static FishAdManager instance;
    /**
     * Rotation order from the dictionary's look_video_source. It is null until the async
     * dictionary request succeeds, and until then initCurrKey answers "csj".
     */
    List<TypeBean> lookSource;
    /**
     * Set by each load call and read at the moment ad callbacks fire, not when the callbacks were
     * created.
     */
    RewardListener rewardListener;
    Activity activity;

    public static FishAdManager getInstance() {
        if (instance == null) {
            synchronized (FishAdManager.class) {
                if (instance == null) {
                    instance = new FishAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * The dictionary answer arrives asynchronously and fills lookSource; calls made before that
     * always use the csj network.
     */
    public FishAdManager() {
        SystemDictManager.newInstance(activity).getSystemDictBean(new WorkListener() {
            @Override
            public void workSuccess(SystemDictBean dictBean) {
                lookSource = dictBean.look_video_source;
            }
        });
    }

    /**
     * Same flow as the int overload of loadVideoAd, but without the 1000 ms repeat-call guard.
     */
    public void loadVideoAdNoClick(Activity activity, int userLocalData, RewardListener rewardListener) {
        this.activity = activity;
        this.rewardListener = rewardListener;
        openVideoAd(initCurrKey(), userLocalData);
    }

    /**
     * Ignores calls made within 1000 ms of the previous guarded call. adReward is the CSJ slot id
     * and codeId1 the YLH one; if gdt is chosen and codeId1 is empty, CSJ plays instead.
     */
    public void loadVideoAd(Activity activity, String adReward, String codeId1, RewardListener rewardListener) {
        if (DoubleClickUtils.isDoubleClick(1000)) {
            return;
        }
        this.activity = activity;
        this.rewardListener = rewardListener;
        openVideoAd(initCurrKey(), adReward, codeId1);
    }

    /**
     * Any key other than "csj" or "gdt" plays nothing, and the listener gets no callback.
     */
    void openVideoAd(String codeId, String adReward, String codeId1) {
        if (codeId.equals("csj")) {
            csjRewardVideo(adReward);
        } else if (codeId.equals("gdt")) {
            if (!TextUtils.isEmpty(codeId1)) {
                gdtRewardVideo(adReward, codeId1);
            } else {
                // addVideoNum("csj") in this fallback also stores "csj" as currAdKey, which moves
                // the rotation off gdt.
                csjRewardVideo(adReward);
            }

        }
    }

    /**
     * Guarded against repeat calls within 1000 ms; userLocalData then picks the slot id inside
     * openVideoAd.
     */
    public void loadVideoAd(Activity activity, int userLocalData, RewardListener rewardListener) {
        if (DoubleClickUtils.isDoubleClick(1000)) {
            return;
        }
        this.activity = activity;
        this.rewardListener = rewardListener;
        openVideoAd(initCurrKey(), userLocalData);
    }

    // 当前广告源播放次数达到配置值后，切换到下一个广告源
    String initCurrKey() {
        // Example: with lookSource [csj "3", gdt "2"] and currAdKey "csj" at count 3, 3 >= 3 so i
        // = 0 becomes 1, the csj count resets to 0 and "gdt" is stored and returned. With gdt at
        // count 2, i = 1 becomes 2 and wraps to 0, so "csj" is returned. A count below its limit,
        // or a key not in the list, returns the stored key unchanged.
        String currAdKey = MmkvHelper.getInstance().getMmkv().getString("currAdKey", "csj");
        int anInt = MmkvHelper.getInstance().getMmkv().getInt(currAdKey, 0);
        // Checked after the MMKV reads, so an empty or missing rotation ignores the stored key and
        // forces "csj".
        if (lookSource == null || lookSource.size() == 0) {
            return "csj";
        }
        int i = -1;
        for (TypeBean typeBean : lookSource) {
            if (typeBean.code.equals(currAdKey)) {
                // name must be an integer string for parseInt; it is the play limit compared with
                // the stored count.
                if (anInt >= Integer.parseInt(typeBean.name)) {
                    i = lookSource.indexOf(typeBean);
                }
            }
        }
        if (i != -1) {
            i++;
            if (i >= lookSource.size()) {
                i = 0;
            }
            // Resetting the finished network's count gives it a full quota again when the rotation
            // comes back to it.
            MmkvHelper.getInstance().getMmkv().encode(currAdKey, 0);
            currAdKey = lookSource.get(i).code;
            MmkvHelper.getInstance().getMmkv().encode("currAdKey", currAdKey);
        }
        return currAdKey;
    }

    /**
     * Slot ids are picked for userLocalData values 2 to 6; any other value keeps the case-2 slot
     * of the chosen network.
     */
    void openVideoAd(String codeId, int userLocalData) {
        if (codeId.equals("csj")) {
            String csjAdId = "946141180";
            switch (userLocalData) {
                case 2:
                    csjAdId = "946141180";
                    break;
                case 3:
                    csjAdId = "946133456";
                    break;
                case 4:
                    csjAdId = "946141186";
                    break;
                case 5:
                    csjAdId = "946141193";
                    break;
                case 6:
                    csjAdId = "946133458";
                    break;
            }
            csjRewardVideo(csjAdId);
        } else if (codeId.equals("gdt")) {
            String gdtAdId = "1011395056728795";
            switch (userLocalData) {
                case 2:
                    gdtAdId = "1011395056728795";
                    break;
                case 3:
                    gdtAdId = "8001799046720632";
                    break;
                case 4:
                    gdtAdId = "5041096026025710";
                    break;
                case 5:
                    gdtAdId = "9011593036326519";
                    break;
                case 6:
                    gdtAdId = "6001498026024677";
                    break;
            }
            gdtRewardVideo(gdtAdId);
        }
    }


    /**
     * The play is counted before loading, so a failed load still uses up one play of the quota.
     */
    void csjRewardVideo(String adReward) {
        addVideoNum("csj");
        CSJAdManager.getInstance().loadTtFullVideoAd(activity, adReward, new CSJAdManager.RewardListener() {
            @Override
            public void onAdClose() {
                rewardListener.onAdClose();
            }

            @Override
            public void onVideoComplete() {

                rewardListener.onVideoComplete();
            }

            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                // Only a verified reward reaches onReward; a full-screen close always reports it
                // as verified.
                if (b) {
                    rewardListener.onReward();
                }
            }

        });
    }

    void gdtRewardVideo(String adReward) {
        addVideoNum("gdt");
        YLHAdManager.getInstance().loadTtVideoAd(activity, adReward, new YLHAdManager.RewardListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                rewardListener.onReward();
            }

            @Override
            public void onVideoComplete() {
                rewardListener.onVideoComplete();
            }
        });
    }

    void gdtRewardVideo(String adReward, String codeId1) {
        addVideoNum("gdt");
        YLHAdManager.getInstance().loadTtVideoAd(activity, adReward, codeId1, new YLHAdManager.RewardListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                rewardListener.onReward();
            }

            @Override
            public void onVideoComplete() {
                rewardListener.onVideoComplete();
            }
        });
    }

    /**
     * Increments the per-network counter that initCurrKey compares with its limit, and records
     * this network as the current one.
     */
    void addVideoNum(String key) {
        int anInt = MmkvHelper.getInstance().getMmkv().getInt(key, 0);
        anInt++;
        MmkvHelper.getInstance().getMmkv().encode(key, anInt);
        MmkvHelper.getInstance().getMmkv().encode("currAdKey", key);
    }

    /**
     * Callback contract for callers of FishAdManager. The gdt paths only ever call onReward and
     * onVideoComplete, never onAdClose.
     */
    public static abstract class RewardListener {
        public abstract void onAdClose();

        public abstract void onVideoComplete();

        public abstract void onReward();
    }
}
