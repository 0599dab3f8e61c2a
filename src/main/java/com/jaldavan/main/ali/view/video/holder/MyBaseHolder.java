/*
 * Abstract base for the video list's row holders. Each subclass finds its views once in its
 * constructor and exposes them through these getters: the cover image, the player container and
 * optional overlay views. Its bindView attaches one item's data and the click callback.
 */
package com.jaldavan.main.ali.view.video.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavan.main.ali.view.video.LittleVideoListAdapter;
import com.jaldavan.main.ali.view.video.videolist.BaseVideoListAdapter;
import com.jaldavan.main.bean.VideoListBean;

import java.util.List;

public abstract class MyBaseHolder extends BaseVideoListAdapter.BaseHolder {


    public MyBaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * Some implementations return null from the overlay getters, so callers must check the result
     * before using it.
     */
    public abstract  ImageView getCoverView();

    public abstract ViewGroup getContainerView();

    public abstract TextView getWeChatMasking();

    public abstract TextView getWeFriengMasking();

    public abstract LottieAnimationView getLottieWzkAnimationView();


    /**
     * Implementations read videoListData at position, so position must be a valid index into that
     * list.
     */
    public abstract void bindView(int position, List<VideoListBean> videoListData, LittleVideoListAdapter.OnItemBtnClick itemBtnClick);
}
