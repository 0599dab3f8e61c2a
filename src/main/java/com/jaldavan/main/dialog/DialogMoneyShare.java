/*
 * Shows a share card with the user's invite code and a QR code of the download link, and shares a
 * bitmap rendered from that card to one of three targets. The constructors choose the layout: one
 * shows a remark in the money layout, and the others use the bitmap layout with a caller's
 * IUiListener and, optionally, a score flag. initView binds the views and calls initData, which
 * fills in the code and the QR image. A share click calls showBuyPopBitmap, which renders the card
 * and stores the score flag in GlobalData. It then shares at once, or for type 2 checks storage
 * permissions before saving through ShareUtils.
 */
package com.jaldavan.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavan.base.base.AppManager;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.utils.DeviceIdUtil;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.ShareUtils;
import com.jaldavan.main.utils.ZXingUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.List;

public class DialogMoneyShare extends Dialog implements View.OnClickListener {

    ImageView imageView;
    TextView tvAmount, tvCode;
    // 弹窗文字说明
    String remark;
    LinearLayout lyImgContent;
    Bitmap bitmap;
    IUiListener mIUiListener;
    /**
     * Copied into GlobalData.isAddScore at share time. It stays 0 unless the three-argument
     * constructor sets it.
     */
    int isAddScore;

    /**
     * Uses the money layout. mIUiListener stays null, so saveScreenShot builds a no-op listener.
     */
    public DialogMoneyShare(Context context, String remark) {
        super(context, R.style.upgrade_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_dialog_share_money);
        setCanceledOnTouchOutside(true);
        this.remark = remark;
        initView();
    }

    /**
     * Uses the bitmap layout with the caller's listener; remark stays null and isAddScore stays 0.
     */
    public DialogMoneyShare(Context context, IUiListener mIUiListener) {
        super(context, R.style.upgrade_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_dialog_share_bitmap);
        setCanceledOnTouchOutside(true);
        this.mIUiListener = mIUiListener;
        initView();
    }

    public DialogMoneyShare(Context context, int inIsAddScore, IUiListener mIUiListener) {
        super(context, R.style.upgrade_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_dialog_share_bitmap);
        setCanceledOnTouchOutside(true);
        isAddScore = inIsAddScore;
        this.mIUiListener = mIUiListener;
        initView();
    }

    private void initView() {
        imageView = findViewById(R.id.iv_code);
        tvAmount = findViewById(R.id.tv_amount);
        tvCode = findViewById(R.id.tv_code);
        lyImgContent = findViewById(R.id.ly_code_center);
        findViewById(R.id.ly_wchat_log).setOnClickListener(this);
        findViewById(R.id.ly_wchat_circle).setOnClickListener(this);
        findViewById(R.id.ly_qq_log).setOnClickListener(this);
        initData();
    }

    private void initData() {

        LoginUtils.getToken();
        // Placeholder shown as the code, and placed into the link, when no user data is stored
        // locally.
        String inviteCode = "请先登录";
        UserDataViewModel user = LoginUtils.getUserLocalData();
        if (user != null) {
            inviteCode = user.inviteCode;
        }
        tvCode.setText(inviteCode);
        tvAmount.setText(remark);
        // The link has the form shareDownUrl?code=<invite code>&channelcode=<channel>. It is then
        // encoded as a QR image requested at 600 by 600.
        String downUrl = LoginUtils.getDeviceResultData().shareDownUrl + "?code=" + inviteCode + "&channelcode=" + DeviceIdUtil.getChannel(getContext());
        Bitmap b = ZXingUtils.createQRImage(downUrl, 600, 600, null);
        imageView.setImageBitmap(b);
    }

    @Override
    public void onClick(View view) {
        // The three target ids map to share types 0, 1 and 2 in showBuyPopBitmap.
        int i = view.getId();
        if (i == R.id.ly_wchat_log) {//微信
            showBuyPopBitmap(0);

        } else if (i == R.id.ly_wchat_circle) {//朋友圈
            showBuyPopBitmap(1);

        } else if (i == R.id.ly_qq_log) {// QQ
            showBuyPopBitmap(2);

        }
    }

    public void showBuyPopBitmap(int type) {
        // Renders the card again on every click. A null bitmap means the drawing cache could not
        // be built, so sharing stops with a toast asking the user to wait for the image.
        bitmap = createCard(lyImgContent);
        if (bitmap == null) {
            DToastX.showX(getContext(), "请等待图片加载完成再分享");
            return;
        }
        // Set before any share branch runs, so all three types publish the same value.
        GlobalData.isAddScore = isAddScore;

        switch (type) {
            case 0:
                ShareUtils.sharePic(getContext(), bitmap, 0);
                dismiss();
                break;
            case 1:
                ShareUtils.sharePic(getContext(), bitmap, 1);
                dismiss();
                break;
            // This type does not dismiss here. saveScreenShot dismisses after saving, so if
            // permission is refused the dialog stays open.
            case 2:
                checkPermissions(bitmap);
                break;
        }
    }

    //分享的回调
    private IUiListener initUiListener() {
        // All three callbacks are empty. This listener is only used when the constructor got none.
        IUiListener mIUiListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        };
        return mIUiListener;
    }

    void checkPermissions(Bitmap bitmap) {
        // Checks and requests permissions against the activity AppManager reports as current, not
        // the dialog's context.
        Activity activity = AppManager.getInstance()
                .currentActivity();
        if (XXPermissions.isHasPermission(activity, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
            saveScreenShot(bitmap);
        } else {
            XXPermissions.with(activity)
                    .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                    .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // Saves only when every requested permission was granted; a partial
                            // grant does nothing.
                            if (isAll)
                                saveScreenShot(bitmap);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When quick is true the library reports the denial as permanent, so
                            // the user is sent to the app settings; otherwise nothing happens.
                            if (quick)
                                //跳转到应用设置界面
                                XXPermissions.gotoPermissionSettings(getContext());
                        }
                    });
        }
    }

    private void saveScreenShot(Bitmap bit) {
        // Lazily creates the no-op listener for the remark constructor, which stores none.
        if (mIUiListener == null) {
            mIUiListener = initUiListener();
        }
        ShareUtils.saveScreenShot(bit, AppManager.getInstance()
                .currentActivity(), mIUiListener, 0);
        // Closes the dialog only after ShareUtils.saveScreenShot returns.
        dismiss();
    }

    /**
     * Renders a view to a bitmap through its drawing cache. UNSPECIFIED specs let the view measure
     * to its natural size, layout places it at the origin with that size, and buildDrawingCache
     * draws it. The result comes from the view's drawing cache and is null when the cache cannot
     * be built.
     */
    public static Bitmap createCard(View view) {
        view.setDrawingCacheEnabled(true);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        view.getContentDescription();

        if (bitmap != null) {
            return bitmap;
        }
        return null;
    }

}
