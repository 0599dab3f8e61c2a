// Stand-in for the ImagePicker library's image loader interface, which the app implements. The
// stand-in picker shows no grid of its own, so it loads no images through it.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
