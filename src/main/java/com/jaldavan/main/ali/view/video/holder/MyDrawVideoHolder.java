/*
 * Row holder for the draw-style video layout, which has a cover, a player frame, a load button and
 * an info view. Two Lottie animations are set up once in the constructor and handed out through
 * the getters, so their playback is left to whoever holds this holder. Binding fills the info view
 * and registers this holder as the button's listener. Its click handler does nothing, and the two
 * masking getters return null.
 */
package com.jaldavan.main.ali.view.video.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavan.main.R;
import com.jaldavan.main.ali.view.video.LittleVideoListAdapter;
import com.jaldavan.main.ali.view.video.VideoInfoView;
import com.jaldavan.main.bean.VideoListBean;

import java.util.ArrayList;
import java.util.List;

public class MyDrawVideoHolder extends MyBaseHolder implements View.OnClickListener {

    private ImageView thumb;
    public FrameLayout playerView;
    private ViewGroup rootView;
    private TextView loadH5;
    private VideoInfoView video_adh5_content_view;
    private LottieAnimationView lottieAnimationViewWZK;
    private LottieAnimationView lottieAnimationViewZK;

    public MyDrawVideoHolder(View view) {
        super(view);

        // All views are looked up once here and kept for the holder's lifetime, so every bind
        // reuses the same view instances.
        thumb = view.findViewById(R.id.video_adh5_img_thumb);
        playerView = view.findViewById(R.id.video_adh5_player_view);
        rootView = view.findViewById(R.id.video_adh5_root_view);
        loadH5 = view.findViewById(R.id.video_adh5_load_button);
        video_adh5_content_view = view.findViewById(R.id.video_adh5_content_view);
        lottieAnimationViewWZK = view.findViewById(R.id.video_adh5_player_lottieanimationview_wzk);
        lottieAnimationViewZK = view.findViewById(R.id.video_adh5_player_lottieanimationview_zk);

        // Each animation takes its images from its own assets folder and its frames from that
        // folder's data.json. It plays once per start because looping is off.
        lottieAnimationViewWZK.setImageAssetsFolder("wzk/");
        lottieAnimationViewWZK.setAnimation("wzk/data.json");
        lottieAnimationViewWZK.loop(false);

        lottieAnimationViewZK.setImageAssetsFolder("zk/");
        lottieAnimationViewZK.setAnimation("zk/data.json");
        lottieAnimationViewZK.loop(false);
    }


    /**
     * The callback argument is not stored here, so clicks on this row are not passed to the
     * adapter.
     */
    @Override
    public void bindView(int position, List<VideoListBean> videoListBeans, LittleVideoListAdapter.OnItemBtnClick itemBtnClick) {
        loadH5.setOnClickListener(this);
        video_adh5_content_view.setVideoInfo(videoListBeans.get(position));
        List<View> clickOverlays = new ArrayList<>();

        clickOverlays.add(loadH5);
    }

    @Override
    public ImageView getCoverView() {
        return thumb;
    }

    @Override
    public ViewGroup getContainerView() {
        return playerView;
    }

    @Override
    public LottieAnimationView getLottieWzkAnimationView() {
        return lottieAnimationViewWZK;
    }

    @Override
    public LottieAnimationView getLottieZkAnimationView() {
        return lottieAnimationViewZK;
    }

    /**
     * Both masking getters return null for this row type, so callers must handle a null view.
     */
    @Override
    public TextView getWeChatMasking() {
        return null;
    }

    @Override
    public TextView getWeFriengMasking() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Clicks on the load button currently trigger no action
    }
}
