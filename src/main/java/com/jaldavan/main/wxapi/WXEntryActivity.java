package com.jaldavan.main.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.main.bean.WxUserInfo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat answers a share or a sign-in here. A share's answer goes on EventBus as the BaseResp itself,
 * and a successful share also as "wxSuccess". A successful sign-in's code is turned into the WeChat
 * account, which goes on EventBus as a WxUserInfo.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            signIn(((SendAuth.Resp) resp).code);
        }
        // Only share answers: their readers report a share to the server.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) return;
        EventBus.getDefault().post(resp);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(MessageValueEvenbus.getInstance("wxSuccess", "wxSuccess"));
        }
    }

    /** Asks WeChat's sign-in service (ApiUrlPath.WxApiUrl) for the account behind a sign-in's code. */
    private static void signIn(String code) {
        OkHttpClient client = new OkHttpClient();
        new Thread(() -> {
            try {
                JsonObject token = get(client, "/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                        + code + "&grant_type=authorization_code");
                JsonObject user = get(client, "/sns/userinfo?access_token=" + token.get("access_token").getAsString()
                        + "&openid=" + token.get("openid").getAsString());
                WxUserInfo info = new WxUserInfo();
                info.wxOpenId = user.get("openid").getAsString();
                info.nikeName = user.get("nickname").getAsString();
                EventBus.getDefault().post(info);
            } catch (IOException | RuntimeException e) {
                // A refused code or an unreachable service binds nothing.
            }
        }).start();
    }

    private static JsonObject get(OkHttpClient client, String path) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(ApiUrlPath.WxApiUrl + path).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
