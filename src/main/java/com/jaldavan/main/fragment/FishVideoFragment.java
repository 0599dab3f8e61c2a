/*
 * Shows a vertically paged list of videos loaded from the recommend-list endpoint and drives one
 * shared AliListPlayer. The player's view is a TextureView plus a play icon inside a single
 * inflated container, built once in onCreate. The player draws to a Surface that is created when
 * the texture becomes available and released when the texture is destroyed. Playback is gated by
 * isPause and isOnBackground: onPrepared starts a video only when both are false, and
 * setOnBackground and onPauseClick switch between pausePlay and resumePlay. Player events go out
 * as EvIsVideoPrepare and EvIsCircleStop posts, with stop type 11 when playback reaches the
 * duration and 22 on pause or error.
 */
package com.jaldavan.main.fragment;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.common.views.LinearLayoutManagerWrapper;
import com.jaldavan.main.R;
import com.jaldavan.main.adapter.VideoItemAdapter;
import com.jaldavan.main.ali.view.video.videolist.IVideoSourceModel;
import com.jaldavan.main.ali.view.video.videolist.PagerLayoutManager;
import com.jaldavan.main.ali.view.video.videolist.VideoQuality;
import com.jaldavan.main.bean.FishVideoListBean;
import com.jaldavan.main.event.EvIsCircleStop;
import com.jaldavan.main.event.EvIsVideoPrepare;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

public class FishVideoFragment extends BaseRecyclerFragment<FishVideoListBean>  {


    private TextureView mTextureView;
    private ImageView mPlayIcon;
    private View mPlayerViewContainer;
    private List<IVideoSourceModel> list;
    private int mCurrentPosition;
    private AliListPlayer mListPlayer;
    private Surface mSurface;
    private GestureDetector gestureDetector;

    /**
     * Optional outside listeners; each player callback forwards to them only after a null check,
     * so leaving them unset just drops those events.
     */
    private IPlayer.OnLoadingStatusListener mLoadingListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private boolean isPause = false; //用户是否进行暂停操作
    /**
     * Starts as true, so a video that finishes preparing before setOnBackground(false) is called
     * stays paused instead of starting.
     */
    private boolean isOnBackground = true;//app是否处于后台状态
    /**
     * Uid of the last item whose reported position equalled its duration; resumePlay compares it
     * with the player's current uid so that a finished item does not post the prepare event again.
     */
    private String mCurrentUUID = "";


    /**
     * Sets an empty argument Bundle; this fragment reads no arguments.
     */
    public static FishVideoFragment newInstance() {
        FishVideoFragment fragment = new FishVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the player and its view once per fragment instance; onDetach releases that same
        // player.
        initPlayer();
    }

    @Override
    protected void onFragmentFirstVisible() {
        if (!isAdded()) return;

    }

