/*
 * Shows a vertical pager of videos that share one list player. Every item's url is added to the
 * player under its uid, and moveTo switches videos. When PagerLayoutManager reports the first
 * layout or a settled page, startPlay moves the single player view into that page's container and
 * times how long it stays on screen. isLoadingData lets only one refresh or load-more request run
 * at a time, until refreshData, addMoreData, loadFailure or changeLoadingDataState clears it.
 * Prepared, loading, looping and error callbacks go to listeners or posted events.
 */
package com.jaldavan.main.ali.view.video.videolist;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.VideoListBean;
import com.jaldavan.main.event.EvIsCircleStop;
import com.jaldavan.main.event.EvIsVideoPrepare;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The paged short-video list: one page per video, a single list player whose picture is moved into
 * the page on screen, pull-down refresh, and a load-more request when few pages are left.
 */
public class AlivcVideoListView extends FrameLayout {
    /** Ask for more when this few pages are left below the one on screen. */
    private static final int LOAD_MORE_LEFT = 3;

    /**
     * Exposed so hosts can reach the refresh layout, pager and adapter directly; they are set in
     * the constructor and never replaced except the adapter via setAdapter.
     */
    public SmartRefreshLayout refreshView;
    public RecyclerView recycler;
    public PagerLayoutManager pagerLayoutManager;
    public BaseVideoListAdapter adapter;

    /**
     * Mirrors the adapter's data in the same order, so a pager position indexes both this list and
     * the adapter.
     */
    private final List<IVideoSourceModel> list = new ArrayList<>();
    private AliListPlayer mListPlayer;
    private Surface mSurface;
    /**
     * The one view holding the TextureView; it is moved between page containers and so has at most
     * one parent at a time.
     */
    private View mPlayerViewContainer;
    /**
     * Index of the page now playing, or -1 when none; refreshData resets it so an index into the
     * old list is never used.
     */
    private int mCurrentPosition = -1;
    private boolean isPause;
    private boolean isOnBackground;
    private boolean isLoadingData;
    /**
     * Consumed by the next onInitComplete: when set, that call clears it and skips starting page
     * 0.
     */
    private boolean isNoStart;
    private OnRefreshDataListener onRefreshDataListener;
    private IPlayer.OnLoadingStatusListener mLoadingListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private OnVideoSelectedListener onVideoSelectedListener;

    public AlivcVideoListView(Context context) {
        super(context);
        initPlayer();
        initListView();
    }

