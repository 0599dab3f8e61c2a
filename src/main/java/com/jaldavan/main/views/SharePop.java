package com.jaldavan.main.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.jaldavan.main.bean.ShareModel;
import com.tencent.tauth.IUiListener;

/**
 * The share sheet of the web pages: the video share sheet, with the picture the pages give in
 * shareBitmpUrl.
 */
public class SharePop extends ShareVideoPop {

    SharePop(Activity context) {
        super(context);
    }

    public static SharePop newInstance(Activity context) {
        return new SharePop(context);
    }

    @Override
    public void showBuyPop(View v, ShareModel shareModel, OnShareClickListener shareClickListener,
                           OnLoadPicListener picListener, IUiListener iUiListener) {
        if (TextUtils.isEmpty(shareModel.shareImageUrl)) {
            shareModel.shareImageUrl = shareModel.shareBitmpUrl;
        }
        super.showBuyPop(v, shareModel, shareClickListener, picListener, iUiListener);
    }
}
