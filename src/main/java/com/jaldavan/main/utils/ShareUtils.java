/*
 * Sends pictures and web pages to WeChat through its OpenSDK, and to QQ through the Tencent SDK.
 * WeChat shares pass through wxApi, which checks that WeChat is installed and registers the app
 * id. They then go to send, which builds the request. QQ shares build a Bundle of share parameters
 * and pass through shareToQQ. The listener given to the QQ methods receives the SDK's result.
 */
package com.jaldavan.main.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares to WeChat (scene 0 friends, 1 moments) and QQ (scene 0 friends, 1 QQ zone).
 */
public class ShareUtils {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /**
     * Width and height in pixels of the thumbnail sent with WeChat messages.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * Shares a picture to WeChat.
     */
    public static void sharePic(Context context, Bitmap bitmap, int scene) {
        IWXAPI api = wxApi(context);
        // A null api means WeChat is not installed; wxApi has already shown the toast.
        if (api == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is squeezed to 120 x 120 whatever the source's aspect ratio.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        send(api, "img", msg, scene);
    }

    /**
     * Shares a web page with its title, text and thumbnail to WeChat.
     */
    public static void shareWeb(Activity context, String url, String title, String desc, Bitmap bitmap, int scene) {
        IWXAPI api = wxApi(context);
        if (api == null) {
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = desc;
        // The thumbnail is optional for web pages; without a bitmap the message goes without a
        // thumb image.
        if (bitmap != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        send(api, "webpage", msg, scene);
    }

    /**
     * Shares a web page to QQ.
     */
    public static void shareToQQAndQQZone(Activity activity, String url, String title, String desc, String imgUrl,
                                          IUiListener listener, int scene) {
        Bundle params = new Bundle();
        // The default type shares a link card built from the title, summary, target url and image
        // url below.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
        shareToQQ(activity, params, listener, scene);
    }

    /**
     * Saves the picture to the app's files and shares that file to QQ.
     */
    public static void saveScreenShot(Bitmap bitmap, Activity activity, IUiListener listener, int scene) {
        // Prefers the external cache folder and falls back to the internal cache when there is
        // none; the millisecond timestamp keeps file names apart.
        File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 keeps the most detail; try-with-resources closes the stream before QQ
            // reads the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            // On a write error the share is abandoned after a toast.
            DToastX.showX(activity, "保存失败");
            return;
        }
        Bundle params = new Bundle();
        // The image type takes a local file path rather than a URL, which is why the bitmap is
        // written to disk first.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, file.getAbsolutePath());
        shareToQQ(activity, params, listener, scene);
    }

    private static void shareToQQ(Activity activity, Bundle params, IUiListener listener, int scene) {
        // Scene 1 adds the flag that opens the QQ zone dialog; any other value leaves a plain QQ
        // share.
        if (scene == 1) {
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        }
        // The application context goes to createInstance, while the activity is passed to
        // shareToQQ to open the QQ screen.
        Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext()).shareToQQ(activity, params, listener);
    }

    private static IWXAPI wxApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            DToastX.showX(context, "您还没有安装微信");
            return null;
        }
        // Registration happens on every share, right after the installed check.
        api.registerApp(WX_APP_ID);
        return api;
    }

    private static void send(IWXAPI api, String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction, for example "img" plus the current milliseconds, labels this request so
        // WeChat's reply can be matched to it.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only 0 means a chat; 1 and any other value go to moments.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