    @Override
    protected void initData() {
        if (!isAdded()) return;


    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public int setDividerHeight() {
                // Converting 0 dp always gives 0 px, so pages sit flush with no divider.
                return DensityUtil.dip2px(getContext(), 0);
            }

            @Override
            public HashMap<String, String> setMap() {
                // The list request sends no extra query parameters.
                HashMap<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                return new VideoItemAdapter();
            }

            @Override
            public int setNullBg() {
                return R.drawable.empty_studyrecord_icon;
            }

            @Override
            protected boolean setFirstSpace() {
                return true;
            }

            @Override
            public boolean setFixedSize() {
                return false;
            }

            @Override
            public String setUrl() {
                return "/gameList/recommendList";
            }
        }.builder();
    }

    @Override
    protected void Success(FishVideoListBean fishVideoListBean, int scrollState) {
        if (!isAdded()) return;
        // Hands the page's beanList to the base class along with the text to show when the list is
        // empty.
        onResponseSuccess(fishVideoListBean.beanList, "您还没有粉丝哦~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<FishVideoListBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(FishVideoListBean fishVideoListBean) {
                // Passes the base class's currentScrollState along, which Success receives but
                // does not use.
                Success(fishVideoListBean, currentScrollState);
            }

            @Override
            public void onCompleted() {
                onResponseOver();
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Frees the player created in initPlayer, pairing onCreate with onDetach.
        mListPlayer.release();
    }

    PagerLayoutManager pagerLayoutManager;

    @Override
    protected void initLayoutManager() {
        mRecycler.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        pagerLayoutManager = new PagerLayoutManager(getContextActivity());
        // Lets the layout manager prefetch neighbouring items while scrolling.
        pagerLayoutManager.setItemPrefetchEnabled(true);
        mRecycler.setLayoutManager(pagerLayoutManager);

        // Every page callback is empty, so swiping pages does not itself start, stop or switch
        // playback here.
        pagerLayoutManager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
            }
        });
    }


    private void initPlayer() {
        mPlayerViewContainer = View.inflate(getContext(), R.layout.layout_player_view, null);
        mTextureView = mPlayerViewContainer.findViewById(R.id.video_textureview);
        mPlayIcon = mPlayerViewContainer.findViewById(R.id.iv_play_icon);

        // onDown returns true so the detector keeps receiving the rest of the gesture.
        // onSingleTapConfirmed fires only once a double tap is ruled out, then toggles pause while
        // the list is on screen.
        gestureDetector = new GestureDetector(getContextActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mRecycler.isShown()) {
                    onPauseClick();
                }
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
        mPlayerViewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int i, int i1) {
                // Keeps the wrapping Surface so the destroyed callback can release it. If the
                // player already exists, it is attached and redrawn so the current frame shows at
                // once.
                Surface surface1 = new Surface(surface);
                mSurface = surface1;
                if (mListPlayer != null) {
                    mListPlayer.setSurface(surface1);
                    mListPlayer.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int i, int i1) {
                if (mListPlayer != null) {
                    mListPlayer.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Detaches the surface from the player before releasing it, so the player never
                // draws into a released Surface. Returning true lets the TextureView release the
                // SurfaceTexture itself.
                if (mListPlayer != null) {
                    mListPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        mListPlayer = AliPlayerFactory.createAliListPlayer(getContextActivity());
        PlayerConfig config = mListPlayer.getConfig();
        mListPlayer.enableHardwareDecoder(true);
        config.mClearFrameWhenStop = true; //清除最后一帧画面
        mListPlayer.setConfig(config);
        // With autoplay off, onPrepared alone decides whether playback begins, based on isPause
        // and isOnBackground.
        mListPlayer.setAutoPlay(false);
        mListPlayer.setDefinition(VideoQuality.PLAY.getValue());


        //以下回调基于Item
        mListPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Picks the scale mode from the first track only, because of the break. Example:
                // 720x1280 gives 0.5625, which is at most 0.75, so the video fills the view and
                // crops. 1920x1080 gives about 1.78, so it fits and is letterboxed. Exactly 3:4
                // (0.75) still fills.
                List<TrackInfo> list = mListPlayer.getMediaInfo().getTrackInfos();
                for (TrackInfo trackInfo : list) {
                    if (((float) trackInfo.getVideoWidth() / (float) trackInfo.getVideoHeight()) <= 0.75f) {
                        mListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                    } else {
                        mListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                    }
                    break;
                }

                if (isPause || isOnBackground) {
                    //准备成功后可设置为暂停状态，如果不暂停则会自动播放
                } else {
                    mListPlayer.start();
                }
                // Posted whether or not playback was started.
                new EvIsVideoPrepare(true).post();
            }
        });
        mListPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // The first rendered frame also ends any loading state shown by the outside
                // listener.
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingEnd();
                }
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
            public void onLoadingEnd() {
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingEnd();
                }
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingProgress(i, v);
                }
            }
        });
        mListPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Treats a position update whose extra value exactly equals the duration as the
                // end of the item. It posts stop type 11 and records that item's uid for
                // resumePlay.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    if (infoBean.getExtraValue() == mListPlayer.getDuration()) {
                        EvIsCircleStop evIsCircleStop = new EvIsCircleStop(true);
                        evIsCircleStop.setStopType(11);
                        evIsCircleStop.post();
                        mCurrentUUID = mListPlayer.getCurrentUid();
                    }
                }
            }
        });
        mListPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
        mListPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Errors post the same stop type 22 as a user pause.
                EvIsCircleStop evIsCircleStop = new EvIsCircleStop(true);
                evIsCircleStop.setStopType(22);
                evIsCircleStop.post();
            }
        });
    }

    /**
     * Marks the pause as explicit, so a later onPrepared will not auto-start. It shows the play
     * icon, pauses, and posts stop type 22.
     */
    private void pausePlay() {
        isPause = true;
        mPlayIcon.setVisibility(View.VISIBLE);
        mListPlayer.pause();

        EvIsCircleStop evIsCircleStop = new EvIsCircleStop(true);
        evIsCircleStop.setStopType(22);
        evIsCircleStop.post();
    }

    /**
     * Clears the pause flag, hides the icon and starts the player. It then returns early if list
     * is null or empty, so no prepare event is posted in that case.
     */
    private void resumePlay() {
        isPause = false;
        mPlayIcon.setVisibility(View.GONE);
        mListPlayer.start();
        //如果不是滑动暂停，而是界面隐藏后返回也会触发播放
        if (list == null || list.size() == 0) {
            return;
        }
        // The prepare event is posted again only for items whose little-view type is not 2 and
        // whose uid differs from the last item that reached its end.
        if (list.get(mCurrentPosition).getLittleViewType() != 2 && !mCurrentUUID.equals(mListPlayer.getCurrentUid())) {
            new EvIsVideoPrepare(true).post();
        }
    }

    /**
     * Going to the background pauses through pausePlay, so isPause also becomes true. Coming back
     * always resumes, even if the user had paused before leaving.
     */
    public void setOnBackground(boolean isBack) {
        isOnBackground = isBack;
        if (isBack) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    /**
     * Toggles playback on each confirmed single tap, based on isPause.
     */
    public void onPauseClick() {
        if (isPause) {
            resumePlay();
        } else {
            pausePlay();
        }

    }

    /**
     * Sets how many list items the player preloads.
     */
    public void setPlayerCount(int count) {
        mListPlayer.setPreloadCount(count);
    }
}
