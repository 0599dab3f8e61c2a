/*
 * Fetches a picture by address with Glide as a bitmap, stores it in the system media store, then
 * shows a short toast with the outcome.
 */
package com.jaldavan.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Picture helpers.
 */
public class ImageUtil {

    /**
     * Loads the picture at url and adds it to the phone's gallery, then says whether that worked.
     */
    public static void saveToSystemGallery(Context context, String url) {
        // The application context is used for Glide and the toasts, so the request is tied to the
        // app rather than to the calling screen's lifecycle.
        final Context app = context.getApplicationContext();
        Glide.with(app).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // insertImage returns the new item's content URI, or null when the insert fails;
                // the title differs per millisecond and the description is empty.
                String uri = MediaStore.Images.Media.insertImage(app.getContentResolver(), resource,
                        "IMG_" + System.currentTimeMillis(), "");
                DToastX.showX(app, uri != null ? "保存成功" : "保存失败");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download shows the same failure text as a failed insert.
                DToastX.showX(app, "保存失败");
            }
        });
    }
}
