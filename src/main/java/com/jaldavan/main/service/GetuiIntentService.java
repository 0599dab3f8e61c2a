/*
 * Receives push SDK callbacks as a GTIntentService and turns transmitted messages into in-app
 * navigation. For each message it logs the ids and reports feedback code 90001 to PushManager. It
 * then decodes the payload bytes as JSON into GetuiMsgInfo with a lazily created Gson and routes
 * by type: "draw" opens the lottery draw route, "loot" opens the Web route with the user's token.
 * Both routes first ask DoubleClickUtils.isDoubleClick and open nothing when it returns true. The
 * other callbacks only log or do nothing.
 */
package com.jaldavan.main.service;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.main.bean.GetuiMsgInfo;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息
 */
public class GetuiIntentService extends GTIntentService {

    Gson gson;

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Log.e("push","push=====");
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The feedback result is only logged; handling continues whether it succeeded or failed.
        Log.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid
                + "\npkg = " + pkgName
                + "\ncid = " + cid);

        if (payload == null) {
            Log.e("GTIntentService", "receiver payload = null");
        } else {
            // No charset is passed, so the bytes are decoded with the platform default charset.
            String data = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + data);
            GetuiMsgInfo msgInfo = null;
            // Malformed JSON is caught and logged, leaving msgInfo null so the next check reports
            // a missing type instead of throwing.
            try {
                msgInfo = getGson().fromJson(data, GetuiMsgInfo.class);
            } catch (JsonParseException e) {
                Log.e("GTIntentService", "receiver payload parse failed", e);
            }
            // A null message or null type is only logged, and a type other than draw or loot
            // matches neither branch and is ignored.
            if(msgInfo == null || msgInfo.type == null){
                Log.e("GTIntentService", "receiver payload without type");
            }else if(msgInfo.type.equals("draw")){//领奖
                goDrawPrize();
            }else if(msgInfo.type.equals("loot")){//挖矿夺宝
                goLoot();
            }
        }

        Log.d("GTIntentService", "----------------------------------------------------------------------------------------------");
    }

    private void creatNotification() {
    }


    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.d("GTIntentService", "收到消息--" + gtNotificationMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    //领奖
    void goDrawPrize(){
        if(DoubleClickUtils.isDoubleClick()) {
            return;
        }
        ARouter.getInstance().build("/user/lottter_draw").navigation();
    }

    //挖矿夺宝
    void goLoot(){
        if(DoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The token is appended as a query parameter, e.g. duobaoUrl + "?token=abc", and
        // haveHeader false is passed along to the Web route.
        ARouter.getInstance().build("/main/Web").withString("url", ApiUrlPath.duobaoUrl+"?token="+LoginUtils.getToken()).withBoolean("haveHeader",false).navigation();
    }

    Gson getGson(){
        // Built on the first parsed payload and reused for later messages handled by this service
        // instance.
        if(gson==null){
            gson = new Gson();
        }
        return gson;
    }
}
