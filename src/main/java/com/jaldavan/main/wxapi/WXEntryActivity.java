package com.jaldavan.main.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jaldavan.base.model.MessageValueEvenbus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat answers a share here. The answer goes on EventBus as the BaseResp itself, and a successful
 * share also as "wxSuccess".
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
        // Only share answers: their readers report a share to the server.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) return;
        EventBus.getDefault().post(resp);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(MessageValueEvenbus.getInstance("wxSuccess", "wxSuccess"));
        }
    }
}
