/*
 * Bottom action sheet for one comment, with buttons for share, a middle action and cancel. Callers
 * open it with showDialog, which stores the comment id and checks whether the logged-in user wrote
 * the comment. The middle button then either deletes the comment on the server or calls
 * onRightButton so the caller can start a reply. A successful delete is reported through
 * onLeftButton, and a refused one through a toast with the server message. The same instance can
 * be reused for many comments, because showDialog resets its state each time.
 */
package com.jaldavan.main.dialog;

import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.util.HashMap;

public class CommentAlertDialog extends DialogUp {
    TextView tvShare, tvContent, tvCancel;
    DialogBitmapShare bitmapShare;
    Handler handler = new Handler();
    OnDialogListener onDialogListener;
    Gson gson;
    Activity context;
    boolean isMine;
    String commentId;

    /**
     * The layout is inflated and the click handlers are wired once, here. The per-comment state
     * comes later from showDialog.
     */
    public CommentAlertDialog(Activity context, OnDialogListener onDialogListener) {
        super(context, R.style.upgrade_dialog);
        this.context = context;
        this.onDialogListener = onDialogListener;
        setTheme();
        setContentView(R.layout.dialog_comment_alert_view);
        initView();
    }

    public void showDialog(String commentUserId, String commentId) {
        this.commentId = commentId;

        // isMine follows each comment shown
        isMine = false;
        // If no user is saved locally, isMine stays false and the middle button acts as reply. A
        // null commentUserId also gives false.
        UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
        if (userDataViewModel != null) {
            if (userDataViewModel.userId.equals(commentUserId)) {
                isMine = true;
            }
        }
        if (isMine) {
            tvContent.setText("删除评论");
        } else {
            tvContent.setText("回复");
        }
        // show() is called only after the label is set, so the sheet never shows the label from
        // the previous comment.
        show();
    }

    private void initView() {
        tvShare = (TextView) findViewById(R.id.tv_share);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);

        // Each button first drops taps that DoubleClickUtils counts as repeats, then closes the
        // sheet before it acts.
        tvShare.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            dismiss();
            showBitmpDialog();
        });
        tvContent.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            dismiss();
            // isMine and commentId are read at tap time, so they belong to the last showDialog
            // call.
            if (isMine) {
                deleteComment(commentId);
            } else {
                onDialogListener.onRightButton();
            }
        });
        tvCancel.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            dismiss();
        });
    }

    /**
     * The share dialog is built once with no listener. Its permission-then-save target therefore
     * falls back to its own empty listener.
     */
    private void showBitmpDialog() {
        if (bitmapShare == null) {
            bitmapShare = new DialogBitmapShare(context);
        }
        bitmapShare.show();
    }

    /**
     * Builds the Gson lazily once and reuses it for every response parse.
     */
    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The response body comes back as a raw string and is parsed into ApiResult here. Only isOk()
     * leads to onLeftButton. A transport error shows the exception's message instead.
     */
    public void deleteComment(String commentId) {
        HashMap<String, Object> bizMap = new HashMap<>();
        bizMap.put("id", commentId);
        EasyHttp.post("/videoComment/deleteVideoComment")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), bizMap))
                .upJson(bizMap)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getContext(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String itemBeans) {
                        ApiResult apiResult = getGson().fromJson(itemBeans, ApiResult.class);
                        if (apiResult.isOk()) {
                            onDialogListener.onLeftButton();
                        } else {
                            DToastX.showX(getContext(), apiResult.getMsg());
                        }

                    }
                });
    }

}
