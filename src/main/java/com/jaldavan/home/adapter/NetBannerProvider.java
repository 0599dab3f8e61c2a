/*
 * Banner adapter that binds GameItemBean pages: each page loads picUrl into its image and applies
 * an optional corner radius on every bind. A click first passes a login or double-click gate. It
 * then logs a TalkingUtils event and navigates through ARouter according to skipType.
 */
package com.jaldavan.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.common.views.RoundLayout;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.GameItemBean;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.TalkingUtils;
import com.jaldavan.main.views.VerticalProgressBar;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class NetBannerProvider extends BaseBannerAdapter<GameItemBean, NetBannerProvider.NetBannerHolder> {

    Activity activity;

    /**
     * Only -1 leaves the RoundLayout radius untouched; any other value, including 0, is applied. A
     * radius of exactly 0 also selects the video event name in contentClick.
     */
    int radius = -1;//-1代表不设置圆角

    public NetBannerProvider(Activity activity){
        this.activity = activity;
    }

    public NetBannerProvider(Activity activity,int radius){
        this.activity = activity;
        this.radius = radius;
    }

    @Override
    protected void onBind(NetBannerHolder holder_, GameItemBean data, int position, int pageSize) {
        holder_.bindData(data,position, pageSize);
        // Applied after bindData on each bind, so recycled pages always receive the configured
        // radius.
        if(radius != -1 )holder_.rlContent.setRoundLayoutRadius(radius);
    }

    @Override
    public NetBannerHolder createViewHolder(View itemView, int viewType) {
        // Forces each page to fill the banner in both directions.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new NetBannerHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.game_item_banner_item_view;
    }

    void contentClick(VerticalProgressBar verticalProgressBar,GameItemBean gameItemBean){
        // Items with isLogin 1 stop here unless LoginUtils.isOneClickLogin returns true, and they
        // skip the double-click guard. All other items are only debounced.
        if (gameItemBean.isLogin == 1) {
            if(!LoginUtils.isOneClickLogin(BaseApplication.getInstance(), true)){
                return;
            }
        }else{
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
        }
        // The skip type is appended to the event label; for example, skipType 2 on the game banner
        // logs "游戏-广告轮播图2".
        int skip_type = gameItemBean.skipType;

        if (radius == 0) {
            TalkingUtils.onEvent("tab_video_bottom_prize", "视频-广告图"+ skip_type);
        } else {
            TalkingUtils.onEvent("tab_game_top_banner", "游戏-广告轮播图"+ skip_type);
        }

        // The token is joined with "&" when skipUrl already has a query, so "/p?a=1" becomes
        // "/p?a=1&token=…" and "/p" becomes "/p?token=…". Nothing opens when skipUrl is reported
        // as null.
        if (skip_type == 0) {//普通网页跳转
            // 判断地址是否为空
            if (!StringUtils.isNullString(gameItemBean.skipUrl)) {
                //isTitle 0显示标题栏 其他隐藏
                String url = gameItemBean.skipUrl + (gameItemBean.skipUrl.contains("?") ? "&" : "?") + "token=" + LoginUtils.getToken();
                ARouter.getInstance().build("/main/Web")
                        .withString("url", url)
                        .withBoolean("haveHeader",  gameItemBean.isTitle == 0)
                        .navigation();
            }
        } else if (skip_type == 1) {//抽奖页面
            // The lottery route takes no extras. A skipType other than 0, 1 or 2 only logs the
            // event.
            ARouter.getInstance().build("/user/lottter_draw").navigation();
        } else if (skip_type == 2) {//夺宝页面
            ARouter.getInstance().build("/main/Web")
                    .withString("url", ApiUrlPath.duobaoUrl + "?token=" + LoginUtils.getToken())
                    .withBoolean("haveHeader",  false)
                    .navigation();
        }
    }
    /**
     * An inner class, so that the click listener can call the outer contentClick, which reads
     * radius.
     */
    public class NetBannerHolder extends BaseViewHolder<GameItemBean> {

        ImageView imageView;
        RoundLayout rlContent;
        VerticalProgressBar progressBar;
        public NetBannerHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.banner_bg);
            rlContent = itemView.findViewById(R.id.rl_content);
            progressBar = itemView.findViewById(R.id.view_progress);
        }

        @Override
        public void bindData(GameItemBean gameItemBean, int i, int i1) {
            CommonBindingAdapters.loadImages(imageView,gameItemBean.picUrl);
            // The listener is replaced on every bind so that it always captures the bean currently
            // shown on this page.
            rlContent.setOnClickListener(v->{
                contentClick(progressBar,gameItemBean);
            });
        }
    }
}
