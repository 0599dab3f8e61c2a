/*
 * Lists games with their remark text and player count, and launches one when its rl_content card
 * is tapped. The click path matches EsportBottomAdapter: a login check, a WebLoadManager created
 * lazily and kept on the item, match_type set to 1, then startGameActivity with false as the
 * second argument.
 */
package com.jaldavan.home.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.GameItemBean;
import com.jaldavan.home.manager.WebLoadManager;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.views.VerticalProgressBar;

public class EsportCenterAdapter extends BaseQuickAdapter<GameItemBean, BaseViewHolder> {
    Activity activity;

    public EsportCenterAdapter(Activity activity) {
        super(R.layout.esports_center_item_view);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameItemBean item) {
        // The title shows gameRemark rather than gameName. playNum is shown as it is, without the
        // suffix the other game lists append.
        helper.setText(R.id.tv_game_name, item.gameRemark);
        helper.setText(R.id.tv_game_person, item.playNum);

        ImageView ivGameBg = helper.findView(R.id.iv_game_bg);

        CommonBindingAdapters.loadImage(ivGameBg, item.logo);

        RelativeLayout rlContent = helper.findView(R.id.rl_content);
        rlContent.setOnClickListener(view ->
                contentClick(helper, item)
        );
    }

    void contentClick(BaseViewHolder helper, GameItemBean item) {
        if (!LoginUtils.isOneClickLogin(getContext(), true)) return;
        // The progress view is looked up from the tapped row's holder, so the launch call receives
        // the view belonging to that row.
        VerticalProgressBar viewProgress = helper.findView(R.id.view_progress);
        if (item.webLoadManager == null) {
            item.webLoadManager =
                    new WebLoadManager(item.downLoadUrl, item.packageName, item.version);
        }
        item.match_type=1;
        item.webLoadManager.startGameActivity(activity, false, item, viewProgress);
    }

}