    private void initListView() {
        refreshView = new SmartRefreshLayout(getContext());
        // Load-more is driven by onPageSelected instead of the refresh layout's footer.
        refreshView.setEnableLoadMore(false);
        recycler = new RecyclerView(getContext());
        pagerLayoutManager = new PagerLayoutManager(getContext());
        pagerLayoutManager.setItemPrefetchEnabled(true);
        recycler.setLayoutManager(pagerLayoutManager);
        refreshView.setRefreshContent(recycler);
        // Without a data listener the spinner is finished at once so it does not stay up.
        refreshView.setOnRefreshListener(layout -> {
            if (onRefreshDataListener != null) {
                isLoadingData = true;
                onRefreshDataListener.onRefresh();
            } else {
                layout.finishRefresh();
            }
        });
        addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pagerLayoutManager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                if (isNoStart) {
                    isNoStart = false;
                    return;
                }
                // Posted so page 0 starts after the current layout pass ends and its view holder
                // can be found.
                post(() -> startPlay(0));
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page that was playing stops its look timer; releasing a neighbour that
                // was merely prefetched changes nothing.
                if (position == mCurrentPosition) {
                    endLook(position);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The manager reports the settled page on every idle scroll state, so settling
                // back on the same page does not restart it.
                if (position != mCurrentPosition) {
                    startPlay(position);
                }
                // Counts pages below this one: with 10 items at position 7 there are 2 left, which
                // is under 3, so more are asked for; at position 6 there are 3 and nothing is
                // asked.
                if (list.size() - 1 - position < LOAD_MORE_LEFT && !isLoadingData && onRefreshDataListener != null) {
                    isLoadingData = true;
                    onRefreshDataListener.onLoadMore();
                }
            }
        });
    }

    private void initPlayer() {
        mPlayerViewContainer = View.inflate(getContext(), R.layout.layout_player_view, null);
        TextureView textureView = mPlayerViewContainer.findViewById(R.id.video_textureview);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int w, int h) {
                // The new Surface is handed to the player before the old one is released, so the
                // player never holds a released surface.
                Surface previous = mSurface;
                mSurface = new Surface(surface);
                mListPlayer.setSurface(mSurface);
                if (previous != null) {
                    previous.release();
                }
                // Redraws the current frame onto the new surface, so a paused video still shows a
                // picture.
                mListPlayer.redraw();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int w, int h) {
                mListPlayer.redraw();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        mListPlayer = AliPlayerFactory.createAliListPlayer(getContext());
        PlayerConfig config = mListPlayer.getConfig();
        config.mClearFrameWhenStop = true;
        mListPlayer.setConfig(config);
        mListPlayer.enableHardwareDecoder(true);
        // With autoplay off, preparing never starts playback by itself; onPrepared decides whether
        // to start.
        mListPlayer.setAutoPlay(false);
        // Looping makes the player raise LoopingStart at each restart, which the info listener
        // turns into an event.
        mListPlayer.setLoop(true);
        mListPlayer.setDefinition(VideoQuality.PLAY.getValue());
        mListPlayer.setOnPreparedListener(() -> {
            // Only the first track is looked at. Width over height at most 0.75 fills and crops:
            // 720x1280 gives 0.5625 and fills, 1280x720 gives 1.78 and fits inside the page.
            for (TrackInfo trackInfo : mListPlayer.getMediaInfo().getTrackInfos()) {
                boolean portrait = (float) trackInfo.getVideoWidth() / trackInfo.getVideoHeight() <= 0.75f;
                mListPlayer.setScaleMode(portrait ? IPlayer.ScaleMode.SCALE_ASPECT_FILL : IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                break;
            }
            // A video that becomes ready while paused or in the background stays stopped until
            // setOnBackground(false) starts it.
            if (!isPause && !isOnBackground) {
                mListPlayer.start();
            }
            new EvIsVideoPrepare(true).post();
        });
        mListPlayer.setOnRenderingStartListener(() -> {
            if (mLoadingListener != null) {
                // The first drawn frame also ends the loading state, so the host's indicator hides
                // even when no loading-end callback comes.
                mLoadingListener.onLoadingEnd();
            }
        });
        mListPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingBegin();
                }
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingProgress(percent, kbps);
                }
            }

            @Override
            public void onLoadingEnd() {
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingEnd();
                }
            }
        });
        mListPlayer.setOnInfoListener(infoBean -> {
            // Looping back after the end of the clip: the video was watched through.
            if (infoBean.getCode() == InfoCode.LoopingStart) {
                circleStop(11);
            }
        });
        mListPlayer.setOnCompletionListener(() -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        // Any player error posts the same stop event, with type 22.
        mListPlayer.setOnErrorListener(errorInfo -> circleStop(22));
    }

    private void circleStop(int type) {
        EvIsCircleStop stop = new EvIsCircleStop(true);
        stop.setStopType(type);
        stop.post();
    }

    /**
     * Puts the picture into the page at position and plays its video.
     */
    private void startPlay(int position) {
        // Positions outside the list are ignored, and so is an empty list.
        if (position < 0 || position >= list.size()) {
            return;
        }
        if (mCurrentPosition >= 0 && mCurrentPosition != position) {
            // Closes the look time of the page being left before the index moves on.
            endLook(mCurrentPosition);
        }
        mCurrentPosition = position;
        // Detaches the player view from its old page first, because a view with a parent cannot be
        // added to another.
        ViewGroup parent = (ViewGroup) mPlayerViewContainer.getParent();
        if (parent != null) {
            parent.removeView(mPlayerViewContainer);
        }
        // The holder is null if the page is not laid out yet; the player still switches videos,
        // but its picture is not moved into that page.
        RecyclerView.ViewHolder holder = recycler.findViewHolderForLayoutPosition(position);
        if (holder instanceof BaseVideoListAdapter.BaseHolder) {
            ViewGroup container = ((BaseVideoListAdapter.BaseHolder) holder).getContainerView();
            if (container != null) {
                // Index 0 puts the picture below the container's other children, which are drawn
                // over it.
                container.addView(mPlayerViewContainer, 0);
            }
        }
        IVideoSourceModel item = list.get(position);
        if (item instanceof VideoListBean) {
            ((VideoListBean) item).startLookTime = System.currentTimeMillis();
        }
        // Clears a pause so onPrepared starts the new video, unless the app is in the background.
        isPause = false;
        // Needs the uid to have been added by addSources; items from refreshData and addMoreData
        // are.
        mListPlayer.moveTo(item.getUUID());
        if (onVideoSelectedListener != null) {
            onVideoSelectedListener.onVideoSelected(item);
        }
    }

    /**
     * Adds the seconds the video at position was on screen to its look time.
     */
    private void endLook(int position) {
        // Only VideoListBean items keep look time; other items and out-of-range positions are
        // skipped.
        if (position < 0 || position >= list.size() || !(list.get(position) instanceof VideoListBean)) {
            return;
        }
        VideoListBean bean = (VideoListBean) list.get(position);
        // A start time of 0 means no timer is running, so a second call for the same visit adds
        // nothing.
        if (bean.startLookTime == 0) {
            return;
        }
        bean.endLookTime = System.currentTimeMillis();
        // Whole seconds, truncated: a visit of 12,700 ms adds 12.
        bean.lookTime += (int) ((bean.endLookTime - bean.startLookTime) / 1000);
        bean.startLookTime = 0;
    }

    private void addSources(List<IVideoSourceModel> items) {
        for (IVideoSourceModel item : items) {
            // Registers each url under the item's uid so startPlay can move to it later.
            mListPlayer.addUrl(item.getUri(), item.getUUID());
        }
    }

    public void setAdapter(BaseVideoListAdapter adapter) {
        this.adapter = adapter;
        recycler.setAdapter(adapter);
    }

    public void setPlayerCount(int count) {
        mListPlayer.setPreloadCount(count);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        this.onRefreshDataListener = listener;
    }

    public void setLoadingListener(IPlayer.OnLoadingStatusListener listener) {
        this.mLoadingListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnVideoSelectedListener(OnVideoSelectedListener listener) {
        this.onVideoSelectedListener = listener;
    }

    /**
     * Replaces the list with a fresh first page and plays its first video (unless initIsNoStart
     * said the caller moves to another page itself).
     */
    @SuppressWarnings("unchecked")
    public void refreshData(List<IVideoSourceModel> data) {
        isLoadingData = false;
        refreshView.finishRefresh();
        // Drops the old sources before the new ones are added, so uids from the old list no longer
        // resolve.
        mListPlayer.clear();
        mCurrentPosition = -1;
        list.clear();
        list.addAll(data);
        addSources(data);
        // Must come before setData, so the layout that follows raises onInitComplete again and
        // page 0 starts, or is skipped once if initIsNoStart was set.
        pagerLayoutManager.resetInit();
        adapter.setData(data);
    }

    @SuppressWarnings("unchecked")
    public void addMoreData(List<IVideoSourceModel> data) {
        isLoadingData = false;
        // Keeps this list, the player's sources and the adapter growing together so positions stay
        // aligned.
        list.addAll(data);
        addSources(data);
        adapter.addMoreData(data);
    }

    public void changeLoadingDataState(boolean isLoadingData) {
        this.isLoadingData = isLoadingData;
    }

    /**
     * A refresh or load-more that failed: the list takes requests again.
     */
    public void loadFailure() {
        isLoadingData = false;
        refreshView.finishRefresh();
    }

    public void setIsLooper(boolean looper) {
        mListPlayer.setLoop(looper);
    }

    /**
     * The next fresh list does not start its first video: the caller moves to its own page.
     */
    public void initIsNoStart(boolean isNoStart) {
        this.isNoStart = isNoStart;
    }

    /**
     * Going to the background pauses; coming back plays on.
     */
    public void setOnBackground(boolean isBack) {
        isOnBackground = isBack;
        if (isBack) {
            // Setting isPause as well keeps a video that finishes preparing in the background from
            // starting.
            isPause = true;
            mListPlayer.pause();
            // Leaving for the background posts the same stop event as an error, type 22.
            circleStop(22);
        } else {
            isPause = false;
            // Returning clears both flags and resumes whatever the player was last moved to.
            mListPlayer.start();
        }
    }

    public String getVideoId() {
        IVideoSourceModel item = currentItem();
        return item == null ? "" : item.getUUID();
    }

    public VideoListBean getCurrVideoBean() {
        IVideoSourceModel item = currentItem();
        return item instanceof VideoListBean ? (VideoListBean) item : null;
    }

    private IVideoSourceModel currentItem() {
        // Null when no page is playing or the index is outside the list.
        return mCurrentPosition >= 0 && mCurrentPosition < list.size() ? list.get(mCurrentPosition) : null;
    }

    /**
     * Redraws the rows after their data changed, leaving the video playing.
     */
    public void notifyDataSetChangedList() {
        // Only the rows rebind; the player view and its playback are left as they are.
        adapter.notifyDataSetChanged();
    }

    public void setEggShow(boolean isShow) {
        IVideoSourceModel item = currentItem();
        if (item != null) {
            item.setShowEgg(isShow);
        }
    }

    /**
     * Plays the current page's egg animation when its item has one to show.
     */
    public void zkEgg() {
        IVideoSourceModel item = currentItem();
        // With no current page the position is -1, no holder is found and the method returns.
        RecyclerView.ViewHolder holder = recycler.findViewHolderForLayoutPosition(mCurrentPosition);
        if (item == null || !item.showEgg() || !(holder instanceof BaseVideoListAdapter.BaseHolder)) {
            return;
        }
        LottieAnimationView egg = ((BaseVideoListAdapter.BaseHolder) holder).getLottieZkAnimationView();
        if (egg != null) {
            egg.setVisibility(VISIBLE);
            egg.playAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Frees the list player's resources when the view leaves its window.
        mListPlayer.release();
        super.onDetachedFromWindow();
    }

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Told each time a video becomes the one on screen and playing.
     */
    public interface OnVideoSelectedListener {
        void onVideoSelected(IVideoSourceModel item);
    }
}
