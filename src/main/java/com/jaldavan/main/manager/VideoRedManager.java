/*
 * Keeps one process-wide copy of the current video reward and fetches it over HTTP. Callers go
 * through getInstance and then initVideoRedNet. A first call replays currentRed if it is already
 * set; otherwise it fetches from getByUserId. Later calls post a rewardId to the receive endpoint.
 * A successful fetch overwrites currentRed and hands it to the RedNetListener, while the int
 * overload of firstNetWork only uploads a time and ignores the reply.
 */
package com.jaldavan.main.manager;

import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.bean.VideoRedBean;
import com.jaldavan.main.listener.RedNetListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

public class VideoRedManager {

    /**
     * Last reward returned by either fetch. It stays null until the first success, and
     * initFirstLootBean checks it to decide whether to go to the network.
     */
    public VideoRedBean currentRed ;
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile VideoRedManager instance = null;

    private VideoRedManager() {
    }

    public static VideoRedManager getInstance() {
        if (instance == null) {
            synchronized ( VideoRedManager.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (null == instance) {
                    instance = new  VideoRedManager();
                }
            }
        }
        return instance;
    }

    public void  initFirstLootBean(RedNetListener listener){
        // A cached reward is replayed at once without a request. With a null listener nothing
        // happens.
        if (currentRed == null){
            firstNetWork(listener);
        }else {
            if (listener!=null){
                listener.netSuccess(currentRed);
            }
        }
    }

    public void  initVideoRedNet(boolean  isFirst,String nyberId,RedNetListener  workListener){
        if (isFirst){
            initFirstLootBean(workListener);
        }else{
            lootCodeNetWork(nyberId,workListener);
        }
    }

    //第一次进入 获取当前红包信息
    public  void  firstNetWork(RedNetListener  listener){
        HashMap<String, String> params = new HashMap<>();
        // The cache key is the class's simple name, so all three requests in this class share one
        // key.
        PostRequest postRequest = EasyHttp.post("/videoReward/api/getByUserId").cacheKey(this.getClass().getSimpleName());
        postRequest.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), params))
                .upJson(params)
                .execute(new SimpleCallBack<VideoRedBean>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(VideoRedBean model) {
                        // On error neither currentRed nor the listener is touched.
                        currentRed = model;
                        if (listener!= null){
                            listener.netSuccess(currentRed);
                        }
                    }
                });
    }

    //退出时，同步时长
    public  void  firstNetWork(int  second){
        HashMap<String, String> params = new HashMap<>();
        // Seconds are sent as a decimal string, e.g. 125 becomes "125". The endpoint is the same
        // one the first fetch uses, but the response is discarded.
        params.put("timeLen",second+"");
        PostRequest postRequest = EasyHttp.post("/videoReward/api/getByUserId").cacheKey(this.getClass().getSimpleName());
        postRequest.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), params))
                .upJson(params)
                .execute(new SimpleCallBack<VideoRedBean>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(VideoRedBean model) {

                    }
                });
    }

    //弹框，点击领取,获取当前红包信息
   public   void  lootCodeNetWork(String  rewardId, RedNetListener  workListener){
        HashMap<String, String> params = new HashMap<>();
        params.put("rewardId",rewardId);
        PostRequest postRequest = EasyHttp.post("/videoReward/api/receive").cacheKey(this.getClass().getSimpleName());
        postRequest.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), params))
                .upJson(params)
                .execute(new SimpleCallBack<VideoRedBean>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(VideoRedBean model) {
                        // Replaces the cached reward with the post-receive state, so a later
                        // first-time call replays this one instead of refetching.
                        currentRed = model;
                        workListener.netSuccess(currentRed);
                    }
                });
   }
}
