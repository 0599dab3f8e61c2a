/*
 * Hosts a scrolling video list (AlivcVideoListView) that a LittleVideoListAdapter fills, and lays
 * a thin loading bar over its bottom edge. The list is added first and the bar second, so the bar
 * draws on top. Callers push data in with refreshVideoList or addMoreData, which also cancel the
 * bar. Callers forward lifecycle calls: onResume and onPause switch the list's background state.
 * Refresh and load-more requests from the list go to whatever listener the caller has set. When
 * the list reports that playback has finished, an EvStimulateVideoEnd(true) event is posted.
 */
package com.jaldavan.main.ali.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.jaldavan.main.ali.utils.DensityUtils;
import com.jaldavan.main.ali.view.video.videolist.AlivcVideoListView;
import com.jaldavan.main.ali.view.video.videolist.IVideoSourceModel;
import com.jaldavan.main.bean.VideoListBean;
import com.jaldavan.main.event.EvStimulateVideoEnd;

import java.util.ArrayList;
import java.util.List;

public class AlivcVideoPlayView extends FrameLayout {

    /**
     * Public so that outer code can reach the list's refresh layout, adapter and layout manager
     * directly.
     */
    public AlivcVideoListView videoListView;
    public LittleVideoListAdapter littleVideoListAdapter;
    private LoadingView mLoadingView;
    private Context context;
    private static final String TAG = AlivcVideoPlayView.class.getSimpleName();

    public AlivcVideoPlayView(Context context) {
        this(context, null);
    }

    public AlivcVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Turns pull-to-refresh on or off; false disables the list's refresh layout.
     */
    public void isRefreshLayout(boolean isScroll) {
        videoListView.refreshView.setEnabled(isScroll);
    }

    public List<VideoListBean> getListBean() {
        return videoListView.adapter.getDataList();
    }

    /**
     * scrollToPosition jumps straight to the item. Posting the follow-up delays it until the
     * recycler has handled that jump, and then the manager is told the scroll state is 0, so its
     * settle handling runs for the new position.
     */
    public void moveToPosition(final int position) {
        videoListView.pagerLayoutManager.scrollToPosition(position);
        videoListView.recycler.post(new Runnable() {
            @Override
            public void run() {

                videoListView.pagerLayoutManager.onScrollStateChanged(0);
            }
        });
    }

    /**
     * Order matters: the list must exist before the loading bar is added, so that the bar sits
     * above it in z-order.
     */
    private void init() {
        initPlayListView();
        initLoadingView();
    }

    /**
     * Stored on the adapter, where it decides whether the collection row of normal videos is
     * shown.
     */
    public void setType(int type) {
        littleVideoListAdapter.setType(type);
    }

    private void initPlayListView() {
        videoListView = new AlivcVideoListView(context);
        littleVideoListAdapter = new LittleVideoListAdapter(context);
        littleVideoListAdapter.setItemBtnClick(new LittleVideoListAdapter.OnItemBtnClick() {
            @Override
            public void onLikeClick(int position, TextView tvLike) {
            }


            @Override
            public void onStimulateClick(int position) {

            }

            @Override
            public void onH5LoadClick(int position) {
            }

            @Override
            public void onDownLoadApkClick(int position) {
            }

            @Override
            public void onWxShareClick(int position, TextView tvShare) {

            }


            @Override
            public void onCommentClick(int position, TextView tvComment) {
            }

            @Override
            public void onWxFriendClick(int position, TextView tvWxFriend) {

            }

            @Override
            public void onHeaderClick(int position, ImageView tvIcon) {
            }

        });
        videoListView.setAdapter(littleVideoListAdapter);
        videoListView.setVisibility(View.VISIBLE);
        videoListView.setPlayerCount(5);
        // Bridges the list's refresh and load-more requests to the outer listener. The listener is
        // null-checked on each call because it may be set later or never, and requests are dropped
        // while it is null.
        videoListView.setOnRefreshDataListener(new AlivcVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                if (onRefreshDataListener != null)
                    onRefreshDataListener.onRefresh();
            }

            @Override
            public void onLoadMore() {
                if (onRefreshDataListener != null)
                    onRefreshDataListener.onLoadMore();
            }
        });
        videoListView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
            }

            @Override
            public void onLoadingEnd() {

            }
        });
        // Playback completion is broadcast as an event rather than through a callback on this
        // view.
        videoListView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                //播放结束

                new EvStimulateVideoEnd(true).post();

            }
        });
        addSubView(videoListView);
    }

    /**
     * The bar is 5 raw pixels tall (not dp), full width and bottom-aligned, lifted by 4 dp
     * converted through DensityUtils.
     */
    private void initLoadingView() {
        mLoadingView = new LoadingView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 5);
        params.setMargins(0, 0, 0, DensityUtils.dip2px(context, 4));
        params.gravity = Gravity.BOTTOM;

        addView(mLoadingView, params);
    }

    private void addSubView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The copy is needed because a List<VideoListBean> cannot be passed as a
     * List<IVideoSourceModel> under Java generics, while addAll accepts any subtype collection. A
     * null argument throws at addAll.
     */
    public void refreshVideoList(List<VideoListBean> videoInfoList) {
        List<IVideoSourceModel> mAliVideoInfoList = new ArrayList<>();
        mAliVideoInfoList.addAll(videoInfoList);
        videoListView.refreshData(mAliVideoInfoList);
        mLoadingView.cancle();
    }


    public void setIsLooper(boolean looper) {
        videoListView.setIsLooper(looper);
    }

    /**
     * Same copy as refreshVideoList, but appends to the current items instead of replacing them.
     */
    public void addMoreData(List<VideoListBean> videoInfoList) {
        List<IVideoSourceModel> mAliVideoInfoList = new ArrayList<>();
        mAliVideoInfoList.addAll(videoInfoList);
        videoListView.addMoreData(mAliVideoInfoList);
        mLoadingView.cancle();
    }


    /**
     * 更新列表的加载数据状态
     */
    public void changeLoadingDataState(boolean isLoadingData) {
        videoListView.changeLoadingDataState(isLoadingData);
    }

    /**
     * Set through setOnRefreshDataListener and read by the bridge listener built in
     * initPlayListView; null means requests are ignored.
     */
    private AlivcVideoListView.OnRefreshDataListener onRefreshDataListener;


    public void setOnRefreshDataListener(AlivcVideoListView.OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public void onStart() {
    }

    public void onResume() {
        videoListView.setOnBackground(false);
    }

    /**
     * Stopping only hides the loading bar; the list's background state is handled in onPause.
     */
    public void onStop() {
        mLoadingView.cancle();
    }

    public void onPause() {
        videoListView.setOnBackground(true);
    }


    /**
     * After construction no method here reads context, so clearing it has no effect on the rest of
     * this class.
     */
    public void onDestroy() {
        context = null;
    }

    /**
     * Hides the bar before letting the list show its own failure state.
     */
    public void loadFailure() {
        mLoadingView.cancle();
        videoListView.loadFailure();
    }

    public void zkEgg() {
        if (videoListView != null) {
            videoListView.zkEgg();
        }
    }

    public void setEggShow(boolean isShow) {
        if (videoListView != null) {
            videoListView.setEggShow(isShow);
        }
    }
}
