/*
 * Renders each red-packet amount option as a tile, showing its remark text and whether it is the
 * currently checked option. The checked state changes the text colour and background and shows a
 * check mark. A corner badge shows the remaining count when withdrawNum is positive. Otherwise it
 * shows "无门槛" for the last three items of the list and "天天提" for all earlier ones.
 */
package com.jaldavan.user.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.main.bean.RedItemBean;
import com.jaldavan.user.R;

public class RedMoneyItemAdapter extends BaseQuickAdapter<RedItemBean, BaseViewHolder> {
    public RedMoneyItemAdapter() {
        super(R.layout.user_item_money_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, RedItemBean itemBean) {
        holder.setText(R.id.tv_money, itemBean.remark);
        TextView tvMoney = (TextView) holder.findView(R.id.tv_money);
        // Every style is set in both branches so that a recycled view never keeps the checked look
        // from an earlier item.
        tvMoney.setTextColor(ContextCompat.getColor(getContext(), itemBean.isCheck ? R.color.main_FF6E6A : R.color.base_666666));
        tvMoney.setBackgroundResource(itemBean.isCheck ? R.drawable.user_shape_faf7fa_line_10dp : R.drawable.user_shape_faf7fa_10dp);
        holder.setVisible(R.id.iv_checked_icon, itemBean.isCheck);

        TextView tvIcon = (TextView) holder.findView(R.id.iv_one_icon);
        // The badge colour depends only on list position, while the badge text checks withdrawNum
        // first, so a last-three item with a remaining count is orange but shows the count.
        tvIcon.setBackgroundResource(isNoIcon(itemBean) ? R.drawable.main_shape_orenge_icon : R.drawable.main_shape_red_icon);
        if (itemBean.withdrawNum > 0) {
            tvIcon.setText("剩余" + itemBean.withdrawNum + "次");
        } else {
            if (isNoIcon(itemBean)) {
                tvIcon.setText("无门槛");
            } else {
                tvIcon.setText("天天提");
            }
        }

    }

    /**
     * 是否为最后三项（无门槛）
     *
     * @param itemBean
     */
    boolean isNoIcon(RedItemBean itemBean) {
        // With 6 items, getItemCount() - 3 is 3, so positions 3, 4 and 5 count as last-three items
        // and positions 0 to 2 do not.
        return getItemPosition(itemBean) >= getItemCount() - 3;
    }
}
