/*
 * Lists games with a background image and a collect toggle. convert binds the row, wires the tap
 * to the match route, and calls initClick, which sets the collect label and icon from isCollect.
 * initClick also shows the toggle only to logged-in users. A tap on the toggle posts to the
 * collect endpoint through likeNetWork. On success the item's isCollect is flipped and the row is
 * rebound, which reruns initClick with the new state.
 */
package com.jaldavan.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.GameItemBean;
import com.jaldavan.main.bean.CollectBean;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.LoginUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

/**
 * Game list. Tapping a row opens the /game/match route with match_type 1.
 */
public class EsportItemAdapter extends BaseQuickAdapter<GameItemBean, BaseViewHolder> {
    public EsportItemAdapter() {
        super(R.layout.esports_list_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameItemBean item) {
        helper.setText(R.id.tv_game_name, item.gameName);
        helper.setText(R.id.tv_game_person, item.playNum + "人正在玩");


        ImageView ivGameBg = helper.findView(R.id.iv_game_bg);

        CommonBindingAdapters.loadImage(ivGameBg, item.bgLogo);

        RelativeLayout rlContent = helper.findView(R.id.rl_content);
        rlContent.setOnClickListener(view -> {
            // The route is opened only if the login check passes; otherwise the tap ends here.
            if (!LoginUtils.isOneClickLogin(getContext(), true)) return;
            ARouter.getInstance().build("/game/match")
                    .withString("gameId", item.id)
                    .withString("gameName", item.gameName)
                    .withString("bgLogo", item.bgLogo)
                    .withInt("match_type", 1)
                    .navigation();
        });

        initClick(helper, item);
    }


    void initClick(BaseViewHolder helper, GameItemBean item) {
        ImageView ivCollectIcon = helper.findView(R.id.iv_collect_icon);
        ViewGroup layoutCollect = helper.findView(R.id.layout_collect);
        // Only isCollect equal to 1 counts as collected. Any other value shows the uncollected
        // label and icon.
        helper.setText(R.id.tv_collect_title, item.isCollect == 1 ? "已收藏" : "收藏");
        layoutCollect.setVisibility(LoginUtils.isLogin() ? View.VISIBLE : View.GONE);
        ivCollectIcon.setImageResource(
                item.isCollect == 1 ? R.mipmap.esports_collected_icon : R.mipmap.esports_collect_icon);
        layoutCollect.setOnClickListener(v -> likeNetWork(item));

    }

    /**
     * The new state is computed before the request but written only on success, so a failed call
     * leaves the label and icon unchanged and shows the error toast instead. Example: isCollect 0
     * becomes 1, and isCollect 1 becomes 0.
     */
    void likeNetWork(GameItemBean itemBean) {
        int likeState = itemBean.isCollect == 0 ? 1 : 0;

        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", itemBean.id);

        EasyHttp.post("/userGameCollect/collect")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), map))
                .upJson(map)
                .execute(new SimpleCallBack<CollectBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContext(), e);
                    }

                    @Override
                    public void onSuccess(CollectBean result) {
                        itemBean.isCollect = likeState;
                        // notifyItemChanged makes the adapter run convert again for this item,
                        // which redraws the collect state. The position is looked up from the item
                        // at response time rather than captured at bind time, so it follows the
                        // item even if its row moved while the request ran.
                        notifyItemChanged(getItemPosition(itemBean));
                    }
                });
    }

}
