/*
 * Binds prize-ranking rows: the winner's photo, nickname and win time, then the prize logo, the
 * prize text taken from remark, and amountNum formatted once and shown both as a yuan amount and
 * as a price. A type of 4 picks the free-treasure label, and every other type gets the free-draw
 * label.
 */
package com.jaldavan.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.PrizeItemBean;

/**
 * 获取的奖品排行榜适配
 */
public class PrizeRankItemAdapter extends BaseQuickAdapter<PrizeItemBean, BaseViewHolder> {


    public PrizeRankItemAdapter() {
        super(R.layout.user_item_prize_rank_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, PrizeItemBean item) {
        // Fills the winner part first; it parses createTime, so a row with a non-numeric time
        // throws before the prize part is filled.
        initUserView(holder, item);
        ImageView iv_prize_icon = (ImageView) holder.findView(R.id.iv_prize_icon);
        CommonBindingAdapters.loadImage(iv_prize_icon, item.logo);
        holder.setText(R.id.tv_prize_name, item.remark);
        // Formatted once and reused for the yuan label and the price label, so both always show
        // the same number.
        String hbNum = UtilUI.numberFormatFloat(""+item.amountNum);
        holder.setText(R.id.tv_shop_red_num, hbNum+"元");
        holder.setText(R.id.tv_prize_amt, "￥"+hbNum);
        holder.setText(R.id.tv_prize_type, item.type==4?"免费夺宝":"免费抽奖");
    }

    private void initUserView(BaseViewHolder holder,PrizeItemBean item){
        ImageView iv_user_photo = (ImageView)holder.findView(R.id.iv_user_photo);
        CommonBindingAdapters.loadImage(iv_user_photo, item.headPhoto);
        TextView tv_user_name = (TextView)holder.findView(R.id.tv_user_name);
        tv_user_name.setText(item.nikeName);
        TextView tvPrizeTime = (TextView)holder.findView(R.id.tv_prize_time);
        // createTime holds seconds, so it is multiplied by 1000 before formatting.
        tvPrizeTime.setText(DateTimeUtils.format(Long.parseLong(item.createTime)*1000, "yyyy.MM.dd HH:mm"));
    }

}
