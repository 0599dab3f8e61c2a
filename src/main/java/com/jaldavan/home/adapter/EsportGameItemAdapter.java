/*
 * Binds an e-sports game tile: a participant label built from player, the logo, and up to three
 * player avatars. initHeadList maps the first three URLs of headPhoto by index onto three fixed
 * ImageViews.
 */
package com.jaldavan.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.EsportGameBean;

import java.util.List;

public class EsportGameItemAdapter extends BaseQuickAdapter<EsportGameBean, BaseViewHolder> {
    public EsportGameItemAdapter() {
        super(R.layout.esports_game_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EsportGameBean item) {
        helper.setText(R.id.tv_player_num, item.player + "人参与");

        ImageView ivGameBg = helper.findView(R.id.iv_game_bg);
        CommonBindingAdapters.loadImage(ivGameBg, item.logo);

        RelativeLayout rlContent = helper.findView(R.id.rl_content);
        initHeadList(helper, item.headPhoto);
    }

    /**
     * All three avatars are hidden first, so a recycled row never keeps avatars from its previous
     * item, and a null list leaves them all hidden. Example: two URLs show head1 and head2 and
     * leave head3 gone.
     */
    void initHeadList(BaseViewHolder helper, List<String> headArray) {

        ImageView mine_iv_head1 = helper.findView(R.id.mine_iv_head1);
        ImageView mine_iv_head2 = helper.findView(R.id.mine_iv_head2);
        ImageView mine_iv_head3 = helper.findView(R.id.mine_iv_head3);

        mine_iv_head1.setVisibility(View.GONE);
        mine_iv_head2.setVisibility(View.GONE);
        mine_iv_head3.setVisibility(View.GONE);

        if (headArray == null) return;

        // The switch has no branch for index 3 or more, so extra URLs are walked over but never
        // shown.
        for (int i = 0; i < headArray.size(); i++) {
            String headPath = headArray.get(i);
            switch (i) {
                case 0:
                    CommonBindingAdapters.loadImage(mine_iv_head1, headPath);
                    mine_iv_head1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    CommonBindingAdapters.loadImage(mine_iv_head2, headPath);
                    mine_iv_head2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    CommonBindingAdapters.loadImage(mine_iv_head3, headPath);
                    mine_iv_head3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

}
