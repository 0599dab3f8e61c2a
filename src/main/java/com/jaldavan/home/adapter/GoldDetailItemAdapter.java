/*
 * Binds gold-detail records to list rows: a title from remark, a relative time from the numeric
 * createTime, and a signed, colored amount whose icon and number source are chosen by the type
 * fixed at construction.
 */
package com.jaldavan.home.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.GoldDetailItemBean;
import com.jaldavan.main.utils.UtilUI;

public class GoldDetailItemAdapter extends BaseQuickAdapter<GoldDetailItemBean, BaseViewHolder> {

    /**
     * Read on every bind and never changed after construction: 0 shows accountNum through
     * UtilUI.formatGold with the gold icon; any other value shows amountNum unchanged with the
     * money icon.
     */
    private int type;//区分展示内容 type 0 金币数量  其他 金额
    public GoldDetailItemAdapter(int type) {
        super(R.layout.esport_item_gold_detail);
        this.type = type;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder holder, GoldDetailItemBean itemBean) {
        holder.setText(R.id.tv_title,itemBean.remark);
        // createTime must be a numeric string; a null or non-numeric value makes Long.parseLong
        // throw NumberFormatException during binding.
        holder.setText(R.id.tv_time, DateTimeUtils.getTimeCompare(Long.parseLong(itemBean.createTime)));
        TextView tvAccount = holder.findView(R.id.tv_account);

        tvAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(type == 0?R.mipmap.room_gold_icon:R.mipmap.mine_money_icon), null);

        // For example, operationType 1 with type 0 and accountNum 1500 shows "-" plus
        // formatGold("1500") in the main_3EC527 color.
        if(itemBean.operationType == 0){//0是增加  其他是减少
            tvAccount.setText("+" + (type == 0?UtilUI.formatGold(itemBean.accountNum+""):itemBean.amountNum));
            tvAccount.setTextColor(ContextCompat.getColor(getContext(),R.color.main_FF5555));
        }else{
            tvAccount.setText("-" + (type == 0?UtilUI.formatGold(itemBean.accountNum+""):itemBean.amountNum));
            tvAccount.setTextColor(ContextCompat.getColor(getContext(),R.color.main_3EC527));
        }
    }
}
