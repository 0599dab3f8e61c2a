/*
 * Lists invited users with their id, time and earned ticket count, and marks each invitation valid
 * or invalid. An isVaild of 0 gives red "无效" (invalid) text with a right-hand icon. Any other
 * value gives grey "有效" (valid) text with the icons cleared. After a double-click guard, a tap on
 * the state label calls showInviteDialog only when the label reads invalid.
 */
package com.jaldavan.user.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.main.bean.InviteNewItemBean;
import com.jaldavan.main.dialog.InviteAlertDialog;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.user.R;

public class InviteItemAdapter extends BaseQuickAdapter<InviteNewItemBean, BaseViewHolder> {
    public InviteItemAdapter() {
        super(R.layout.user_item_invitel_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InviteNewItemBean bean) {
        helper.setText(R.id.tv_userid, bean.userId);
        helper.setText(R.id.tv_time, bean.createTime);
        helper.setText(R.id.tv_remark, "获" + bean.drawNum + "张抽奖券");
        TextView tp = helper.findView(R.id.tv_state);
        if (bean.isVaild == 0) {
            tp.setText("无效");
            tp.setTextColor(ContextCompat.getColor(getContext(), R.color.main_FF4545));
            tp.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.money_wen_icon), null);
        } else {
            tp.setTextColor(ContextCompat.getColor(getContext(), R.color.main_555555));
            tp.setText("有效");
            // Clearing the drawables matters because a recycled view may still carry the icon from
            // an invalid row.
            tp.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        tp.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            // The tap checks the label text rather than the bean, so it depends on matching the
            // exact string set above.
            if (tp.getText().toString().equals("无效")) {
                showInviteDialog();
            }
        });
    }

    void showInviteDialog() {
        InviteAlertDialog inviteAlertDialog = new InviteAlertDialog(getContext(), null);
    }
}
