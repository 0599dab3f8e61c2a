/*
 * Shows match chat-room messages as an endlessly repeating list, reporting Integer.MAX_VALUE items
 * and mapping each position onto the real list by modulo. The text in each row depends on the
 * message type, and the sender's head photo is loaded alongside it.
 */
package com.jaldavan.main.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.smartrefresh.RecyclerAdapter;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.ChatRoomMessage;

public class MatchMessageAdapter extends RecyclerAdapter {
    private Activity activity;

    public MatchMessageAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty or null lists skip the modulo, which would fail on a zero size. Otherwise, with 3
        // messages, position 7 binds index 1.
        if (list == null || list.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position % list.size());
        }
    }

    @Override
    protected int getResId(int type) {
        return R.layout.match_item_msg_view;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View v, int type) {
        return new ViewHolder(v);
    }

    @Override
    protected void executeHolder(Object holder, Object o, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ChatRoomMessage message = (ChatRoomMessage) o;

        viewHolder.tvMessage.setText(message.content);

        // The amount view is cleared first so a recycled row keeps no earlier amount. Messages
        // with an empty or unrecognized type show only their content.
        viewHolder.tvAmount.setText("");
        if (!TextUtils.isEmpty(message.type)) {
            // "pack" shows the content, with the amount plus "元" (yuan) in the amount view, so
            // amount 5 gives "5元". "shopExchange" puts the nickname in the message view and the
            // content in the amount view.
            if (message.type.equals("pack")) {
                viewHolder.tvMessage.setText(message.content);
                viewHolder.tvAmount.setText(message.amount + "元");
            } else if (message.type.equals("shopExchange")) {
                viewHolder.tvMessage.setText(message.nikeName);
                viewHolder.tvAmount.setText(message.content);
            }
        }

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
