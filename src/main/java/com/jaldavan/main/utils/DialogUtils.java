/*
 * Builds full-screen PopupWindow dialogs from layout resources, dimming the host activity to 0.2
 * alpha while shown and restoring 1.0 through the dismiss listener. The confirm-style methods fill
 * title, description and button labels only from non-empty strings, drop repeated taps through
 * DoubleClickUtils, dismiss, then call the left or right callback. Some methods take the host from
 * AppManager and fall back to casting the context; others cast the context directly, so there it
 * must be an Activity. initTextDes and setTextDes append text to a TextView, enlarging and
 * whitening the part between double quotes.
 */
package com.jaldavan.main.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavan.base.base.AppManager;
import com.jaldavan.main.R;

/**
 * Describe: 自定义弹窗
 */
public class DialogUtils {

    /**
     * 描    述：自定义弹窗(确定、取消)
     *
     * @param view            布局
     * @param title           标题
     * @param desc            副标题
     * @param leftStr         左边
     * @param rightStr        右边
     * @param leftListener    左边监听
     * @param rightListener   右边监听
     */
    public static void showDialog(Context context, View view, String title, String desc, String leftStr, String rightStr,
                                  final OnLeftClickListener leftListener, final OnRightClickListener rightListener) {
        // The activity AppManager reports as current is preferred; the context is cast to Activity
        // only when there is none, so only then must it be an Activity.
        Activity currentActivity = null;
        if (AppManager.getInstance().currentActivity() != null) {
            currentActivity = AppManager.getInstance().currentActivity();
        }
        if (currentActivity == null) {
            currentActivity = (Activity) context;
        }

        // A final copy is needed because the dismiss lambda captures it.
        final Activity finalCurrentActivity = currentActivity;
        // Inflated with no parent, then sized MATCH_PARENT both ways, so the popup covers the
        // whole window and the layout's own background acts as the dim area.
        View contentView = LayoutInflater.from(finalCurrentActivity).inflate(R.layout.main_dialog, null);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //设置背景透明
        UtilUI.setBackgroundAlpha(finalCurrentActivity, 0.2f);
        //设置动画
        popupWindow.setAnimationStyle(R.style.main_Dialog_Animation);
        // The popup takes no focus, so key events such as Back go to the activity; closing is left
        // to the content's own click handlers.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With no anchor view the host's decor view is used; showAtLocation needs the anchor only
        // for its window, and the popup is centred with no offset.
        if (view == null) {
            popupWindow.showAtLocation(finalCurrentActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
        //弹窗关闭
        popupWindow.setOnDismissListener(() -> UtilUI.setBackgroundAlpha(finalCurrentActivity, 1.0f));
        // A tap on the root closes the dialog without calling either callback.
        RelativeLayout rly_dialog_content = contentView.findViewById(R.id.rly_dialog_content);
        //点击空白区域收起弹窗
        rly_dialog_content.setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });
        TextView title_dialog = contentView.findViewById(R.id.tv_title_dialog);
        TextView desc_dialog = contentView.findViewById(R.id.tv_desc_dialog);

        TextView tv_right = contentView.findViewById(R.id.bt_right_dialog);
        TextView tv_left = contentView.findViewById(R.id.bt_left_dialog);

        // Makes a description longer than the view's height scrollable inside the TextView.
        desc_dialog.setMovementMethod(ScrollingMovementMethod.getInstance());
        //标题
        if (title.length() > 0) {
            // Each text is set only when non-empty, so an empty string keeps the layout's default
            // text; a null string throws on the length check.
            title_dialog.setText(title);
        }
        //副标题
        if (desc.length() > 0) {
            desc_dialog.setText(desc);
        }
        //左
        if (leftStr.length() > 0) {
            tv_left.setText(leftStr);
        }
        //右
        if (rightStr.length() > 0) {
            tv_right.setText(rightStr);
        }
        // The tap is checked first, then the dialog is dismissed, which also restores the dim, and
        // only then does the callback run.
        tv_right.setOnClickListener(view12 -> {
            // When DoubleClickUtils reports a repeat tap, the tap is dropped and the dialog stays
            // open.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            popupWindow.dismiss();
            rightListener.onRightClick();
        });
        tv_left.setOnClickListener(view13 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            popupWindow.dismiss();
            leftListener.onLeftClick();
        });
    }

    /**
     * 描    述：自定义弹窗(确定、取消)
     *
     * @param view            布局
     * @param title           标题
     * @param desc            副标题
     * @param leftStr         左边
     * @param rightStr        右边
     * @param leftListener    左边监听
     * @param rightListener   右边监听
     */
    public static void showSubmitDialog(Context context, View view, String title, String desc, String leftStr, String rightStr,
                                        final OnLeftClickListener leftListener, final OnRightClickListener rightListener) {
        // Same flow as the two-button showDialog, but with the main_submit_dialog layout and a
        // background that does not dismiss, so only the two buttons close it.
        Activity currentActivity = null;
        if (AppManager.getInstance().currentActivity() != null) {
            currentActivity = AppManager.getInstance().currentActivity();
        }
        if (currentActivity == null) {
            currentActivity = (Activity) context;
        }

        final Activity finalCurrentActivity = currentActivity;
        View contentView = LayoutInflater.from(finalCurrentActivity).inflate(R.layout.main_submit_dialog, null);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //设置背景透明
        UtilUI.setBackgroundAlpha(finalCurrentActivity, 0.2f);
        //设置动画
        popupWindow.setAnimationStyle(R.style.main_Dialog_Animation);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (view == null) {
            popupWindow.showAtLocation(finalCurrentActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
        //弹窗关闭
        popupWindow.setOnDismissListener(() -> UtilUI.setBackgroundAlpha(finalCurrentActivity, 1.0f));
        // The empty listener consumes taps on the background so they do nothing; without it a tap
        // there would fall through to whatever is under the content.
        RelativeLayout rly_dialog_content = contentView.findViewById(R.id.rly_dialog_content);
        //拦截空白区域点击
        rly_dialog_content.setOnClickListener(v -> {
        });
        TextView title_dialog = contentView.findViewById(R.id.tv_title_dialog);
        TextView desc_dialog = contentView.findViewById(R.id.tv_desc_dialog);

        TextView tv_right = contentView.findViewById(R.id.bt_right_dialog);
        TextView tv_left = contentView.findViewById(R.id.bt_left_dialog);

        // The description scrolls as in showDialog.
        desc_dialog.setMovementMethod(ScrollingMovementMethod.getInstance());
        //标题
        if (title.length() > 0) {
            title_dialog.setText(title);
        }
        //副
        if (desc.length() > 0) {
            desc_dialog.setText(desc);
        }
        //左
        if (leftStr.length() > 0) {
            tv_left.setText(leftStr);
        }
        //右
        if (rightStr.length() > 0) {
            tv_right.setText(rightStr);
        }
        // Both buttons check for a repeat tap, then dismiss, then call their callback.
        tv_right.setOnClickListener(view1 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            popupWindow.dismiss();
            rightListener.onRightClick();
        });
        tv_left.setOnClickListener(view12 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            popupWindow.dismiss();
            leftListener.onLeftClick();
        });
    }

    /**
     * 描    述：自定义弹窗(确定、取消)
     *
     * @param view            布局
     * @param title           标题
     * @param desc            副标题
     * @param leftStr         左边
     * @param rightStr        右边
     * @param leftListener    左边监听
     * @param rightListener   右边监听
     */
    public static void showTwoDialog(Context context, View view, String title, String desc, String leftStr, String rightStr,
                                     final OnLeftClickListener leftListener, final OnRightClickListener rightListener) {

        // No AppManager lookup here: the context inflates the layout and is cast to Activity for
        // the dim and the decor view, so it must be an Activity.
        View contentView = LayoutInflater.from(context).inflate(R.layout.main_two_dialog, null);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //设置背景透明
        UtilUI.setBackgroundAlpha((Activity) context, 0.2f);
        //设置动画
        popupWindow.setAnimationStyle(R.style.main_Dialog_Animation);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (view == null) {
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
        //弹窗关闭
        popupWindow.setOnDismissListener(() -> UtilUI.setBackgroundAlpha((Activity) context, 1.0f));
        // The background swallows taps, so the dialog closes only through its buttons.
        RelativeLayout rly_dialog_content = contentView.findViewById(R.id.rly_dialog_content);
        //拦截空白区域点击
        rly_dialog_content.setOnClickListener(view1 -> {
        });
        TextView title_dialog = contentView.findViewById(R.id.tv_title_dialog);
        // Unlike the other two-button variants, the description gets no scrolling movement method
        // here.
        TextView desc_dialog = contentView.findViewById(R.id.tv_desc_dialog);

        TextView tv_right = contentView.findViewById(R.id.bt_right_dialog);
        TextView tv_left = contentView.findViewById(R.id.bt_left_dialog);

        //标题
        if (title.length() > 0) {
            title_dialog.setText(title);
        }
        //副标题
        if (desc.length() > 0) {
            desc_dialog.setText(desc);
        }
        //左
        if (leftStr.length() > 0) {
            tv_left.setText(leftStr);
        }
        //右
        if (rightStr.length() > 0) {
            tv_right.setText(rightStr);
        }
        tv_right.setOnClickListener(view1 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            popupWindow.dismiss();
            rightListener.onRightClick();
        });
        tv_left.setOnClickListener(view12 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            popupWindow.dismiss();
            leftListener.onLeftClick();
        });
    }

    /**
     * Clears the view, then splits on "、" and appends each part with its separator restored,
     * except after the last part, so each part gets its own quote highlight. Example: A"x"、B"y"
     * becomes A"x"、 and B"y", highlighting x and then y. A trailing 、 is lost because split drops
     * trailing empty strings, so "a、" yields just "a".
     */
    public static void initTextDes(TextView textView, String desc) {
        textView.setText("");
        // Without a separator the whole text goes through setTextDes once.
        if (desc.contains("、")) {
            String[] splitstr = desc.split("、");
            for (int i = 0; i < splitstr.length; i++) {
                StringBuffer stringBuffer = new StringBuffer();
                String des = splitstr[i];
                stringBuffer.append(des);
                if (i != splitstr.length - 1) {
                    stringBuffer.append("、");
                }
                setTextDes(textView, stringBuffer.toString());
            }

        } else {
            setTextDes(textView, desc);
        }

    }

    /**
     * Appends desc to the view, and if it contains a double quote, enlarges the span after the
     * first quote up to the next quote by 1.1 times and colours it white; the quote characters
     * stay in the text.
     */
    public static void setTextDes(TextView textView, String desc) {
        if (desc.contains("\"")) {
            // Example: A"x"、 splits into A, x, 、, so firstIndex = 1+1 = 2 and lastIndex = 1+1+1 =
            // 3, and the span covers only x.
            String[] splitstr = desc.split("\"");
            int firstIndex = 0;
            int lastIndex = 0;
            // One piece means nothing follows the quotes, as with ab" giving just ab; the span
            // then runs from 0 to 2 and highlights ab.
            if (splitstr.length == 1) {
                lastIndex = splitstr[0].length() + 0;
            } else {
                // +1 skips the opening quote; lastIndex adds the quoted part's length, so the span
                // ends just before the closing quote.
                firstIndex = splitstr[0].length() + 1;
                lastIndex = splitstr[0].length() + splitstr[1].length() + 1;
            }

            SpannableString sp = new SpannableString(desc);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.1f);
            CharacterStyle cs = new ForegroundColorSpan(Color.parseColor("#ffffff"));//前景色
            sp.setSpan(sizeSpan, firstIndex, lastIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(cs, firstIndex, lastIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // append keeps what was already in the view, which is why initTextDes clears it before
            // the first part.
            textView.append(sp);
        } else {
            textView.append(desc);
        }
    }


    /**
     * 描    述：自定义弹窗(单按钮)
     *
     * @param view0           布局
     * @param title           标题
     * @param desc            副标题
     * @param leftStr         按钮文字
     * @param rightListener0  按钮监听
     */
    public static void showDialog(Context context, View view0, String title, String desc, String leftStr, OnRightClickListener rightListener0) {
        // Single-button variant using the main_know_dialog layout. The context is cast to Activity
        // as in showTwoDialog. Its only button uses the bt_right_dialog id, takes its label from
        // leftStr, and calls rightListener0.
        View contentView = LayoutInflater.from(context).inflate(R.layout.main_know_dialog, null);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //设置背景透明
        UtilUI.setBackgroundAlpha((Activity) context, 0.2f);
        //设置动画
        popupWindow.setAnimationStyle(R.style.main_Dialog_Animation);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (view0 == null) {
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            popupWindow.showAtLocation(view0, Gravity.CENTER, 0, 0);
        }
        //弹窗关闭
        popupWindow.setOnDismissListener(() -> UtilUI.setBackgroundAlpha((Activity) context, 1.0f));
        // The background swallows taps, so only the button closes this dialog.
        RelativeLayout rly_dialog_content = contentView.findViewById(R.id.rly_dialog_content);
        //拦截空白区域点击
        rly_dialog_content.setOnClickListener(v -> {
        });
        TextView title_dialog = contentView.findViewById(R.id.tv_title_dialog);
        TextView desc_dialog = contentView.findViewById(R.id.tv_desc_dialog);
        desc_dialog.setMovementMethod(ScrollingMovementMethod.getInstance());

        TextView tv_right = contentView.findViewById(R.id.bt_right_dialog);

        //标题
        if (title.length() > 0) {
            title_dialog.setText(title);
        }
        //副标题
        if (desc.length() > 0) {
            desc_dialog.setText(desc);
        }
        //按钮
        if (leftStr.length() > 0) {
            tv_right.setText(leftStr);
        }
        // The same repeat-tap check, dismiss and callback order as the two-button dialogs.
        tv_right.setOnClickListener(view12 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            popupWindow.dismiss();
            rightListener0.onRightClick();
        });
    }

    /**
     * 描    述：游戏规则弹窗
     *
     * @param title            标题
     * @param htmlStr          显示文字的HTML字符串
     * @param resultType       是否使用游戏弹窗动画
     */
    public static void showGameDialog(Context context, String title, String htmlStr, boolean resultType) {
        // Host resolution is the same as in showDialog: AppManager first, then the cast context.
        Activity currentActivity = null;
        if (AppManager.getInstance().currentActivity() != null) {
            currentActivity = AppManager.getInstance().currentActivity();
        }
        if (currentActivity == null) {
            currentActivity = (Activity) context;
        }
        final Activity finalCurrentActivity = currentActivity;
        View view = LayoutInflater.from(finalCurrentActivity).inflate(R.layout.dialog_game_rule_view, null);

        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //设置背景透明
        UtilUI.setBackgroundAlpha(finalCurrentActivity, 0.2f);
        // resultType only chooses the animation style: the game style when true, the standard
        // dialog style otherwise.
        if (resultType) {
            //设置动画
            popupWindow.setAnimationStyle(R.style.game_dialog);
        } else {
            //设置动画
            popupWindow.setAnimationStyle(R.style.main_Dialog_Animation);
        }

        // Unlike the confirm dialogs, this popup takes focus, so Back closes it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // It is shown before its content is filled; the views already exist in the inflated tree,
        // so the later setText and load calls still show up.
        popupWindow.showAtLocation(finalCurrentActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        RelativeLayout rly_content = view.findViewById(R.id.rly_content);
        WebView web_view = view.findViewById(R.id.web_view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        //加载富文本
        web_view.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null);
        //弹窗关闭
        popupWindow.setOnDismissListener(() -> UtilUI.setBackgroundAlpha(finalCurrentActivity, 1.0f));
        tv_title.setText(title);
        // A tap on the content root is the dialog's own way to close.
        rly_content.setOnClickListener(onClickListener -> {
            popupWindow.dismiss();
        });
    }

    /**
     * 描    述：排行榜规则弹窗
     *
     * @param title            标题
     * @param des              描述文字
     * @param resultType       是否使用游戏弹窗动画
     */
    public static void showRankDialog(Context context, String title, String des, boolean resultType) {
        // Same structure as showGameDialog, but with a plain TextView in place of the WebView.
        Activity currentActivity = null;
        if (AppManager.getInstance().currentActivity() != null) {
            currentActivity = AppManager.getInstance().currentActivity();
        }
        if (currentActivity == null) {
            currentActivity = (Activity) context;
        }
        final Activity finalCurrentActivity = currentActivity;
        View view = LayoutInflater.from(finalCurrentActivity).inflate(R.layout.dialog_rank_rule_view, null);

        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //设置背景透明
        UtilUI.setBackgroundAlpha(finalCurrentActivity, 0.2f);
        if (resultType) {
            //设置动画
            popupWindow.setAnimationStyle(R.style.game_dialog);
        } else {
            //设置动画
            popupWindow.setAnimationStyle(R.style.main_Dialog_Animation);
        }

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(finalCurrentActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        RelativeLayout rly_content = view.findViewById(R.id.rly_content);
        TextView tv_web = view.findViewById(R.id.tv_web);
        TextView tv_title = view.findViewById(R.id.tv_title);

        // Turns each literal two-character backslash-n in des into a real line break, so "a\nb" as
        // typed text shows a on one line and b on the next; des must be non-null.
        tv_web.setText(des.replace("\\n", "\n"));
        //弹窗关闭
        popupWindow.setOnDismissListener(() -> UtilUI.setBackgroundAlpha(finalCurrentActivity, 1.0f));
        tv_title.setText(title);
        rly_content.setOnClickListener(onClickListener -> {
            popupWindow.dismiss();
        });
    }


    /**
     * Each listener interface has one method, so callers can pass lambdas, as LoginUtils does.
     */
    public interface OnLeftClickListener {
        void onLeftClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }
}
