/*
 * Shows the user's invite QR code full-screen, together with the avatar, nickname and invite code,
 * and displays itself in its constructor. The QR payload is the shareDownUrl from the device
 * result data, with the invite code and channel added as query parameters. A tap on the content
 * area or the delete icon dismisses it, and dismissal reports onOutCancel when isShowCancel is
 * true and a listener exists. A tap on the code label copies the code.
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.utils.DeviceIdUtil;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.main.utils.ZXingUtils;

/**
 * 放大展示邀请二维码
 */
public class MineCodeDialog extends Dialog {
    TextView tvName, tvMineId;
    RelativeLayout rlContent;
    OnDialogListener listener;
    ImageView ivCode, ivDelect, ivHeader;
    /**
     * Checked on dismissal; onOutCancel is only sent while it is true.
     */
    boolean isShowCancel = true;


    public MineCodeDialog(Context context, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口宽高为充满全屏
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_mine_code_view);
        setCanceledOnTouchOutside(true);

        this.listener = listener;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isShowCancel) {
                    if (listener != null) {
                        listener.onOutCancel();
                    }
                }
            }
        });

        initView();
        show();
    }

    private void initView() {
        tvName = findViewById(R.id.tv_code_name);
        tvMineId = findViewById(R.id.tv_code_id);
        rlContent = findViewById(R.id.rl_dialog_content);
        ivCode = findViewById(R.id.iv_code);
        ivDelect = findViewById(R.id.iv_delect);
        ivHeader = findViewById(R.id.iv_user_photo);

        rlContent.setOnClickListener(v -> dismiss());
        ivDelect.setOnClickListener(v -> dismiss());
        initMineCode();
    }


    /**
     * 初始化生成二维码,用户头像
     */
    void initMineCode() {
        UserDataViewModel userData = LoginUtils.getUserLocalData();
        // Without local user data the code stays empty, so the URL carries "code=" with no value
        // and the label shows only its prefix.
        String mineId = "";
        if (userData != null) {
            mineId = userData.inviteCode;
        }

        // The result has the form shareDownUrl?code=<inviteCode>&channelcode=<channel>;
        // getDeviceResultData() is dereferenced without a null check.
        String imgUrl = LoginUtils.getDeviceResultData().shareDownUrl + "?code=" + mineId + "&channelcode=" + DeviceIdUtil.getChannel(getContext());

        // Renders a 600 by 600 QR bitmap, passing null as the last argument.
        Bitmap codeImg = ZXingUtils.createQRImage(imgUrl, 600, 600, null);
        ivCode.setImageBitmap(codeImg);

        // Avatar and nickname are filled only when user data exists; otherwise the layout defaults
        // stay.
        if (userData != null) {
            CommonBindingAdapters.loadImages(ivHeader, userData.headPhoto);
            tvName.setText(userData.nikeName);
        }
        tvMineId.setText("邀请码：" + mineId);
        // A copy that never changes is needed because the lambda below cannot capture mineId,
        // which is reassigned above.
        String finalMineId = mineId;
        tvMineId.setOnClickListener(v -> {
            UtilUI.copyWord(finalMineId, "复制成功！");
        });
    }
}
