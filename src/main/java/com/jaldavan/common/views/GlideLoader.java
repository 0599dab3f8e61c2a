/*
 * Adapts the image picker's loader interface to Glide. Each load is tied to the ImageView through
 * Glide.with(imageView), and clearing memory goes through the application-wide Glide instance.
 */
package com.jaldavan.common.views;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaldavan.base.base.BaseApplication;
import com.lcw.library.imagepicker.utils.ImageLoader;

/** The image picker's loader: thumbnails cropped to their cell, previews whole; both through Glide. */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // centerCropTransform scales the image to fill the cell and crops the overflow, so grid
        // thumbnails stay the same size.
        Glide.with(imageView).load(imagePath).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide.get returns the single app-wide instance, so this clears the shared memory cache
        // for every screen.
        Glide.get(BaseApplication.getInstance()).clearMemory();
    }
}
