/*
 * Share sheet with a card holding a QR code for a download link that carries the user's invite
 * code and the app channel, plus three share targets. Tapping a target, or calling showDialog,
 * draws the card layout into a bitmap with createCard and passes it to ShareUtils. Targets 0 and 1
 * share the picture directly and close the sheet. Target 2 first makes sure storage read and write
 * permission is granted, then saves it through ShareUtils.saveScreenShot with an IUiListener.
 * Before sharing, the sheet copies its isAddScore value into GlobalData.isAddScore, which
 * AddScoreDialog resets when it reports the result.
 */
package com.jaldavan.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class DialogBitmapShare extends Dialog implements View.OnClickListener {
    ImageView imageView;
    TextView tvCode;
    Bitmap bitmap;
    int type;
    LinearLayout lyShareCode, lyImgContent;
    /**
     * Field initializers run after the super constructor, so getContext() is already valid here.
     */
    private BetterDialog betterDialog = new BetterDialog(getContext());
    /**
     * Stays 0 unless the constructor that takes a type is used.
     */
    int isAddScore;
    /**
     * Stays null unless a constructor that takes a listener is used. saveScreenShot fills it with
     * an empty listener in that case.
     */
    IUiListener mIUiListener;

    /**
     * initAppView must come before setContentView, because it requests a window feature.
     */
    public DialogBitmapShare(Context context) {
        super(context, R.style.upgrade_dialog);
        initAppView();
        setContentView(R.layout.main_dialog_share_bitmap);
        setCanceledOnTouchOutside(true);
        initView();
    }

    public DialogBitmapShare(Context context, int type, IUiListener mIUiListener) {
        super(context, R.style.upgrade_dialog);
        initAppView();
        setContentView(R.layout.main_dialog_share_bitmap);
        setCanceledOnTouchOutside(true);
        isAddScore = type;
        this.mIUiListener = mIUiListener;
        initView();
    }

    public DialogBitmapShare(Context context, IUiListener mIUiListener) {
        super(context, R.style.upgrade_dialog);
        initAppView();
        setContentView(R.layout.main_dialog_share_bitmap);
        setCanceledOnTouchOutside(true);
        this.mIUiListener = mIUiListener;
        initView();
    }

    private void initAppView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The window fills the width and wraps the content height.
        getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        lyShareCode = findViewById(R.id.ly_share_code);
        imageView = (ImageView) findViewById(R.id.iv_code);
        tvCode = (TextView) findViewById(R.id.tv_code);
        lyImgContent = (LinearLayout) findViewById(R.id.ly_code_center);

        findViewById(R.id.ly_wchat_log).setOnClickListener(this);
        findViewById(R.id.ly_wchat_circle).setOnClickListener(this);
        findViewById(R.id.ly_qq_log).setOnClickListener(this);
        // INVISIBLE keeps the card in layout, unlike GONE, while it is hidden from the sheet.
        lyImgContent.setVisibility(View.INVISIBLE);
        initData();
    }

    /**
     * Shows the card and shares it by the given type after a second. showBuyPopBitmap renders
     * the card again on every share, so a card opened with a plain show() has its picture too.
     */
    public void showDialog(int type) {
        show();
        betterDialog.setTextTip("正在分享");
        bitmap = createCard(lyImgContent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                betterDialog.dismiss();
                showBuyPopBitmap(type);
            }
        }, 1000);
    }

    /**
     * Without a token the invite-code row is hidden and the code stays empty. With a token but no
     * saved user, the placeholder text is used. Whichever code results is also put into the QR
     * link.
     */
    private void initData() {
        String inviteCode = "";
        if (TextUtils.isEmpty(LoginUtils.getToken())) {
            lyShareCode.setVisibility(View.GONE);
        } else {
            lyShareCode.setVisibility(View.VISIBLE);
            UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
            if (userDataViewModel != null) {
                inviteCode = userDataViewModel.inviteCode;
            } else {
                inviteCode = "请先登录";
            }
            tvCode.setText(inviteCode);

        }
        // The link is shareDownUrl + "?code=" + code + "&channelcode=" + channel, encoded as a 600
        // by 600 pixel QR image.
        Bitmap bitmap = ZXingUtils.createQRImage(LoginUtils.getDeviceResultData().shareDownUrl + "?code=" + inviteCode + "&channelcode=" + DeviceIdUtil.getChannel(getContext()), 600, 600, null);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ly_wchat_log) {
            //微信
            showBuyPopBitmap(0);
        } else if (id == R.id.ly_wchat_circle) {
            //微信朋友圈
            showBuyPopBitmap(1);
        } else if (id == R.id.ly_qq_log) {
            showBuyPopBitmap(2);
        }
    }

    /**
     * A null bitmap only shows a toast, and nothing is shared or stored globally. Any type other
     * than 0 to 2 only sets GlobalData.isAddScore and leaves the sheet open.
     */
    public void showBuyPopBitmap(int type) {
        bitmap = createCard(lyImgContent);
        if (bitmap == null) {
            DToastX.showX(getContext(), "请等待图片加载完成再分享");
            return;
        }
        // The flag is set before any share call starts.
        GlobalData.isAddScore = isAddScore;
        switch (type) {
            case 0:
                ShareUtils.sharePic(getContext(), bitmap, 0);
                // Targets 0 and 1 close as soon as the picture is handed off. Target 2 closes only
                // after the save, so a refused permission leaves the sheet open.
                dismiss();
                break;
            case 1:
                ShareUtils.sharePic(getContext(), bitmap, 1);
                dismiss();
                break;
            case 2:
                checkPermissions(bitmap);
                break;
        }
    }

    /**
     * Listener that ignores every callback. It is used when no caller listener was given.
     */
    private IUiListener initUiListener() {
        return new IUiListener() {
            @Override
            public void onComplete(Object response) {
            }

            @Override
            public void onError(UiError e) {
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * Uses the activity that AppManager reports as current rather than this dialog's context. If
     * both permissions are already held, it saves at once. Otherwise it asks for them and saves
     * only when all are granted. When the library reports a quick denial, it opens the app's
     * permission settings instead.
     */
    void checkPermissions(final Bitmap bitmap) {
        Activity defActivity = AppManager.getInstance().currentActivity();
        if (XXPermissions.isHasPermission(defActivity, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
            saveScreenShot(bitmap);
        } else {
            XXPermissions.with(defActivity)
                    .constantRequest()
                    .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                saveScreenShot(bitmap);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                XXPermissions.gotoPermissionSettings(getContext());
                            }
                        }
                    });


        }
    }

    private void saveScreenShot(final Bitmap bitmap) {
        // Fills in a listener lazily, so a missing caller listener never reaches ShareUtils.
        if (mIUiListener == null) {
            mIUiListener = initUiListener();
        }
        ShareUtils.saveScreenShot(bitmap, AppManager.getInstance().currentActivity(), mIUiListener, 0);
        dismiss();
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its natural size whatever its parent
     * allows, lays it out at the origin and builds the drawing cache. The returned bitmap is that
     * view's cache, not a copy, and it can be null when the view has no size. showBuyPopBitmap
     * checks for that.
     */
    public static Bitmap createCard(View v) {
        v.setDrawingCacheEnabled(true);
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        Bitmap mBit = v.getDrawingCache();
        v.getContentDescription();
        return mBit;
    }

}
