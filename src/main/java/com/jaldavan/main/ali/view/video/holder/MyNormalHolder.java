/*
 * Row holder for the normal video layout, which has a header avatar, like, comment and share
 * controls, collection, bottom progress views and an info view. bindView stores the row position
 * and the adapter callback. Then onClick maps each clicked view's id to one callback method and
 * passes that position and the clicked view. This only works after bindView, because before that
 * the callback is null and clicks are ignored. The share text view is returned by both masking
 * getters, and the Lottie getters return null.
 */
package com.jaldavan.main.ali.view.video.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavan.main.R;
import com.jaldavan.main.ali.view.video.LittleVideoListAdapter;
import com.jaldavan.main.ali.view.video.VideoInfoView;
import com.jaldavan.main.bean.VideoListBean;

import java.util.List;

public  class MyNormalHolder extends MyBaseHolder implements View.OnClickListener {
    private ImageView thumb;
    public FrameLayout playerView;
    private ViewGroup rootView;

    public ImageView ivHeader;
    public TextView tvLike;
    public LottieAnimationView ivLike;
    public LottieAnimationView ivFollow;
    public TextView tvComment;
    public TextView tvShare;
    public RelativeLayout rlCollection;
    public TextView tvCollection;
    public LinearLayout llBottomVideo;
    public LinearLayout llLeftContent;
    public LinearLayout llBottomProgress;
    public TextView tvProgress;
    public TextView tvLength;
    private VideoInfoView videoInfoView;
    /**
     * Set on each bind so that click reports name the row this holder currently shows, not the row
     * it showed when first created.
     */
    private int position;
    private LittleVideoListAdapter.OnItemBtnClick mItemBtnClick;

    public MyNormalHolder(View view) {
        super(view);
        thumb = view.findViewById(R.id.video_normal_img_thumb);
        playerView = view.findViewById(R.id.video_normal_player_view);
        rootView = view.findViewById(R.id.video_normal_root_view);
        videoInfoView = view.findViewById(R.id.video_normal_content_view);
        ivHeader = view.findViewById(R.id.iv_mine_header);
        tvLike = view.findViewById(R.id.tv_video_like);
        ivLike = view.findViewById(R.id.iv_video_like);
        ivFollow = view.findViewById(R.id.iv_video_follow);
        tvComment = view.findViewById(R.id.tv_video_comment);
        tvShare = view.findViewById(R.id.tv_video_share);
        rlCollection = view.findViewById(R.id.rl_video_collection);
        tvCollection = view.findViewById(R.id.tv_collection_title);
        llBottomVideo = view.findViewById(R.id.ll_video_bottom);
        llLeftContent = view.findViewById(R.id.ll_left_content);
        llBottomProgress = view.findViewById(R.id.ll_video_bottom_progress);
        tvProgress = view.findViewById(R.id.tv_video_progress);
        tvLength = view.findViewById(R.id.tv_video_length);
    }

    /**
     * Listeners are attached again on every bind, which replaces the earlier ones, so one listener
     * per view stays registered. Only the header, like, comment and share views are wired.
     */
    @Override
    public void bindView(int position, List<VideoListBean> videoListBeans, LittleVideoListAdapter.OnItemBtnClick itemBtnClick) {
        this.position = position;
        this.mItemBtnClick = itemBtnClick;
        ivHeader.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        videoInfoView.setVideoInfo(videoListBeans.get(position));
    }

    @Override
    public ImageView getCoverView() {
        return thumb;
    }

    @Override
    public ViewGroup getContainerView() {
        return playerView;
    }

    /**
     * This layout's Lottie views are not returned through these getters, so both give null.
     */
    @Override
    public LottieAnimationView getLottieWzkAnimationView() {
        return null;
    }

    @Override
    public LottieAnimationView getLottieZkAnimationView() {
        return null;
    }

    /**
     * Both masking getters return the same share text view.
     */
    @Override
    public TextView getWeChatMasking() {
        return tvShare;
    }

    @Override
    public TextView getWeFriengMasking() {
        return tvShare;
    }

    /**
     * Dispatch goes by view id. For example, after bindView with position 3, a tap on
     * tv_video_like calls onLikeClick(3, tvLike). A null callback makes every tap a no-op, and ids
     * that match no branch are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_mine_header) {
            if (mItemBtnClick != null) {
                mItemBtnClick.onHeaderClick(position, ivHeader);
            }
        } else if (id == R.id.tv_video_like) {
            if (mItemBtnClick != null) {
                mItemBtnClick.onLikeClick(position, tvLike);
            }
        } else if (id == R.id.tv_video_comment) {
            if (mItemBtnClick != null) {
                mItemBtnClick.onCommentClick(position, tvComment);
            }
        } else if (id == R.id.tv_video_share) {
            if (mItemBtnClick != null) {
                mItemBtnClick.onWxShareClick(position, tvShare);
            }
        }
    }
}
