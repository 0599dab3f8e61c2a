package com.jaldavan.main.wxapi;

import com.jaldavan.base.model.MessageValueEvenbus;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat answers a payment here, read as WXEntryActivity reads a share. The answer goes on EventBus as
 * "wx_pay" with its errCode (0 is paid) as the value.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("wx_pay", String.valueOf(resp.errCode)));
    }
}
