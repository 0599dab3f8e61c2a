package com.jaldavan.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Image loading into views through Glide. */
public class CommonBindingAdapters {

    /** Loads {@code url} cropped to fill the view. */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /** Loads {@code url} as is; the view's scale type places it. */
    public static void loadImages(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** Loads {@code url} cropped to a circle (avatars). */
    public static void loadCircleImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
