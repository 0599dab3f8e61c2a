/*
 * Binds each prize-draw history record into a list row. The title names the prize level, and when
 * the amount is nonzero the formatted amount follows in red. Otherwise a fixed encouragement
 * suffix follows instead. The time text is derived from the record's numeric creation timestamp.
 */
package com.jaldavan.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.home.bean.GoldDetailItemBean;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;

public class PrizeDetailItemAdapter extends BaseQuickAdapter<GoldDetailItemBean, BaseViewHolder> {

    public PrizeDetailItemAdapter() {
        super(R.layout.user_item_prize_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldDetailItemBean bean) {
        TextView tv_title = ((TextView) helper.findView(R.id.tv_title));
        // The prefix length is also the offset where the coloured amount starts; for level 1 the
        // prefix is 8 characters, so "5元" is coloured from 8 to 9.
        String str = "您抽中【"+initContent(bean.level)+"】";
        if(bean.amountNum!=0){
            String str2 = UtilUI.numberFormatFloat(bean.amountNum + "") + "元";
            UtilUI.initTextColor(tv_title, str + str2, str.length(), str.length()+str2.length()-1 , "#FF3B3B");
        }else{
            tv_title.setText("您抽中【"+initContent(bean.level)+"】继续加油");
        }

        // createTime is held as a string; Long.parseLong throws NumberFormatException if it is
        // null or not numeric.
        helper.setText(R.id.tv_time, DateTimeUtils.getTimeCompare(Long.parseLong(bean.createTime)));
    }

    /**
     * Maps levels 1 to 8 to their labels; any other level yields an empty string, leaving the
     * title's brackets empty.
     */
    private String initContent(int level) {
        String str = "";
        switch (level){
            case 1:
                str = "一等奖";
                break;
            case 2:
                str = "二等奖";
                break;
            case 3:
                str = "三等奖";
                break;
            case 4:
                str = "四等奖";
                break;
            case 5:
                str = "五等奖";
                break;
            case 6:
                str = "六等奖";
                break;
            case 7:
                str = "七等奖";
                break;
            case 8:
                str = "八等奖";
                break;
        }
        return str;
    }
}
