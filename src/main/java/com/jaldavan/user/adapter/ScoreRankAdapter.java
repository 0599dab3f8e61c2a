/*
 * Binds each RankUserBean to a row of the user_item_esport_rank layout. The row shows the bean's
 * rownum, nikeName, userId and score as text and loads headPhoto into the photo view.
 */
package com.jaldavan.user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.bean.RankUserBean;
import com.jaldavan.user.R;

/**
 * Rows of a hall or match score ranking: place, photo, name, id and score.
 */
public class ScoreRankAdapter extends BaseQuickAdapter<RankUserBean, BaseViewHolder> {

    public ScoreRankAdapter() {
        super(R.layout.user_item_esport_rank);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RankUserBean bean) {
        // Each field is written to its own view in the row, with no reformatting.
        helper.setText(R.id.tv_num, bean.rownum);
        helper.setText(R.id.tv_liaison_name, bean.nikeName);
        helper.setText(R.id.tv_liaison_content, bean.userId);
        helper.setText(R.id.tv_score, bean.score);
        // The photo goes through CommonBindingAdapters.loadImage instead of being set directly.
        CommonBindingAdapters.loadImage(helper.findView(R.id.user_iv_photo), bean.headPhoto);
    }
}
