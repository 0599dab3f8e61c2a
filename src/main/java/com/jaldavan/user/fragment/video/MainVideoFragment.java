/*
 * Runs the main video feed. The base video fragment loads /video/api/list through the builder
 * here, and each request carries a summary of how the user watched the last loaded videos. When a
 * page arrives, up to nine of the following videos are handed to a preloader before the page goes
 * to onResponseSuccess, and a failed load still ends in the empty-list state. Sticky EventBus
 * handlers open the comment dialog and keep the loaded items in step with comments and follows
 * made elsewhere. The submit button is gated on the user's KYC flag.
 */
package com.jaldavan.user.fragment.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterFragmentPath;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.bean.VideoListBean;
import com.jaldavan.main.databinding.MainFragmentMainVideoBinding;
import com.jaldavan.main.dialog.DialogComment;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.player.sv;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频主页
 */
@Route(path = RouterFragmentPath.User.PAGER_USER_VIDEO)
public class MainVideoFragment extends BaseVideoFragment<List<VideoListBean>> {
    /**
     * Holds the most recently opened comment dialog and is null until the first "videoComment"
     * event. initCommNum and initSubCommNum only push counts and refresh the list while it is set.
     */
    DialogComment dialogComment;

    public static MainVideoFragment newInstance() {
        MainVideoFragment fragment = new MainVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onFragmentFirstVisible() {
        if (!isAdded()) {
            return;
        }

    }

    @Override
    protected void initData() {
        if (!isAdded()) {
            return;
        }
        ((MainFragmentMainVideoBinding) binding).llVideoTop.setVisibility(View.VISIBLE);
        // The author page beside the feed (UserCenterFragment with isMain) follows the video that
        // is playing. Sticky, so a page made later still gets the current author.
        mRecycler.videoListView.setOnVideoSelectedListener(item -> {
            if (item instanceof VideoListBean && !TextUtils.isEmpty(((VideoListBean) item).userId)) {
                EventBus.getDefault().postSticky(MessageValueEvenbus.getInstance("updateUser", ((VideoListBean) item).userId));
            }
        });
        ((MainFragmentMainVideoBinding) binding).ivSubmitVideo.setOnClickListener(v -> {
            // Repeated taps are dropped by DoubleClickUtils, so a fast double tap opens the submit
            // page or the dialog only once.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            turnSubmitVideo();

        });
    }

    /**
     * Only isKyc == 1 opens the submit page. Missing local user data is treated the same as
     * unverified: the dialog's cancel action does nothing, and its second button opens the KYC
     * page.
     */
    private void turnSubmitVideo() {
        UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
        if (userDataViewModel != null && userDataViewModel.isKyc == 1) {
            ARouter.getInstance().build("/user/submit_video").navigation();
        } else {
            DialogUtils.showDialog(getActivity(), null, "温馨提示",
                            "未认证，无法发布视频 ", "取消",
                            "去认证", () -> {
                            }
                    , () -> ARouter.getInstance().build("/user/user_kyc").navigation()
            );
        }
    }

    private void imgAnimation(ImageView mImageView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(mImageView, "scaleX", 1.0f, 0.8f, 1.0f)
                , ObjectAnimator.ofFloat(mImageView, "scaleY", 1.0f, 0.8f, 1.0f)
                , ObjectAnimator.ofFloat(mImageView, "scaleX", 1.0f, 0.8f, 1.0f)
                , ObjectAnimator.ofFloat(mImageView, "scaleY", 1.0f, 0.8f, 1.0f)
        );
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.setDuration(200).start();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) {
            return;
        }
        // The status bar is set up again on each resume, because another screen may have changed
        // it while this one was hidden.
        updateView();
    }




    @Override
    public void updateView() {
        if (!isAdded()) {
            return;
        }
        // The title bar view is looked up in the activity, not the fragment, so the activity
        // layout must contain R.id.top_view.
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .titleBar(getActivity().findViewById(R.id.top_view))
                .navigationBarColor(R.color.main_base_bg_color2)
                .init();
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public int setDividerHeight() {
                // Leaves 14 dp between feed items.
                return DensityUtil.dip2px(getContext(), 14);
            }

            @Override
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                // On the first load the adapter is empty, so an empty string is sent.
                map.put("videoIdAndTime", initLookTimes());
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                return null;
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
            public int setNullBg() {
                return R.drawable.empty_studyrecord_icon;
            }

            @Override
            public String setUrl() {
                return "/video/api/list";
            }
        }.builder();
    }

    @Override
    protected void Success(List<VideoListBean> m, int currentScrollState) {
        if (!isAdded()) {
            return;
        }

        // An index of 0 means preloading starts at the second item, since the first one is about
        // to play anyway.
        p2pCacheVideo(m, 0);
        onResponseSuccess(m, "还没有视频哦~");
    }

    /**
     * Builds "videoId=score" pairs joined by "&" from the last ten items, starting at the end of
     * the list. The score is lookTime, plus 10000 if the item is liked and plus 100000 if it is
     * commented. For example, an item with id a, lookTime 35, liked and commented gives
     * "a=110035".
     */
    String initLookTimes() {
        List<VideoListBean> dataList = (List<VideoListBean>) mRecycler.videoListView.adapter.getDataList();
        String strLookTimes = "";
        if (dataList == null || dataList.size() == 0)
            return strLookTimes;
        // The loop counts positions, not matches, so items with a lookTime of zero are skipped but
        // still use up one of the ten slots.
        for (int i = 0; i < 10; i++) {
            int index = dataList.size() - 1 - i;
            if (index < 0) {
                break;
            }
            VideoListBean videoListBean = dataList.get(index);
            if (videoListBean.lookTime > 0) {
                int lookTime = videoListBean.lookTime;
                if (videoListBean.isLike == 1) {
                    lookTime = lookTime + 10000;
                }
                if (videoListBean.isComment == 1) {
                    lookTime = lookTime + 100000;
                }
                if (!TextUtils.isEmpty(strLookTimes)) {
                    strLookTimes += "&";
                }
                strLookTimes += (videoListBean.videoId + "=" + lookTime);
            }
        }
        return strLookTimes;

    }

    /**
     * Created on the first preload and reused after that.
     */
    sv svJNI;

    /**
     * Joins the decoded URLs of items index+1 up to the ninth position (list index 9) with commas.
     * For example, with 3 items and index 0 it sends items 1 and 2. With a single item, index
     * becomes 1, which is not below the length of 1, so it returns before anything is created.
     */
    void p2pCacheVideo(List<VideoListBean> m, int index) {
        if (m == null || m.size() == 0)
            return;
        index = index + 1;
        // Limits the scan to the first ten items of the page.
        int lenth = m.size() <= 10 ? m.size() : 10;
        if (index >= lenth)
            return;

        if (svJNI == null) {
            svJNI = new sv();
        }
        String url = "";
        for (int i = index; i < lenth; i++) {
            VideoListBean videoListBean = m.get(i);
            if (i != index)
                url += ",";
            url += videoListBean.getDecodeUrl();
        }

        // The current network type from NetworkUtil is passed along as a string together with the
        // URL list.
        int type = NetworkUtil.getAPNType(getContext());
        svJNI.preload(url, type + "");

    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<List<VideoListBean>>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
                // After reporting the error, an empty list is passed on so the feed shows its
                // empty state instead of staying in the loading state.
                onResponseSuccess(new ArrayList(), "还没有视频哦~");
            }

            @Override
            public void onSuccess(List<VideoListBean> m) {

                Success(m, currentScrollState);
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
     * Each message uses value and valueInt in its own way. "videoComment" uses them as the video
     * id and position, the comment messages use value as the video id, and "videoFollow" uses them
     * as the user id and the new follow state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVideoEvent(MessageValueEvenbus messageValueEvenbus) {
        if (messageValueEvenbus.message.equals("videoComment")) {//评论弹窗
            showCommentDialog(messageValueEvenbus.value,messageValueEvenbus.valueInt);
        } else if (messageValueEvenbus.message.equals("commentSuccess")) {//评论成功
            initCommNum(messageValueEvenbus.value);
        }else if (messageValueEvenbus.message.equals("commentSubSuccess")) {//减评论
            initSubCommNum(messageValueEvenbus.value);
        }
        else if (messageValueEvenbus.message.equals("videoFollow")) {//关注
            initFollow(messageValueEvenbus.value,messageValueEvenbus.valueInt);
        }
    }

    /**
     * Every loaded video by that user gets the new follow state, not just the first one, and then
     * the whole list is redrawn.
     */
    void initFollow(String userId,int isFollow) {
        List<VideoListBean> m = mRecycler.getListBean();
        for (VideoListBean videoListBean : m) {
            if (TextUtils.isEmpty(videoListBean.userId))
                continue;
            if (videoListBean.userId.equals(userId)) {
                videoListBean.isFollow = isFollow;
            }
        }
        mRecycler.videoListView.notifyDataSetChangedList();
    }


    /**
     * Only the first item with a matching id is changed. Setting isComment to 1 also means the
     * next initLookTimes call adds 100000 to that video's score.
     */
    void initCommNum(String videoId) {
        List<VideoListBean> m = mRecycler.getListBean();
        for (VideoListBean videoListBean : m) {
            if (TextUtils.isEmpty(videoListBean.videoId))
                continue;
            if (videoListBean.videoId.equals(videoId)) {
                videoListBean.commentNum = videoListBean.commentNum +1;
                videoListBean.isComment = 1;
                if (dialogComment != null){
                    dialogComment.updateView(videoListBean.commentNum);
                    mRecycler.videoListView.notifyDataSetChangedList();
                }
                break;
            }
        }
    }

    /**
     * Decrements the first item with a matching id but leaves isComment as it was. The list is
     * only redrawn while a comment dialog exists.
     */
    void initSubCommNum(String videoId) {
        List<VideoListBean> m = mRecycler.getListBean();
        for (VideoListBean videoListBean : m) {
            if (videoId.equals(videoListBean.videoId)) {
                videoListBean.commentNum = videoListBean.commentNum -1;
                if (dialogComment != null) {
                    dialogComment.updateView(videoListBean.commentNum);
                    mRecycler.videoListView.notifyDataSetChangedList();
                }
                break;
            }
        }

    }


    void showCommentDialog(String videoId,int position) {
        // A new dialog is created for each event, and it replaces the reference the count handlers
        // use.
        dialogComment = new DialogComment(videoId,position);
        dialogComment.show(getChildFragmentManager(), "comment");
    }

}
