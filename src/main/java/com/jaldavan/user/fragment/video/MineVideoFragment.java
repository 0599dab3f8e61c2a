/*
 * Shows a vertical video feed for one user, in one of three modes picked by the integer type: 3
 * loads a collection for a film, 0 loads the user's own list, and any other value loads the liked
 * list. In list modes a JSON list handed in through the arguments can fill the feed without a
 * request; otherwise the base class fetches pages from the endpoint and map built in
 * getRecyclerBuilder, and each result arrives through initSimpleCallBack and Success. EventBus
 * messages drive the comment dialog, comment counts, follow flags and jumps from the collection
 * dialog, all by editing the shared recycler list in place and refreshing it. On destroy the
 * current list is posted back as JSON so it can be shown again elsewhere.
 */
package com.jaldavan.user.fragment.video;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.FishVideoListBean;
import com.jaldavan.main.bean.VideoListBean;
import com.jaldavan.main.databinding.MainFragmentMainVideoBinding;
import com.jaldavan.main.dialog.DialogCollection;
import com.jaldavan.main.dialog.DialogComment;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.google.gson.reflect.TypeToken;
import com.player.sv;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.NetworkUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineVideoFragment extends BaseVideoFragment<FishVideoListBean> {

    /**
     * Mode switch read in onCreate; it selects the argument keys, the request URL, the parameter
     * map, the bottom bar and which field of the response is shown.
     */
    int type;
    /**
     * Start position in the passed-in list; it is also the base position for preloading later
     * items.
     */
    int index;
    String userId;
    String videoId;
    String filmId;
    /**
     * JSON array of VideoListBean items; when it is empty, loading falls back to a network fetch.
     */
    String videoListStr;

    /**
     * Factory for collection mode: it stores filmId and videoId but no index or list, so it is
     * meant to be used with type 3.
     */
    public static MineVideoFragment newInstance(int type, String userId, String filmId, String videoId) {
        Bundle args = new Bundle();
        MineVideoFragment fragment = new MineVideoFragment();
        args.putInt("type", type);
        args.putString("videoId", videoId);
        args.putString("filmId", filmId);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for list modes: onCreate reads index and videoListStr only when type is not 3, so
     * pairing it with type 3 leaves both unset.
     */
    public static MineVideoFragment newInstance(int type, String userId, String videoListStr, int index) {
        Bundle args = new Bundle();
        MineVideoFragment fragment = new MineVideoFragment();
        args.putInt("type", type);
        args.putInt("index", index);
        args.putString("userId", userId);
        args.putString("videoListStr", videoListStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            // The argument keys to read depend on type, so the factory used must match the type it
            // was given.
            if (type == 3) {
                filmId = getArguments().getString("filmId");
                userId = getArguments().getString("userId");
                videoId = getArguments().getString("videoId");
            } else {
                index = getArguments().getInt("index");
                userId = getArguments().getString("userId");
                videoListStr = getArguments().getString("videoListStr");
            }
        }
    }

    @Override
    public void loading() {
        if (TextUtils.isEmpty(videoListStr)) {
            super.loading();
        } else {
            // The flag is true for any start position other than the first.
            mRecycler.videoListView.initIsNoStart(index != 0);
            List<VideoListBean> listBean = getGson().fromJson(videoListStr, new TypeToken<List<VideoListBean>>() {
            }.getType());
            // The parsed list fills the adapter directly, and pull-to-refresh is then turned off
            // for this preset list.
            onResponseSuccess(listBean, "还没有视频哦~");
            mRecycler.isRefreshLayout(false);
            mRecycler.moveToPosition(index);
            p2pCacheVideo(listBean, index);
            // Derives the page counter from the preloaded size, rounding up so a partly full last
            // page counts as a page. With a page size of 10, 25 items give 25 / 10 = 2, and the
            // remainder 5 raises it to 3.
            currentPage = listBean.size() / initPageNum();
            if (listBean.size() % initPageNum() > 0) {
                currentPage += 1;
            }
        }
    }

    // Preloads the videos after the given position, up to the tenth item of the list
    void p2pCacheVideo(List<VideoListBean> listBean, int index) {
        if (listBean == null || listBean.size() == 0) return;
        // Worked case: index 2 with 15 items gives begin 3 and end 10, so items 3 to 9 are joined.
        // Index 8 with 9 items gives begin 9 and end 9, and nothing is sent.
        int begin = index + 1;
        int end = listBean.size() > 10 ? 10 : listBean.size();
        if (begin >= end) return;
        // Created lazily on the first call and reused after that.
        if (svJNI == null) svJNI = new sv();
        String urlList = "";
        for (int i = begin; i < end; i++) {
            VideoListBean videoBean = (VideoListBean) listBean.get(i);
            if (i != begin) urlList += ",";
            urlList += videoBean.getDecodeUrl();
        }
        // The URLs are sent as one comma-separated string, together with the current network type
        // given as text.
        int apnType = NetworkUtil.getAPNType(getContext());
        svJNI.preload(urlList, apnType + "");
    }

    @Override
    protected void getBannerNet() {
    }

    @Override
    protected void onFragmentFirstVisible() {
        if (!isAdded()) return;
    }

    @Override
    protected void initData() {
        if (!isAdded()) return;
        // Collection mode has no further pages and no pull-to-refresh.
        if (type == 3) {
            isNoMore = true;
            mRecycler.videoListView.refreshView.setEnabled(false);
        }
        mRecycler.littleVideoListAdapter.setType(1);
        // Collection mode reserves 50dp at the bottom of the recycler for the collection bar; the
        // other modes show the comment bar instead.
        if (type == 3) {
            ((RelativeLayout.LayoutParams) mRecycler.getLayoutParams()).setMargins(0, 0, 0, DensityUtil.dip2px(getActivity(), 50));
            ((MainFragmentMainVideoBinding) binding).rlVideoCollection.setVisibility(View.VISIBLE);
            ((MainFragmentMainVideoBinding) binding).rlVideoCollection.setOnClickListener(v -> {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (dialogCollection != null) if (dialogCollection.getShowsDialog()) {
                    dialogCollection.show(getChildFragmentManager(), "comment");
                } else {
                    dialogCollection.dismiss();
                }
            });

        } else {
            ((MainFragmentMainVideoBinding) binding).rlVideoBottom.setVisibility(View.VISIBLE);
            ((MainFragmentMainVideoBinding) binding).tvVideoBottom.setOnClickListener(v -> {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Goes through EventBus rather than opening the dialog directly; onVideoEvent
                // handles "videoComment" by opening the comment dialog for the current video.
                VideoListBean videoBean = mRecycler.videoListView.getCurrVideoBean();
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("videoComment", videoBean.videoId, videoBean.commentNum));
            });
        }
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            protected boolean setFirstSpace() {
                return true;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                return null;
            }

            @Override
            public int setDividerHeight() {
                return DensityUtil.dip2px(MineVideoFragment.this.getContext(), 14);
            }

            @Override
            public String setUrl() {
                // Type 3 goes to the collection endpoint, 0 to the user's own list, and any other
                // value to the liked list.
                return type == 3 ? "/video/api/collection" : type == 0 ? "/videoUser/api/myList" : "/videoUser/api/myLikeList";
            }

            @Override
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                // Collection requests also send filmId; list requests send only userId.
                if (type == 3) {
                    map.put("filmId", filmId);
                    map.put("userId", userId);
                } else {
                    map.put("userId", userId);
                }

                return map;
            }

            @Override
            public int setNullBg() {
                return R.drawable.empty_studyrecord_icon;
            }

            @Override
            public boolean setFixedSize() {
                return false;
            }
        }.builder();
    }


    @Override
    protected void Success(FishVideoListBean model, int currentScrollState) {
        if (!isAdded()) return;
        if (type == 3) {
            onResponseSuccess(model.videoList, "还没有视频哦~");
            showDialogCollection(model.videoList, filmId, model.videoName);
        } else {
            p2pCacheVideo(model.beanList, index);
            onResponseSuccess(model.beanList, "还没有视频哦~");
        }
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<FishVideoListBean>() {
            @Override
            public void onError(ApiException e) {
                MineVideoFragment.this.onResponseFail(e);
            }

            @Override
            public void onSuccess(FishVideoListBean t) {
                // currentScrollState is passed through to Success, which does not use it.
                Success(t, currentScrollState);
            }

            @Override
            public void onCompleted() {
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
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        ((MainFragmentMainVideoBinding) binding).videoPlay.onPause();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        ((MainFragmentMainVideoBinding) binding).videoPlay.onResume();
    }

    /**
     * Sticky, so a matching event posted before this subscriber is registered is still delivered,
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onVideoEvent(MessageValueEvenbus messageValueEvenbus) {
        if (messageValueEvenbus.message.equals("videoComment")) {
            showCommentDialog(messageValueEvenbus.value, messageValueEvenbus.valueInt);
        } else if (messageValueEvenbus.message.equals("commentSuccess")) {
            initCommNum(messageValueEvenbus.value);
        } else if (messageValueEvenbus.message.equals("commentSubSuccess")) {
            initSubCommNum(messageValueEvenbus.value);
        } else if (messageValueEvenbus.message.equals("videoFollow")) {
            initFollow(messageValueEvenbus.value, messageValueEvenbus.valueInt);
        } else if (messageValueEvenbus.message.equals("videoIndex")) {
            // A "videoIndex" event from the collection dialog scrolls to that item and then closes
            // the dialog.
            mRecycler.moveToPosition(messageValueEvenbus.valueInt);
            if (dialogCollection != null) {
                dialogCollection.dismiss();
            }
        }
    }

    /**
     * Sets the follow flag on every loaded video by the given user, since one user can have
     * several videos in the feed, and then redraws the list once.
     */
    void initFollow(String userId, int isFollow) {
        List<VideoListBean> datas = mRecycler.getListBean();
        for (VideoListBean bean : datas) {
            if (!TextUtils.isEmpty(bean.userId) && bean.userId.equals(userId)) {
                bean.isFollow = isFollow;
            }
        }
        mRecycler.videoListView.notifyDataSetChangedList();
    }


    /**
     * Updates only the first video whose id matches; the count rises by one and the item is marked
     * as commented.
     */
    void initCommNum(String videoId) {
        List<VideoListBean> datas = mRecycler.getListBean();
        for (VideoListBean bean : datas) {
            if (!TextUtils.isEmpty(bean.videoId) && bean.videoId.equals(videoId)) {
                bean.commentNum += 1;
                bean.isComment = 1;
                if (dialogComment != null) {
                    dialogComment.updateView(bean.commentNum);
                    mRecycler.videoListView.notifyDataSetChangedList();
                }
                break;
            }
        }
    }

    /**
     * Lowers the count of the first video whose id matches by one.
     */
    void initSubCommNum(String videoId) {
        List<VideoListBean> datas = mRecycler.getListBean();
        for (VideoListBean bean : datas) {
            if (videoId.equals(bean.videoId)) {
                bean.commentNum -= 1;
                if (dialogComment != null) {
                    dialogComment.updateView(bean.commentNum);
                    mRecycler.videoListView.notifyDataSetChangedList();
                }
                break;
            }
        }
    }

    /**
     * The most recent comment dialog; it is replaced each time one is opened and is used to push
     * new counts into the open dialog.
     */
    DialogComment dialogComment;

    void showCommentDialog(String videoId, int commentNum) {
        dialogComment = new DialogComment(videoId, commentNum);
        dialogComment.show(getChildFragmentManager(), "comment");
    }

    /**
     * Set only in collection mode when a response arrives, and used by the bar click and by
     * "videoIndex" events.
     */
    DialogCollection dialogCollection;

    @Override
    public void onDestroy() {
        // The current adapter data is serialized and posted with the type before super.onDestroy,
        // so the listener gets the list as it was last shown, with any count or follow changes.
        String videoListStr = getGson().toJson(mRecycler.videoListView.adapter.getDataList());
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("videoStr", videoListStr, type));
        super.onDestroy();
    }


    void showDialogCollection(List<VideoListBean> listBean, String filmId, String videoName) {
        ((MainFragmentMainVideoBinding) binding).tvCollectionTitle.setText(videoName);
        String videoListStr = getGson().toJson(listBean);
        dialogCollection = new DialogCollection(videoListStr, filmId, videoName);
        dialogCollection.show(getChildFragmentManager(), "comment");
    }

    /**
     * Created on first use in p2pCacheVideo.
     */
    sv svJNI;

}
