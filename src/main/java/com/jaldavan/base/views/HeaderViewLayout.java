package com.jaldavan.base.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.jaldavan.base.activity.Itemlistener;
import com.jaldavan.base.R;

/**
 * Title bar of the screens: a back entry on the left that finishes the activity, the title in the
 * middle, an optional right entry, and a bottom line. Children come from {@code base_header_view}.
 */
public class HeaderViewLayout extends RelativeLayout {
    /** The back entry; screens that close in their own way put their listener on it. */
    public TextView tvBack;
    private TextView tvTitle;
    private TextView tvRight;
    private View line;

    public HeaderViewLayout(Context context) {
        this(context, null);
    }

    public HeaderViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_header_view, this, true);
        tvBack = findViewById(R.id.tv_head_back);
        tvTitle = findViewById(R.id.tv_head_title);
        tvRight = findViewById(R.id.tv_head_right);
        line = findViewById(R.id.view_head_line);
    }

    /** Title with a back entry that finishes {@code activity}. */
    public void initHeadData(final Activity activity, String title) {
        tvTitle.setText(title);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(v -> {
            if (activity != null) {
                activity.finish();
            }
        });
    }

    /** Title, back entry, and a right entry with {@code rightText} calling {@code listener}. */
    public void initHeadData(Activity activity, String title, String rightText, Itemlistener listener) {
        initHeadData(activity, title);
        showRight(rightText, listener);
    }

    /** As above, with {@code leftText} in place of the back word. */
    public void initHeadData(Activity activity, String leftText, String title, String rightText, Itemlistener listener) {
        initHeadData(activity, title, rightText, listener);
        tvBack.setText(leftText);
    }

    /** Title only, no back entry. */
    public void singleTitle(String title) {
        tvTitle.setText(title);
        tvBack.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void showLine(boolean show) {
        line.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Colour of the title and of the back word. */
    public void setTvTileColor(@ColorRes int color) {
        int c = ContextCompat.getColor(getContext(), color);
        tvTitle.setTextColor(c);
        tvBack.setTextColor(c);
    }

    /** Image shown at the left of the back entry. */
    public void setLeftImg(@DrawableRes int res) {
        tvBack.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    public void setHeadColor(@ColorRes int color) {
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    /** Colour and size (sp) of the right entry's text. */
    public void setRight(@ColorRes int color, int textSp) {
        tvRight.setTextColor(ContextCompat.getColor(getContext(), color));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
    }

    public void setRight(String text, @ColorRes int color, int textSp, Itemlistener listener) {
        setRight(color, textSp);
        showRight(text, listener);
    }

    /** Right entry with {@code text} and, after it, an {@code icon} ({@code 0} = none) of {@code iconDp} dp square. */
    public void initRight(String text, @DrawableRes int icon, Itemlistener listener, int iconDp) {
        Drawable drawable = icon == 0 ? null : ContextCompat.getDrawable(getContext(), icon);
        if (drawable != null) {
            int size = (int) (iconDp * getResources().getDisplayMetrics().density + 0.5f);
            drawable.setBounds(0, 0, size, size);
        }
        tvRight.setCompoundDrawables(null, null, drawable, null);
        showRight(text, listener);
    }

    /** Right entry with {@code text} and an {@code icon} ({@code 0} = none), before the text when {@code iconFirst}. */
    public void initRight(String text, @DrawableRes int icon, Itemlistener listener, boolean iconFirst) {
        tvRight.setCompoundDrawablesWithIntrinsicBounds(iconFirst ? icon : 0, 0, iconFirst ? 0 : icon, 0);
        showRight(text, listener);
    }

    private void showRight(String text, final Itemlistener listener) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.rightClick();
            }
        });
    }
}
