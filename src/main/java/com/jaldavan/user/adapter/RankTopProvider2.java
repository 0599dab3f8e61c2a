/*
 * Draws the rank-2 podium card for a multi-type list and registers it under view type 12. An empty
 * userId shows a placeholder with no score and no rank badge; otherwise the user's photo and
 * formatted gold count appear. Tapping the card first checks the login and then opens the
 * user-center page for that userId.
 */
package com.jaldavan.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.main.bean.RankUserBean;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;

public class RankTopProvider2 extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.user_item_rank_top2;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // The cast requires a RankUserBean; any other model routed to this provider throws
        // ClassCastException.
        RankUserBean item = (RankUserBean) data;
        helper.setText(R.id.tv_name, item.nikeName);
        ImageView user_iv_photo = helper.findView(R.id.user_iv_photo);
        LinearLayout apply_ll_content = helper.findView(R.id.apply_ll_content);
        // Entries without a userId are filler slots: they show a fixed icon, an empty score and a
        // hidden badge.
        if (TextUtils.isEmpty(item.userId)) {
            helper.setText(R.id.tv_score, "");
            user_iv_photo.setImageResource(R.mipmap.notify_type_bisai);
            helper.setVisible(R.id.iv_rank_num, false);
        } else {
            helper.setVisible(R.id.iv_rank_num, true);
            CommonBindingAdapters.loadImage(user_iv_photo, item.headPhoto);
            helper.setText(R.id.tv_score, UtilUI.formatGold(item.goldNum + ""));
        }
        // Tapping does nothing unless the login check passes and the slot belongs to a real user.
        apply_ll_content.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) return;
            if (!TextUtils.isEmpty(item.userId))
                ARouter.getInstance().build("/user/user_my_center").withString("userId", item.userId).navigation();
        });
    }

    /**
     * Items whose resolved type is 12 are routed to this provider by the multi-type adapter.
     */
    @Override
    public int getItemViewType() {
        return 12;
    }

    /**
     * Left empty; the listener is attached in convert on every bind.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }
}
