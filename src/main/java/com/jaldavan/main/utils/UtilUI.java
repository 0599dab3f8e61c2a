package com.jaldavan.main.utils;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavan.base.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formats, keyboard, clipboard and small animations used across the screens.
 */
public class UtilUI {

    /**
     * Counts: below 10000 as they are, above as tens of thousands with one decimal, e.g. 12345 →
     * "1.2w".
     */
    public static String formatFloatNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return decimal(new BigDecimal(num).divide(new BigDecimal(10000)), 1) + "w";
    }

    /**
     * Money: at most two decimals, trailing zeros dropped, e.g. "3.10" → "3.1". Text that is no
     * number stays as it is.
     */
    public static String numberFormatFloat(String num) {
        try {
            return decimal(new BigDecimal(num.trim()), 2);
        } catch (RuntimeException e) {
            return num;
        }
    }

    /**
     * Gold: whole numbers, tens of thousands as "w" with one decimal.
     */
    public static String formatGold(String num) {
        try {
            BigDecimal value = new BigDecimal(num.trim());
            if (value.abs().compareTo(new BigDecimal(10000)) < 0) {
                return decimal(value, 0);
            }
            return decimal(value.divide(new BigDecimal(10000)), 1) + "w";
        } catch (RuntimeException e) {
            return num;
        }
    }

    public static String formatFloatGold(int num) {
        return formatGold(String.valueOf(num));
    }

    /**
     * A price with exactly two decimals.
     */
    public static String formtAtm(String num) {
        try {
            return new BigDecimal(num.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return num;
        }
    }

    private static String decimal(BigDecimal value, int scale) {
        BigDecimal v = value.setScale(scale, RoundingMode.DOWN).stripTrailingZeros();
        return v.compareTo(BigDecimal.ZERO) == 0 ? "0" : v.toPlainString();
    }

    public static void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * A button that keeps pulsing; the caller starts it.
     */
    public static AnimatorSet initGoAnimation(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 1f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(1000);
        return set;
    }

    /**
     * Dims the screen behind a pop-up: 1 is no dimming.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Copies text to the clipboard and says so.
     */
    public static void copyWord(String text, String toast) {
        Context context = BaseApplication.getInstance();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        DToastX.showX(context, toast);
    }

    public static void dissScale(Context context, View view) {
        view.animate().scaleX(0f).scaleY(0f).setDuration(300).start();
    }

    public static void showScale(Context context, View view) {
        view.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    /**
     * Grows the view's width from `from` to `to` pixels over duration ms.
     */
    public static void show(final View view, int from, int to, int duration, AnimatorListenerAdapter listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = (int) animation.getAnimatedValue();
            view.setLayoutParams(lp);
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration).start();
    }

    /**
     * A view that floats up and down for ever, one way in duration ms.
     */
    public static void floatAnim(View view, int duration) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", 0f, -10f, 0f);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setDuration(duration).start();
    }

    /**
     * Shows text with the characters from start to end (end excluded) in color, e.g. "#5AD5FC".
     */
    public static void initTextColor(TextView textView, String text, int start, int end, String color) {
        SpannableString span = new SpannableString(text);
        int s = Math.max(0, Math.min(start, text.length()));
        int e = Math.max(s, Math.min(end, text.length()));
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The external storage folder, or null when there is none.
     */
    public static String getSDPath() {
        if (!isExternalStorageAvailable()) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isNightMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Writes a smaller JPEG copy of the picture beside the app's cache and returns its path; the
     * original path when the picture can't be read.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > 1280 || options.outHeight / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(BaseApplication.getInstance().getCacheDir(), "compress_" + new File(path).getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (Exception e) {
            return path;
        }
        return out.getAbsolutePath();
    }
}
