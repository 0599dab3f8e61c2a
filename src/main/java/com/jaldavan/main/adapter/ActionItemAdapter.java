/*
 * Binds activity entries into rows showing the participant count, a background image, up to three
 * avatar photos and a tap handler. A tap on an open entry (state 0) opens the /main/Web route with
 * the login token added to the target URL. A tap on any other state only shows an "activity has
 * ended" toast. The collect layout is shown only for open entries.
 */
package com.jaldavan.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.ActionItemBean;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.LoginUtils;

import java.util.List;

public class ActionItemAdapter  extends BaseQuickAdapter<ActionItemBean, BaseViewHolder> {

    public ActionItemAdapter() {
        super(R.layout.item_action_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActionItemBean item) {
        // The player count is followed by a label meaning "people taking part".
        holder.setText(R.id.tv_player_num, item.player + "人参与");
        CommonBindingAdapters.loadImage((ImageView) holder.findView(R.id.iv_game_bg), item.picUrl);

        ((RelativeLayout) holder.findView(R.id.rl_content)).setOnClickListener(v -> {
            if (item.state != 0) {
                DToastX.showX(getContext(), "活动已结束！");
            } else {
                // Navigation happens only when LoginUtils.isOneClickLogin returns true; otherwise
                // the tap does nothing further here.
                if (LoginUtils.isOneClickLogin(getContext(), true)) {
                    // An empty or null skipUrl falls back to ApiUrlPath.duobaoUrl. The separator
                    // depends on whether the URL already has a query, so "page?a=1" becomes
                    // "page?a=1&token=T" while "page" becomes "page?token=T".
                    String skipUrl = TextUtils.isEmpty(item.skipUrl) ? ApiUrlPath.duobaoUrl : item.skipUrl;
                    ARouter.getInstance().build("/main/Web")
                            .withString("url", skipUrl + (skipUrl.contains("?") ? "&" : "?") + "token=" + LoginUtils.getToken()).withBoolean("haveHeader", false).navigation();
                }
            }
        });
        ((RelativeLayout) holder.findView(R.id.layout_collect)).setVisibility(item.state == 0 ? View.VISIBLE : View.GONE);

        initHeadList(holder, item.headPhotos);
    }

    void initHeadList(BaseViewHolder holder, List<String> photos) {
        ImageView ivHead1 = holder.findView(R.id.mine_iv_head1);
        ImageView ivHead2 = holder.findView(R.id.mine_iv_head2);
        ImageView ivHead3 = holder.findView(R.id.mine_iv_head3);
        // All three avatars are hidden first so a recycled row never keeps photos from its
        // previous entry, and a null list leaves them all hidden. Photos at index 0 to 2 each fill
        // and show their own view, and any photo past the third is ignored. With two photos, heads
        // 1 and 2 show and head 3 stays hidden.
        ivHead1.setVisibility(View.GONE);
        ivHead2.setVisibility(View.GONE);
        ivHead3.setVisibility(View.GONE);
        if (photos == null) {
            return;
        }
        for (int i = 0; i < photos.size(); i++) {
            String photo = photos.get(i);
            switch (i) {
                case 0:
                    CommonBindingAdapters.loadImage(ivHead1, photo);
                    ivHead1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    CommonBindingAdapters.loadImage(ivHead2, photo);
                    ivHead2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    CommonBindingAdapters.loadImage(ivHead3, photo);
                    ivHead3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
