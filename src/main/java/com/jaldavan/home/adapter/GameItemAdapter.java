/*
 * Binds a game card in a grid: name, players label, logo, an optional fixed width and a coloured
 * bottom background. setItemBottomBg turns the item's colour name, or its position when the name
 * is missing or unknown, into a type from 0 to 11. changeItemBg maps that type to a drawable. A
 * tap goes through contentClick, which checks login and creates the item's WebLoadManager once,
 * like the e-sport adapters, but chooses the second launch argument from gameCategory.
 */
package com.jaldavan.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.GameItemBean;
import com.jaldavan.home.manager.WebLoadManager;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.main.views.VerticalProgressBar;

public class GameItemAdapter extends BaseQuickAdapter<GameItemBean, BaseViewHolder> {
    /**
     * Card width applied to every row's layout params; 0 means the width from the layout is kept.
     */
    int itemWidth;
    Activity activity;

    public GameItemAdapter(Activity activity, int itemWidth) {
        super(R.layout.game_list_item_view);
        this.itemWidth = itemWidth;
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameItemBean item) {
        initItemWidth(helper);
        // The circle overlay is hidden in night mode. The progress view is set gone on every bind,
        // so every card starts with it hidden.
        helper.setGone(R.id.iv_game_circle, UtilUI.isNightMode(getContext()));
        helper.setGone(R.id.view_progress, true);
        helper.setText(R.id.tv_game_name, item.gameName);
        helper.setText(R.id.tv_game_person, item.playNum + "人正在玩");

        ImageView ivGameBg = helper.findView(R.id.iv_game_bg);
        LinearLayout llBottomBg = helper.findView(R.id.ll_bottom_bg);
        CommonBindingAdapters.loadImage(ivGameBg, item.logo);
        setItemBottomBg(llBottomBg, item);

        View rlContent = helper.findView(R.id.rl_content);
        rlContent.setOnClickListener(view ->
                contentClick(helper, item)
        );
    }

    void initItemWidth(BaseViewHolder helper) {
        if (itemWidth == 0) return;
        RelativeLayout rlContent = helper.findView(R.id.rl_content);
        // The cast relies on rl_content carrying RecyclerView.LayoutParams, which only a direct
        // child of the RecyclerView has. The width is written into the existing params object.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rlContent.getLayoutParams();
        layoutParams.width = itemWidth;
    }

    /**
     * Without a colour, or with an unrecognised one, the type comes from the item's position
     * modulo 7, so only the first seven backgrounds rotate. Example: position 9 gives type 2 and
     * shape_game_bottom_bg3, while "red" gives type 5 and shape_game_bottom_bg6.
     */
    void setItemBottomBg(LinearLayout llBottomBg, GameItemBean item) {
        int type;
        String colour = item.colour;
        if (StringUtils.isNull(colour)) {
            int position = getItemPosition(item);
            // For positions below 7 the position already equals position % 7, so both arms give
            // the same value from 0 to 6.
            type = position >= 7 ? position % 7 : position;
        } else {
            switch (colour) {
                case "red":
                    type = 5;
                    break;
                case "orange":
                    type = 0;
                    break;
                case "yellow":
                    type = 1;
                    break;
                case "green":
                    type = 4;
                    break;
                case "blue":
                    type = 3;
                    break;
                case "lilac":
                    type = 2;
                    break;
                case "purple":
                    type = 6;
                    break;
                case "brown":
                    // "brown" maps to type 7, whose drawable is shape_game_bottom_bg0, so type
                    // numbers and drawable suffixes do not line up one to one.
                    type = 7;
                    break;
                case "medium":
                    type = 8;
                    break;
                case "blackish":
                    type = 9;
                    break;
                case "lightblue":
                    type = 10;
                    break;
                case "pink":
                    type = 11;
                    break;
                default:
                    int position = getItemPosition(item);
                    type = position >= 7 ? position % 7 : position;
            }
        }


        changeItemBg(llBottomBg, type);
    }

    void changeItemBg(LinearLayout llBottomBg, int type) {
        // Types outside 0 to 11 match no case, and the background is not set.
        switch (type) {
            case 0:
                llBottomBg.setBackgroundResource(R.drawable.shape_game_bottom_bg1);
                break;
            case 1:
                llBottomBg.setBackgroundResource(R.drawable.shape_game_bottom_bg2);
                break;
            case 2:
                llBottomBg.setBackgroundResource(R.drawable.shape_game_bottom_bg3);
                break;
            case 3:
                llBottomBg.setBackgroundResource(R.drawable.shape_game_bottom_bg4);
                break;
            case 4:
                llBottomBg.setBackgroundResource(R.drawable.shape_game_bottom_bg5);
                break;
            case 5:
                llBottomBg.setBackgroundResource(R.drawable.shape_game_bottom_bg6);
                break;
            case 6:
                llBottomBg.setBackgroundResource(R.drawable.shape_game_bottom_bg7);
                break;
            case 7:
                llBottomBg.setBackgroundResource(R.drawable.shape_game_bottom_bg0);
                break;
            case 8:
                llBottomBg.setBackgroundResource(R.drawable.shape_game_bottom_bg8);
                break;
            case 9:
                llBottomBg.setBackgroundResource(R.drawable.shape_game_bottom_bg9);
                break;
            case 10:
                llBottomBg.setBackgroundResource(R.drawable.shape_game_bottom_bg10);
                break;
            case 11:
                llBottomBg.setBackgroundResource(R.drawable.shape_game_bottom_bg11);
                break;
        }
    }

    void contentClick(BaseViewHolder helper, GameItemBean item) {
        if (!LoginUtils.isOneClickLogin(getContext(), true)) return;
        VerticalProgressBar viewProgress = helper.findView(R.id.view_progress);
        if (item.webLoadManager == null) {
            item.webLoadManager =
                    new WebLoadManager(item.downLoadUrl, item.packageName, item.version);
        }


        // The flag is true only when gameCategory is non-empty and contains "yangcheng". It
        // becomes the second argument of startGameActivity, where the e-sport adapters always pass
        // false. Unlike those adapters, this one leaves match_type as it already is on the item.
        boolean yangcheng = !TextUtils.isEmpty(item.gameCategory) && item.gameCategory.contains("yangcheng");
        item.webLoadManager.startGameActivity(activity, yangcheng, item, viewProgress);
    }

}
