/*
 * Shows a full-screen consent dialog. Its text has two tappable titles that open the privacy
 * policy and the service agreement on the in-app web route, and its two buttons report the user's
 * choice to an OnDialogListener. The constructor builds the views, turns off closing by an outside
 * touch and shows the dialog at once, so creating an instance displays it. Each button calls its
 * listener method and then dismisses.
 */
package com.jaldavan.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.main.R;
import com.jaldavan.main.listener.OnDialogListener;

public class DialogConceal extends Dialog implements View.OnClickListener {

    Button tvNegative;
    Button tvCancel;
    TextView tvContent;
    Activity activity;
    private OnDialogListener listener;

    public DialogConceal(Activity context, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A match-parent window lets the layout cover the whole screen and place its own content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_conceal_view);
        this.activity = context;
        initView();
        setCanceledOnTouchOutside(false);
        // Set before show(), so button clicks find the listener already assigned.
        this.listener = listener;
        show();
    }


    private void initView() {
        tvNegative = findViewById(R.id.btn_negative);
        tvCancel = findViewById(R.id.btn_cancel);
        tvContent = findViewById(R.id.tv_content);

        tvNegative.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        initContentView();

    }

    private void initContentView() {
        String str = "欢迎您使用丑鱼小视频！\n\n我们将通过《隐私政策》和《服务协议》帮助您了解我们收集、使用、储存和共享个人新的情况，" +
                "特别是我们所采集的个人信息类型与用途对应关系。此外，您还能了解您所享有的相关权利及实现途径，以及我们为保护好您的个人信息所采用的业界领先的安全技术。" +
                "\n\n如您同意，请点击下方按钮开始接受我们的服务";
        SpannableStringBuilder span = new SpannableStringBuilder(str);
        // Characters 18 to 23 are the first bracketed title in the text above, brackets included.
        // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
        // join the span.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //可点击的文本的监听
                ARouter.getInstance().build("/main/Web").withString("url", ApiUrlPath.Privacy).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 18, 24, 33);

        // Covers characters 25 to 30, the second bracketed title, and skips the single joining
        // character at 24.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //可点击的文本的监听
                ARouter.getInstance().build("/main/Web").withString("url", ApiUrlPath.Agreement).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 25, 31, 33);

        tvContent.setText(span);


        // Colors the same two ranges, so the tappable titles stand out without underlines. The
        // text is set again afterwards so the view shows these color spans.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FE3527")), 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FE3527")), 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//不加的话点击无效
        tvContent.setText(span);
    }


    @Override
    public void onClick(View arg0) {
        // btn_cancel maps to onLeftButton and btn_negative to onRightButton. Any other id is
        // ignored.
        int key = arg0.getId();
        if (key == R.id.btn_cancel) {
            listener.onLeftButton();
            dismiss();
        } else if (key == R.id.btn_negative) {
            listener.onRightButton();
            dismiss();
        }
    }

}
