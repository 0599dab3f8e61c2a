/*
 * Bottom input sheet for writing a top-level comment on a video or a reply to an existing comment.
 * showDialog stores the target comment and video id, sets the hint, focuses the field and asks for
 * the keyboard shortly after showing. Both the submit button and the keyboard's send action go to
 * commentNetWork. It rejects blank text and posts videoId, parentId and remark. On success it
 * broadcasts a "commentSuccess" event with the video id, clears the field and closes the sheet,
 * then calls onRightButton half a second later. The keyboard is hidden on every dismiss.
 */
package com.jaldavan.main.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.CommentItemBean;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CommentExditDialog extends DialogUp {
    EditText etContent;
    TextView tvEditNum, tvEditSubmit, tvClose;
    OnDialogListener onDialogListener;
    Handler handler = new Handler();
    CommentItemBean commentInfo;
    String videoId;
    Gson gson;
    Activity context;

    /**
     * The views and listeners are set up once. The target comment and video come later, per use,
     * from showDialog.
     */
    public CommentExditDialog(Activity context, OnDialogListener onDialogListener) {
        super(context, R.style.upgrade_dialog);
        this.context = context;
        this.onDialogListener = onDialogListener;
        setTheme();
        setContentView(R.layout.dialog_comment_exdit_view);
        initView();
    }

    /**
     * A null commentInfo means a top-level comment. In that case an empty parentId is sent, and
     * the hint asks for a new comment instead of naming the user being replied to.
     */
    public void showDialog(CommentItemBean commentInfo, String videoId) {
        this.commentInfo = commentInfo;
        this.videoId = videoId;
        if (commentInfo == null) {
            etContent.setHint("说点什么吧～");
        } else {
            etContent.setHint("回复  " + commentInfo.userName + "：");
        }

        etContent.setFocusable(true); //设置输入框可聚集
        etContent.setFocusableInTouchMode(true);
        etContent.findFocus();
        etContent.requestFocus();//请求焦点
        show();
        // The keyboard request runs 200 ms after show(), on the handler made with the dialog,
        // rather than right away.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UtilUI.showInput(etContent);
            }
        }, 200);
    }

    private void initView() {
        etContent = (EditText) findViewById(R.id.et_content);
        tvEditNum = (TextView) findViewById(R.id.tv_edit_num);
        tvEditSubmit = (TextView) findViewById(R.id.tv_edit_submit);
        tvClose = (TextView) findViewById(R.id.tv_close);

        initBottomComment();
    }

    void initBottomComment() {
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed here. Any other editor action returns false, so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = etContent.getText().toString().trim();
                    // A reply sends the parent comment's id, and a top-level comment sends an
                    // empty string.
                    commentNetWork(commentInfo != null ? commentInfo.id : "", content);
                    return true;
                }
                return false;
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length after each edit, for example "12/1000"
                // after typing 12 characters. This code only displays the 1000 and does not limit
                // input to it.
                tvEditNum.setText(s.length() + "/1000");
            }
        });


        tvClose.setOnClickListener(v -> {
            dismiss();
        });
        // The text is trimmed, so input made only of spaces becomes empty and commentNetWork
        // rejects it.
        tvEditSubmit.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            String content = etContent.getText().toString().trim();
            String commentId = commentInfo != null ? commentInfo.id : "";
            commentNetWork(commentId, content);
        });

        // The keyboard is hidden here as well as in the dismiss() override.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UtilUI.hideInput(etContent);
            }
        });
    }


    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public void commentNetWork(String commentId, String content) {
        // Empty text shows a toast and sends no request.
        if (TextUtils.isEmpty(content)) {
            DToastX.showX(context, "提交内容不能为空");
            return;
        }
        HashMap<String, Object> bizMap = new HashMap<>();
        bizMap.put("videoId", videoId);
        bizMap.put("parentId", commentId);
        bizMap.put("remark", content);
        EasyHttp.post("/videoComment/saveVideoComment")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), bizMap))
                .upJson(bizMap)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String itemBeans) {
                        // The response arrives as a raw string and is parsed with the shared Gson.
                        // A result that is not OK only shows the server message, and the sheet
                        // stays open with its text.
                        ApiResult apiResult = getGson().fromJson(itemBeans, ApiResult.class);
                        if (apiResult.isOk()) {
                            commentSuccess();
                        } else {
                            DToastX.showX(context, apiResult.getMsg());
                        }

                    }
                });
    }

    /**
     * The event goes out first. The field is then cleared so the next open starts empty, and the
     * sheet closes. onRightButton runs 500 ms later, after the sheet has gone.
     */
    void commentSuccess() {
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("commentSuccess", videoId));
        etContent.setText("");
        dismiss();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onDialogListener.onRightButton();
            }
        }, 500);
    }

    @Override
    public void dismiss() {
        UtilUI.hideInput(etContent);
        super.dismiss();
    }

}
