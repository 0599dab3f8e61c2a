/*
 * Shows a game's name and logo in a bottom strip and starts the game when the logo image is
 * tapped. The tap goes through contentClick, which needs the login check to pass. It then hands
 * the item, the row's progress view and the Activity given to the constructor to the item's
 * WebLoadManager.
 */
package com.jaldavan.home.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.GameItemBean;
import com.jaldavan.home.manager.WebLoadManager;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.views.VerticalProgressBar;

public class EsportBottomAdapter extends BaseQuickAdapter<GameItemBean, BaseViewHolder> {
    Activity activity;

    public EsportBottomAdapter(Activity activity) {
        super(R.layout.esport_bottom_item_view);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameItemBean item) {
        helper.setText(R.id.tv_game_name, item.gameName);
        ImageView imageView = helper.findView(R.id.game_iv_bg);
        CommonBindingAdapters.loadImage(imageView, item.logo);
        imageView.setOnClickListener(view->
                contentClick(helper, item)
        );
    }

    /**
     * Returns early unless LoginUtils.isOneClickLogin returns true. The WebLoadManager is created
     * once per item and stored on it, so later taps on the same item reuse that instance.
     * match_type is set to 1 before the launch call.
     */
    void contentClick(BaseViewHolder helper, GameItemBean item) {
        if (!LoginUtils.isOneClickLogin(getContext(), true)) return;
        VerticalProgressBar viewProgress = helper.findView(R.id.view_progress);
        if (item.webLoadManager == null) {
            item.webLoadManager =
                    new WebLoadManager(item.downLoadUrl, item.packageName, item.version);
        }
        item.match_type=1;
        item.webLoadManager.startGameActivity(activity, false, item, viewProgress);
    }

}
