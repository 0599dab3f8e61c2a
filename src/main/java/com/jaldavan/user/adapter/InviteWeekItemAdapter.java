/*
 * Renders one weekly invite ranking row: nickname, invited-user count, formatted draw count and
 * avatar. Ranks 1 to 3 show an image, and any other rank shows its number as text.
 */
package com.jaldavan.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.DrawRankBean;

public class InviteWeekItemAdapter extends BaseQuickAdapter<DrawRankBean, BaseViewHolder> {
    public InviteWeekItemAdapter() {
        super(R.layout.user_item_invitel_week);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DrawRankBean bean) {
        helper.setText(R.id.tv_name, bean.nikeName);
        // userNum is shown as a plain number, while drawNum below goes through numberFormatFloat.
        helper.setText(R.id.tv_person, bean.userNum + "");
        helper.setText(R.id.tv_week_num, UtilUI.numberFormatFloat(bean.drawNum + ""));
        CommonBindingAdapters.loadImages(helper.findView(R.id.iv_user_photo), bean.headPhoto);
        TextView tp = helper.findView(R.id.tv_num);
        ImageView icon = helper.findView(R.id.iv_rank_num);
        // The view is reset to the icon case on every bind, so recycled rows never keep another
        // row's number text.
        tp.setVisibility(View.GONE);
        icon.setVisibility(View.VISIBLE);
        if (bean.rowNum == 1) {
            icon.setImageResource(R.mipmap.invite_rank_1_icon);
        } else if (bean.rowNum == 2) {
            icon.setImageResource(R.mipmap.invite_rank_2_icon);
        } else if (bean.rowNum == 3) {
            icon.setImageResource(R.mipmap.invite_rank_3_icon);
        } else {
            // For example, rowNum 7 hides the icon and shows "7"; only the values 1, 2 and 3 keep
            // the icon.
            tp.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
            tp.setText(bean.rowNum + "");
        }
    }

}
