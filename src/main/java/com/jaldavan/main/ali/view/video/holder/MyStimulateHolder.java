/*
 * Row holder for the stimulate layout: a thumbnail inside a frame, with no video info. bindView
 * stores the position and callback and makes the thumbnail clickable. A thumbnail tap then reports
 * that position through onStimulateClick. The frame serves as the player container, and every
 * overlay getter returns null.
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
import com.jaldavan.main.bean.VideoListBean;

import java.util.List;

 public class MyStimulateHolder extends MyBaseHolder implements View.OnClickListener{
    private ImageView thumb;
    private FrameLayout palyView;
    private LittleVideoListAdapter.OnItemBtnClick mItemBtnClick;
    private int poisition;
    private ViewGroup rootView;

    public MyStimulateHolder(View view) {
        super(view);
        rootView = view.findViewById(R.id.video_stimulate_csj_rootView);
        thumb = view.findViewById(R.id.video_stimulate_csj_img_thumb);
        palyView=view.findViewById(R.id.video_stimulate_csj_img_thumb_layout);
   }
    /**
     * Only the thumbnail's id is handled, and it uses the position stored by the last bindView.
     * The callback is called without a null check, so bindView must run with a non-null callback
     * before a tap can arrive.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.video_stimulate_csj_img_thumb) {
            mItemBtnClick.onStimulateClick(poisition);
        }
    }

    /**
     * The item list is not read, so this row's views do not depend on the item's data.
     */
    @Override
    public void bindView(int position, List<VideoListBean> videoListData, LittleVideoListAdapter.OnItemBtnClick OnItemBtnClick) {
        this.poisition = position;
        this.mItemBtnClick = OnItemBtnClick;
        thumb.setOnClickListener(this);
    }

    @Override
    public ImageView getCoverView() {
        return thumb;
    }

    /**
     * The frame around the thumbnail is handed out as the player container.
     */
    @Override
    public ViewGroup getContainerView() {
        return palyView;
    }

    /**
     * This row type has no Lottie or masking views, so the remaining getters all return null.
     */
    @Override
    public LottieAnimationView getLottieWzkAnimationView() {
        return null;
    }

    @Override
    public LottieAnimationView getLottieZkAnimationView() {
        return null;
    }

    @Override
    public TextView getWeChatMasking() {
        return null;
    }

    @Override
    public TextView getWeFriengMasking() {
        return null;
    }

}
