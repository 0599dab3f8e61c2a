/*
 * Shows withdrawal notices from chat-room messages as an endlessly repeating list.
 * Integer.MAX_VALUE items are reported and each position is mapped onto the real list by modulo.
 * Each row reads as the nickname followed by "withdrew", then the formatted amount in yuan.
 */
package com.jaldavan.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.smartrefresh.RecyclerAdapter;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.ChatRoomMessage;
import com.jaldavan.main.utils.UtilUI;

public class MoneyMessageAdapter extends RecyclerAdapter {
    private Activity activity;

    public MoneyMessageAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Modulo is skipped for an empty or null list, where it would fail. With 4 messages,
        // position 9 binds index 1.
        if (list == null || list.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position % list.size());
        }
    }

    @Override
    protected int getResId(int type) {
        return R.layout.money_item_msg_view;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View v, int type) {
        return new ViewHolder(v);
    }

    @Override
    protected void executeHolder(Object holder, Object o, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ChatRoomMessage message = (ChatRoomMessage) o;

        viewHolder.tvMessage.setText(message.nikeName + "提现了");
        // The amount is turned into a string and passed to UtilUI.numberFormatFloat before "元" is
        // appended.
        viewHolder.tvAmount.setText(UtilUI.numberFormatFloat("" + message.amount) + "元");

        CommonBindingAdapters.loadImages(viewHolder.ivHead, message.headPhoto);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMessage;
        TextView tvAmount;
        ImageView ivHead;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            ivHead = (ImageView) itemView.findViewById(R.id.mine_iv_head);
        }
    }

}
