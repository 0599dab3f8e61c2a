/*
 * Shows a full-screen popup of share targets anchored at the bottom, and wires each button to
 * share either a link card or a ready-made bitmap. A caller gets an instance from newInstance,
 * which builds the popup once, then calls showBuyPop for a link card or showBuyPopBitmap for an
 * image. Each show call displays the popup first and then replaces the click listeners on the same
 * inflated buttons. Link sharing goes to QQ through ShareUtils, or to WeChat after Glide fetches
 * the thumbnail. Bitmap sharing hands the image to ShareUtils, or saves it to external storage
 * after a permission check. A static field keeps the latest instance, and the dismiss listener
 * clears it only while it still points at that object.
 */
package com.jaldavan.main.views;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.utils.DeviceIdUtil;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.ShareModel;
import com.jaldavan.main.dialog.DialogBitmapShare;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.ShareUtils;
import com.jaldavan.main.utils.UtilUI;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShareVideoPop {
    /**
     * Latest instance from newInstance; each call replaces it, and a dismiss clears it only if no
     * newer instance has replaced it since.
     */
    private static ShareVideoPop instance;

    Activity context;
    PopupWindow pop;
    private View remarkView;
    /**
     * Builds a new popup on every call rather than reusing the old one, so a previous instance
     * still works for whoever holds it but is no longer referenced here.
     */
    public static  ShareVideoPop newInstance(Activity context){
        instance=new ShareVideoPop(context);
        return  instance;
    }

    ShareVideoPop(Activity context){
        this.context = context;
        initPopDataView();
    }


    /**
     * Inflates the layout and configures the PopupWindow once per instance; both show methods look
     * up their buttons in remarkView, so this must run before them, which the constructor ensures.
     */
    public void initPopDataView() {
        remarkView = LayoutInflater.from(context).inflate(R.layout.main_pop_video_share, null);
        pop = new PopupWindow(remarkView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        pop.setAnimationStyle(R.style.main_Dialog_Animation);
        // Focus and outside touches are both off and the window fills the screen, so a tap beside
        // the sheet lands on the popup's own content; the root layout's click listener below is
        // what closes it.
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Clears the static reference only when it still points here, so dismissing an older popup
        // does not wipe a newer one.
        pop.setOnDismissListener(() -> {
            if (instance == this) {
                instance = null;
            }
        });
        RelativeLayout rlydialog = remarkView
                .findViewById(R.id.rly_dialog_content);
        rlydialog.setOnClickListener(view -> dismissDialog());
    }


    /**
     * Joins three promo lines with the download URL and a channelcode query parameter taken from
     * the device channel; the third line has no newline, so the URL follows it directly.
     */
    private String initCopyLink() {
        String result = "斗兽棋，让你体验不一样的斗兽棋\n" +
                "翻翻乐，现金红包等你翻\n" +
                "在线真人匹配，来寻找你的小哥哥小姐姐吧" +
                ApiUrlPath.DolwnAppUrl + "?channelcode=" + DeviceIdUtil.getChannel(context);
        return result;
    }



    /***
     * 分享平台
     * 1.QQ好友:ShareUtils.shareToQQAndQQZone
     * 2.微信好友:ShareUtils.shareWeb 场景0
     * 3.微信朋友圈:ShareUtils.shareWeb 场景1
     */
    public void showBuyPop(View v, ShareModel shareModel, OnShareClickListener shareClickListener,OnLoadPicListener picListener,IUiListener iUiListener) {
        // With no anchor view the popup is attached to the activity's decor view; both cases place
        // it at the bottom with no offset.
        if (v == null) {
            pop.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
        LinearLayout wchatLogLy=remarkView.findViewById(R.id.ly_wchat_log);
        LinearLayout wechatCircleLayout=remarkView.findViewById(R.id.ly_wchat_circle);
        LinearLayout Qqlayout=remarkView.findViewById(R.id.ly_qq_log);
        LinearLayout copyLinkLayout=remarkView.findViewById(R.id.ly_copy_link);
        LinearLayout cavePhotoLayout=remarkView.findViewById(R.id.ly_cave_photo);
        cavePhotoLayout.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {//不允许点击
                return;
            }
            // context is set only in the constructor and never cleared in this class, so this
            // check matters only if a null activity was passed in.
            if (context == null) {
                return;
            }
          dismissDialog();
          // Dismisses the popup and then opens DialogBitmapShare on the same activity.
          showBitmpDialog();

        });
        //复制链接按钮：提示举报成功
        copyLinkLayout.setOnClickListener(view -> {
            // DoubleClickUtils rejects rapid repeat taps, so one tap starts at most one action;
            // every handler in both show methods begins with this guard.
            if(DoubleClickUtils.isDoubleClick()){
                return;
            }
            if (context == null){
                return;
            }
            DToastX.showX(context, "举报成功！");
            pop.dismiss();
        });
        //qq
        Qqlayout.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (context == null) {
                return;
            }
            // Shares the link card only when the QQ package is installed; otherwise
            // isQQClientAvailable has already shown a toast and the popup stays open. The final 0
            // selects QQ friends, and the analytics event is sent after the popup closes.
            if (isQQClientAvailable()) {
                ShareUtils.shareToQQAndQQZone(context, shareModel.shareUrl, shareModel.shareTitle, shareModel.shareDesc, shareModel.shareImageUrl,iUiListener, 0);
                dismissDialog();
                MobclickAgent.onEvent(context,"match_info_share_QQ");
            }
        });
        //微信好友
        wchatLogLy.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if(context==null){
                return;
            }
            if(isHaveWx()){
                // onShareClick fires before the thumbnail download starts and
                // picListener.onLoadFinish after it ends, so the caller is told when the load
                // begins and when it finishes.
                shareClickListener.onShareClick();
                    Glide.with(context)
                            .asBitmap()
                            .load(shareModel.shareImageUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // If the popup was closed while Glide was loading, the share
                                    // is dropped and onLoadFinish is not called, so a caller
                                    // waiting after onShareClick gets no finish signal.
                                    if(!pop.isShowing()){
                                        return;
                                    }
                                    dismissDialog();
                                    picListener.onLoadFinish();
                                    ShareUtils.shareWeb(context, shareModel.shareUrl,shareModel.shareTitle,shareModel.shareDesc,resource, 0);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    if(!pop.isShowing()){
                                        return;
                                    }
                                    dismissDialog();
                                    picListener.onLoadFinish();
                                    Bitmap errorBit = BitmapFactory.decodeResource(context.getResources(), com.jaldavan.main.R.mipmap.ic_launcher);
                                    ShareUtils.shareWeb(context, shareModel.shareUrl,shareModel.shareTitle,shareModel.shareDesc,errorBit, 0);
                                }
                            });

            }

        });
        //微信朋友圈
        wechatCircleLayout.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if(context==null){
                return;
            }
            // Same flow as the friend share above, except that scene 1 sends the card to the
            // WeChat timeline.
            if(isHaveWx()){
                     shareClickListener.onShareClick();
                    Glide.with(context)
                            .asBitmap()
                            .load(shareModel.shareImageUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if(!pop.isShowing()){
                                        return;
                                    }
                                    dismissDialog();
                                    picListener.onLoadFinish();
                                    ShareUtils.shareWeb(context, shareModel.shareUrl,shareModel.shareTitle,shareModel.shareDesc,resource, 1);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    if(!pop.isShowing()){
                                        return;
                                    }
                                    dismissDialog();
                                    picListener.onLoadFinish();
                                    Bitmap errorBit = BitmapFactory.decodeResource(context.getResources(), com.jaldavan.main.R.mipmap.ic_launcher);
                                    ShareUtils.shareWeb(context, shareModel.shareUrl,shareModel.shareTitle,shareModel.shareDesc,errorBit, 1);
                                }
                            });

            }

        });



    }

    private void showBitmpDialog() {
        //保存图片
        DialogBitmapShare dialogBitmapShare=new DialogBitmapShare(context);
        // Opens the image-share dialog on the current activity; nothing from this popup is passed
        // to it.
        dialogBitmapShare.show();

    }

    /**
     * Builds a WeChat API object on each call and reports whether the app is installed, showing a
     * toast when it is not, so callers need no message of their own.
     */
    public boolean isHaveWx(){
        //微信是否可用
        IWXAPI api = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled()) {
            DToastX.showX(context, "您还没有安装微信");
            return false;
        }
        return true;
    }

    /***
     * 分享平台
     * 1.QQ好友:ShareUtils.saveScreenShot 场景0
     * 2.QQZone:ShareUtils.saveScreenShot 场景1
     * 3.微信好友:ShareUtils.sharePic 场景0
     * 4.微信朋友圈:ShareUtils.sharePic 场景1
     *
     * @param bitmap
     */
    public void showBuyPopBitmap(final View v, final Bitmap bitmap,IUiListener iUiListener) {

        // Dims the activity to 20% alpha while the popup shows. The listener below replaces the
        // one from initPopDataView, so it restores full alpha and also repeats the static-instance
        // clearing.
        UtilUI.setBackgroundAlpha(context,0.2f);
        pop.setOnDismissListener(() -> {
            UtilUI.setBackgroundAlpha(context, 1f);
            if (instance == this) {
                instance = null;
            }
        });
        if (v == null) {
            pop.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }

        LinearLayout wchatLogLy=remarkView.findViewById(R.id.ly_wchat_log);
        LinearLayout wechatCircleLayout=remarkView.findViewById(R.id.ly_wchat_circle);
        LinearLayout Qqlayout=remarkView.findViewById(R.id.ly_qq_log);
        LinearLayout copyLinkLayout=remarkView.findViewById(R.id.ly_copy_link);
        LinearLayout cavePhotoLayout=remarkView.findViewById(R.id.ly_cave_photo);
        // Forces the save entry visible for image sharing; showBuyPop leaves its visibility as the
        // layout sets it.
        cavePhotoLayout.setVisibility(View.VISIBLE);

        //qq
        Qqlayout.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            ShareUtils.saveScreenShot(bitmap,context,iUiListener,0);
            dismissDialog();
            MobclickAgent.onEvent(context,"match_report_share_QQ");
        });
        //qq空间
        copyLinkLayout.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The copy-link button is reused here for QQZone: ShareUtils.saveScreenShot gets scene
            // 0 from the QQ button and 1 from this one, and neither path runs the install check
            // that the link flow uses.
            ShareUtils.saveScreenShot(bitmap,context,iUiListener,1);
            dismissDialog();
            MobclickAgent.onEvent(context,"match_report_share_QQZone");
        });
        //微信好友
        wchatLogLy.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The bitmap goes to WeChat with scene 0 for a friend chat and 1 for the timeline,
            // without the isHaveWx check that the link flow uses.
            ShareUtils.sharePic(context, bitmap, 0);
            dismissDialog();
            MobclickAgent.onEvent(context,"match_report_share_WXSceneSession");
        });
        //微信朋友圈
        wechatCircleLayout.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            ShareUtils.sharePic(context, bitmap, 1);
            dismissDialog();
            MobclickAgent.onEvent(context,"match_report_share_WXSceneTimeline");
        });

        cavePhotoLayout.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // checkPermissions may finish after the permission prompt, so the popup closes
            // straight away while the permission callback keeps the bitmap until the save runs.
            checkPermissions(bitmap);
          dismissDialog();

        });

    }

    /**
     * Writes a quality-100 JPEG to the external storage root under a yyyyMMddHHmmss name, so two
     * saves within the same second target one file and the second overwrites it.
     * Try-with-resources closes the stream on both paths, and any exception ends in the failure
     * toast.
     */
    private void saveScreenShot(Bitmap bitmap){
        String sdCardDir = Environment.getExternalStorageDirectory().toString();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateMonthFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date1 = dateMonthFormat.format(date);
        File file = new File(sdCardDir, date1+".JPEG");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            DToastX.showX(context, "保存成功");
        }catch (Exception e){
            e.printStackTrace();
            DToastX.showX(context, "保存失败");
        }
    }
    /**
     * 申请存储权限后保存图片
     */
    void checkPermissions(Bitmap bitmap) {
        // Saves at once only when both storage permissions are already held; otherwise it requests
        // them and saves only if all are granted, so a partial grant saves nothing.
        if (XXPermissions.isHasPermission(context, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
            saveScreenShot(bitmap);
        } else {
            XXPermissions.with(context)
                    .constantRequest()
                    .permission(Permission.WRITE_EXTERNAL_STORAGE,Permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                saveScreenShot(bitmap);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When quick is true the user is sent to the system permission
                            // settings; on this path nothing is saved, so the user must tap save
                            // again after granting.
                            if (quick) {
                                XXPermissions.gotoPermissionSettings(context);
                            }
                        }
                    });
        }
    }


    /**
     * Scans every installed package for the exact QQ package name and returns on the first match;
     * with no match, including a null list, it shows a toast and returns false.
     */
    public boolean isQQClientAvailable() {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }

            }
        }
        DToastX.showX(context, "请先安装QQ，再登录");
        return false;
    }



    /**
     * Reflects the PopupWindow state, the same check the Glide callbacks use to drop late shares.
     */
    public boolean isShowing() {
        return pop.isShowing();
    }



    /**
     * pop is created in the constructor, so it is set once construction finishes; dismiss runs
     * whichever dismiss listener the last show call installed.
     */
    public void dismissDialog() {
        if(pop!=null){
            pop.dismiss();
        }
    }

    /**
     * Called just before a WeChat thumbnail load begins in showBuyPop.
     */
    public interface OnShareClickListener {
        void onShareClick();
    }

    /**
     * Called after the WeChat thumbnail loads or fails, but only if the popup is still showing at
     * that point.
     */
    public interface OnLoadPicListener {
        void onLoadFinish();
    }
}
