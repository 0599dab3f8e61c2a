/*
 * Full-screen dialog that shows an image taken from the officalWechat field of the device result
 * data, with a button that saves that same image to the system gallery. The data comes from
 * LoginUtils.getDeviceResultData(). If it returns null, the image stays unloaded and the save
 * button gets no click handler. Taps on the content area or outside dismiss the dialog, and each
 * dismissal reports onOutCancel, since nothing in this class changes isShowCancel.
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.ImageUtil;
import com.jaldavan.main.utils.LoginUtils;

/**
 * des：官方微信二维码弹窗
 */
public class PhotoWeDialog extends Dialog {
    RelativeLayout rlContent;
    //二维码
    ImageView ivCode;
    //消失时是否回调
    boolean isShowCancel = true;
    //点击事件
    OnDialogListener listener;

    public PhotoWeDialog(@NonNull Context context, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        //去掉标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉内边距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_photo_we_view);
        //点击空白处，dialog消失
        setCanceledOnTouchOutside(true);
        this.listener = listener;
        //设置监听
        setOnDismissListener(dialog -> {
            //消失后才回调
            if (isShowCancel) {
                listener.onOutCancel();
            }
        });
        initView();
        show();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        rlContent = findViewById(R.id.rly_dialog_content);
        ivCode = findViewById(R.id.iv_code_bg);
        TextView tvCodeButton = findViewById(R.id.tv_code_button);

        //点击事件
        rlContent.setOnClickListener(v -> {
            dismiss();
        });

        DeviceResultBean deviceResultBean = LoginUtils.getDeviceResultData();
        // This one null check covers both the image load and the button wiring, so without device
        // data the save button does nothing.
        if (deviceResultBean != null) {
            CommonBindingAdapters.loadImages(ivCode, deviceResultBean.officalWechat);

            tvCodeButton.setOnClickListener((View view) -> {
                // Rapid repeat taps are dropped, so one press does not start several saves.
                if (DoubleClickUtils.isDoubleClick()) return;
                // The listener is told before the save begins, and this button leaves the dialog
                // open.
                listener.onRightButton();
                //保存到相册
                ImageUtil.saveToSystemGallery(getContext(), deviceResultBean.officalWechat);
            });
        }
    }

}
