/*
 * Lists money records with time, amount, state text and remaining amount, and colors the state by
 * its text. A state containing "未通过" (not passed) is red with a right-hand icon, and tapping it
 * opens a dialog with the record's remark. Other states containing "通过" (passed) are green, and
 * anything else is grey.
 */
package com.jaldavan.user.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.main.dialog.MoneySuccessDialog;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.MoneyItemBean;

public class MonenyRecordItemAdapter extends BaseQuickAdapter<MoneyItemBean, BaseViewHolder> {
    public MonenyRecordItemAdapter() {
        super(R.layout.user_item_money_record_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MoneyItemBean bean) {
        helper.setText(R.id.tv_time, bean.createTime);
        helper.setText(R.id.tv_amt, bean.tamount);
        // bean.state must not be null, because contains is called on it below.
        helper.setText(R.id.tv_state, bean.state);
        helper.setText(R.id.tv_surplusAmount, bean.surplusAmount);
        TextView tp = helper.findView(R.id.tv_state);
        // The drawables are cleared first, so a recycled view does not keep the icon.
        tp.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // This test must come before the next one, because "未通过" also contains "通过" and would
        // otherwise be colored green.
        if (bean.state.contains("未通过")) {
            tp.setTextColor(ContextCompat.getColor(getContext(), R.color.main_FF4545));
            tp.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.money_wen_icon), null);
        } else if (bean.state.contains("通过")) {
            tp.setTextColor(ContextCompat.getColor(getContext(), R.color.main_3FB952));
        } else {
            tp.setTextColor(ContextCompat.getColor(getContext(), R.color.base_666666));
        }
        tp.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            // The dialog opens only for the red state, and the same text test as above decides it.
            if (bean.state.contains("未通过")) {
                showNOSuccessDialog(bean.remark);
            }
        });
    }

    void showNOSuccessDialog(String msg) {
        MoneySuccessDialog successDialog = new MoneySuccessDialog(getContext(), "未通过原因", msg, null);
    }

}
