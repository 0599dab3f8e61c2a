/*
 * Builds its four children in code: a spinner, an image, a text and a button, stacked vertically
 * and centred. Each state then switches which of them are visible. showLoading shows only the
 * spinner and the text. Every empty or error variant goes through showPage, which sets the image,
 * text and button and also removes click listeners left by an earlier call, so the same view can
 * move between states in any order. Sizes are written in dp and turned into px by dp().
 */
package com.jaldavan.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaldavan.common.R;

/**
 * The state page of a list or screen: loading (spinner and text), empty or error (image, text and an
 * optional button). Used in layouts and made in code as a list's empty view.
 */
public class LoadingEmptyView extends LinearLayout {
    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView textView;
    private final Button button;

    /** Click on the page's button. */
    public interface CornerBtnClick {
        void onClick();
    }

    public LoadingEmptyView(Context context) {
        this(context, null);
    }

    public LoadingEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Fills its parent when it is added without params of its own, as when code makes it a
        // list's empty view.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int pad = dp(20);
        setPadding(pad, pad, pad, pad);

        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(dp(36), dp(36)));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(dp(120), dp(120)));

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.base_666666));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        addView(textView, textParams);

        button = new Button(context);
        button.setTextColor(0xFFFFFFFF);
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.common_empty_btn));
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(36));
        buttonParams.topMargin = dp(16);
        addView(button, buttonParams);

        // Until a show method runs, only the text is visible, and it starts empty.
        progressBar.setVisibility(GONE);
        imageView.setVisibility(GONE);
        button.setVisibility(GONE);
    }

    public void showLoading(String text) {
        // The page itself is made visible too, since a caller may have hidden the whole view;
        // showPage does the same.
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        button.setVisibility(GONE);
        textView.setText(text);
    }

    public void showEmptyPage(String text) {
        // Uses the default empty image and shows no button.
        showEmptyPage(text, null, R.drawable.empty_studyrecord_icon, null);
    }

    public void showEmptyPage(String text, int bgRes) {
        showEmptyPage(text, null, bgRes, null);
    }

    /** Empty page whose text is also the button: a tap anywhere on it calls {@code click}. */
    public void showEmptyPage(CharSequence text, int bgRes, final CornerBtnClick click) {
        // showPage clears the text's listener, so the listener has to be set after it; with this
        // order the text takes the taps.
        showPage(text, null, bgRes, null);
        textView.setOnClickListener(click == null ? null : v -> click.onClick());
    }

    /** Empty or error page; {@code btnText} null or empty shows no button. */
    public void showEmptyPage(String text, String btnText, int bgRes, CornerBtnClick click) {
        showPage(text, btnText, bgRes, click);
    }

    public void showNetErrorPage(String btnText, CornerBtnClick click) {
        // The message comes from resources and the image is the network error drawable; only the
        // button is up to the caller.
        showPage(getContext().getString(R.string.common_net_error), btnText, R.drawable.new_error_netcrashicon, click);
    }

    /** Moves the image up (negative) or down by {@code top} px. */
    public void setmEmptyImgTop(int top) {
        ((LayoutParams) imageView.getLayoutParams()).topMargin = top;
        // The new margin only takes effect after a layout pass.
        imageView.requestLayout();
    }

    private void showPage(CharSequence text, String btnText, int bgRes, final CornerBtnClick click) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        // A bgRes of 0 means no image, so the image is hidden rather than left showing the
        // previous state's picture.
        if (bgRes != 0) {
            imageView.setImageResource(bgRes);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
        textView.setText(text);
        // setOnClickListener makes a view clickable even when given null, so clickable is turned
        // off only after it; this undoes the text listener set by the three-argument
        // showEmptyPage.
        textView.setOnClickListener(null);
        textView.setClickable(false);
        // Example: btnText "" hides the button and drops its listener; btnText "Retry" with a null
        // click shows a button whose taps do nothing.
        if (btnText == null || btnText.length() == 0) {
            button.setVisibility(GONE);
            button.setOnClickListener(null);
        } else {
            button.setText(btnText);
            button.setVisibility(VISIBLE);
            button.setOnClickListener(click == null ? null : v -> click.onClick());
        }
    }

    private int dp(float dp) {
        // Rounds to the nearest px: 12dp at density 2.625 is 31.5, plus 0.5 is 32.0, cut to 32.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
