/*
 * Binds VideoListBean items to recycled holders and picks the layout from each item's getType():
 * types 0 and 1 use the normal layout, type 2 uses the stimulate layout, and any other value falls
 * back to normal. Type 0 items get share, comment, follow, like, header and collection handlers;
 * type 1 items only have their overlays hidden. Like and follow POST to the server through
 * EasyHttp and copy the returned state into the bean. They update views only when the view's tag
 * is still that bean, because holders are reused while requests are in flight. isClickLoading
 * blocks tap-to-like on the video surface while a like request is pending.
 */
package com.jaldavan.main.ali.view.video;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.R;
import com.jaldavan.main.ali.view.video.holder.MyBaseHolder;
import com.jaldavan.main.ali.view.video.holder.MyNormalHolder;
import com.jaldavan.main.ali.view.video.holder.MyStimulateHolder;
import com.jaldavan.main.ali.view.video.videolist.BaseVideoListAdapter;
import com.jaldavan.main.bean.ShareModel;
import com.jaldavan.main.bean.VideoListBean;
import com.jaldavan.main.bean.VideoStateBean;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.main.views.ShareVideoPop;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LittleVideoListAdapter extends BaseVideoListAdapter<MyBaseHolder, VideoListBean> {
    public final static String TAG = LittleVideoListAdapter.class.getSimpleName();

    private OnItemBtnClick mItemBtnClick;

    /**
     * 点赞和获取状态的loading
     */
    boolean isClickLoading;

    public LittleVideoListAdapter(Context context) {
        super(context);
    }

    /**
     * Defaults to 0, so the collection row can appear until setType sets another value.
     */
    int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public MyBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types still get a holder: they fall through to the normal layout at the
        // end.
        if (viewType == 0 || viewType == 1) {
            return new MyNormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_normal, parent, false));
        }
        if (viewType == 2) {
            return new MyStimulateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_stimulate_chuanshanjia, parent, false));
        }
        return new MyNormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_normal, parent, false));
    }


    @Override
    public void onBindViewHolder(MyBaseHolder holder, int realPosition) {
        // The base bind runs first, then the holder's own bindView with the whole list and click
        // listener, then per-type setup. The local type below shadows the field and holds the
        // item's view type; type 2 gets nothing beyond bindView.
        super.onBindViewHolder(holder, realPosition);

        holder.bindView(realPosition, list, mItemBtnClick);

        final VideoListBean item = list.get(realPosition);

        int type = getItemViewType(realPosition);
        switch (type) {
            case 0:
                final MyNormalHolder myNormalHolder = (MyNormalHolder) holder;
                initVideoHolder(myNormalHolder, item);
                break;
            case 1:
                final MyNormalHolder adHolder = (MyNormalHolder) holder;
                initADVideoHolder(adHolder, item);
                break;
        }

    }

    /**
     * 初始化普通视频Holder
     */
    private void initVideoHolder(final MyNormalHolder holder, final VideoListBean bean) {
        holder.llBottomVideo.setVisibility(View.VISIBLE);
        holder.llLeftContent.setVisibility(View.VISIBLE);

        // Resets the avatar to a fixed drawable before loading, so a recycled holder does not show
        // the previous item's avatar while the new one loads.
        holder.ivHeader.setImageResource(R.mipmap.notify_type_bisai);
        CommonBindingAdapters.loadImages(holder.ivHeader, bean.headPhoto);
        holder.tvLike.setText(UtilUI.formatFloatNum(bean.likeNum));
        holder.tvComment.setText(UtilUI.formatFloatNum(bean.commentNum));

        holder.tvShare.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            showShareDialog(bean);
        });

        holder.tvComment.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            //打开评论
            EventBus.getDefault().post(MessageValueEvenbus.getInstance("videoComment", bean.videoId, bean.commentNum));
        });

        holder.ivFollow.setSpeed(0.7f);
        holder.ivFollow.setVisibility(bean.isFollow == 1 ? View.INVISIBLE : View.VISIBLE);
        holder.ivFollow.setProgress(bean.isFollow == 1 ? 100 : 0);
        // The tag links the view to this bean; the request callbacks compare it by reference to
        // detect that the holder has been rebound to another item.
        holder.ivFollow.setTag(bean);
        holder.ivLike.setProgress(bean.isLike == 1 ? 100 : 00);
        holder.ivLike.setTag(bean);


        // Each tap sends a like request, and the server's returned type decides whether the video
        // ends up liked.
        holder.ivLike.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(context, true)) {
                return;
            }
            likeNetWork(holder, bean);
        });
        holder.ivFollow.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(context, true)) {
                return;
            }
            // A followed user gets no request, so this button cannot unfollow.
            if (bean.isFollow == 1) return;
            followNetWork(holder.ivFollow, bean);
        });
        holder.ivHeader.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The video id is stored globally before opening the user center for the author's
            // userId.
            GlobalData.VIDEO_LOOK_ID = bean.videoId;
            ARouter.getInstance().build("/user/user_my_center").withString("userId", bean.userId).navigation();
        });

        // Tapping the video can only like, never unlike: it needs a login, no pending like
        // request, and isLike == 0.
        holder.playerView.setOnClickListener(v -> {
            if (!LoginUtils.isIfLogin(context, false)) {
                return;
            }
            if (isClickLoading) return;
            if (bean.isLike == 0) likeNetWork(holder, bean);
        });

        // Uses the type field, not the bound view type. For example, filmId 12 after setType(1)
        // hides the row, and filmId 0 hides it for any type.
        if (bean.filmId > 0 && type == 0) {
            holder.rlCollection.setVisibility(View.VISIBLE);
        } else {
            holder.rlCollection.setVisibility(View.GONE);
        }

        holder.tvCollection.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/user/video_list").withString("videoId", bean.videoId).withString("filmId", bean.filmId + "").withString("userId", bean.userId + "").withInt("type", 3).navigation();
        });
        holder.tvCollection.setText(bean.videoName);
    }

    /**
     * 初始化广告
     *
     * @param holder
     * @param item
     */
    private void initADVideoHolder(final MyNormalHolder holder, final VideoListBean item) {
        holder.llBottomVideo.setVisibility(View.GONE);
        holder.llLeftContent.setVisibility(View.GONE);

    }


    @Override
    public int getItemViewType(int position) {
        // This same value drives both onCreateViewHolder and the switch in onBindViewHolder.
        return list.get(position).getType();
    }

    public void setItemBtnClick(OnItemBtnClick evenbus) {
        this.mItemBtnClick = evenbus;
    }

    public interface OnItemBtnClick {

        void onStimulateClick(int curPosition);

        void onLikeClick(int position, TextView tvLike);

        void onH5LoadClick(int position);

        void onDownLoadApkClick(int position);

        void onWxShareClick(int position, TextView tvShare);

        void onWxFriendClick(int position, TextView tvShare);

        void onCommentClick(int position, TextView tvShare);

        void onHeaderClick(int position, ImageView tvShare);
    }

    private ShareVideoPop sharePop;

    /**
     * 分享弹窗
     */
    void showShareDialog(VideoListBean item) {
        // The popup and listener are created once and reused. The adapter must be built with an
        // Activity context, or this cast throws ClassCastException.
        if (sharePop == null) {
            sharePop = ShareVideoPop.newInstance((Activity) context);
            myShareListener = new MyShareListener();
        }

        ShareModel shareModel = new ShareModel();
        shareModel.shareTitle = "丑鱼小视频";
        shareModel.shareDesc = item.remark;
        shareModel.shareImageUrl = item.getFirstFrame();
        shareModel.shareUrl = getDolwnUrl(item);
        // The first callback marks GlobalData.isVideoShare; the Tencent tauth SDK reports share
        // results to myShareListener, which shows a toast.
        sharePop.showBuyPop(null, shareModel, () -> {
            GlobalData.isVideoShare = true;
        }, () -> {
        }, myShareListener);
    }

    MyShareListener myShareListener;

    private class MyShareListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            DToastX.showX(context, "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            DToastX.showX(context, "分享失败");
        }

        @Override
        public void onCancel() {
            DToastX.showX(context, "取消分享");

        }
    }

    /**
     * Builds the share link by appending a query string to ApiUrlPath.shareVideoUrl. Name and
     * remark are URL-encoded twice with UTF-8: "a b" becomes "a+b" and then "a%2Bb", and "&"
     * becomes "%26" and then "%2526".
     */
    String getDolwnUrl(VideoListBean bean) {
        String name;
        String remark;
        name = bean.nikeName == null ? "" : bean.nikeName;
        remark = bean.remark == null ? "" : bean.remark;

        // A null nikeName or remark is encoded as an empty string.
        try {
            name = URLEncoder.encode(name, "utf-8");
            remark = URLEncoder.encode(remark, "utf-8");
            name = URLEncoder.encode(name, "utf-8");
            remark = URLEncoder.encode(remark, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Cover, counts, avatar and video URL are inserted without encoding.
        String par = "?" + "name=" + name + "&remark=" + remark + "&coverUrl=" + bean.getFirstFrame()
                + "&likeNum=" + bean.likeNum + "&commentNum=" + bean.commentNum +
                "&headPhoto=" + bean.headPhoto + "&videoUrl=" + bean.getDecodeUrl();

        return ApiUrlPath.shareVideoUrl + par;
    }

    /**
     * 关注逻辑
     */
    void followNetWork(LottieAnimationView ivFollow, final VideoListBean videoBean) {
        // The same map is the JSON body and the input to the header interceptor, so the headers
        // are computed from the request parameters.
        HashMap map = new HashMap<>();
        map.put("followUserId", videoBean.userId);
        PostRequest request = (PostRequest) EasyHttp.post("/videoUser/follow")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(context, map))
                .upJson(map);
        request.execute(new SimpleCallBack<VideoStateBean>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(context, e);
                // Rebinding redraws the follow button from the bean, which is unchanged on error.
                notifyDataSetChanged();
            }

            @Override
            public void onSuccess(VideoStateBean dToast) {
                // The bean is updated even if its view has since been recycled, so a later rebind
                // shows the new state. Type 1 plays the follow animation; any other result
                // triggers a full rebind.
                videoBean.isFollow = dToast.type;
                if (ivFollow.getTag() != videoBean) return;
                if (dToast.type == 1) {
                    ivFollow.playAnimation();
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * new Handler() binds to the looper of the thread that creates the adapter.
     */
    Handler handler = new Handler();

    /**
     * 点赞逻辑
     */
    void likeNetWork(MyNormalHolder holder, final VideoListBean videoBean) {
        // The flag is cleared at once on error, but only 200 ms after success, so a quick second
        // tap on the video right after the response does not send another request.
        isClickLoading = true;
        HashMap map = new HashMap<>();
        map.put("videoId", videoBean.videoId);
        PostRequest request = (PostRequest) EasyHttp.post("/videoLike/like")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(context, map))
                .upJson(map);
        request.execute(new SimpleCallBack<VideoStateBean>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(context, e);
                notifyDataSetChanged();
                isClickLoading = false;
            }

            @Override
            public void onSuccess(VideoStateBean dToast) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClickLoading = false;
                    }
                }, 200);
                // The like state and count come from the server response, not from local toggling.
                videoBean.isLike = dToast.type;
                videoBean.likeNum = dToast.likeNum;
                if (holder.ivLike.getTag() != videoBean) return;
                holder.tvLike.setText(UtilUI.formatFloatNum(videoBean.likeNum));
                if (dToast.type == 1) {
                    holder.ivLike.playAnimation();
                } else {
                    // An unlike result sets the icon directly without animation.
                    holder.ivLike.setProgress(videoBean.isLike == 1 ? 100 : 0);
                }
            }
        });
    }

}
