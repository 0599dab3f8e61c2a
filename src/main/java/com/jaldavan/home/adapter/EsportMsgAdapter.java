/*
 * Shows a message feed that appears endless: getItemCount reports Integer.MAX_VALUE, and
 * onBindViewHolder reduces each position modulo the data size before handing it to
 * RecyclerAdapter. executeHolder then binds one EsportMsgBean into the views cached by ViewHolder.
 */
package com.jaldavan.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.smartrefresh.RecyclerAdapter;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.EsportMsgBean;

public class EsportMsgAdapter extends RecyclerAdapter {
    private Activity activity;

    public EsportMsgAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder helper, int position1) {
        // Example: with 5 messages, position 12 binds message 2 and position 5 binds message 0.
        // When the list is null or empty, the raw position is passed through unchanged because
        // there is nothing to wrap onto.
        int position;
        if (null == list || list.size() == 0) {
            super.onBindViewHolder(helper, position1);
        } else {
            position = position1 % list.size();
            super.onBindViewHolder(helper, position);
        }
    }


    @Override
    protected int getResId(int viewType) {
        return R.layout.esport_item_msg_view;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    protected void executeHolder(Object holder, Object obj, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        EsportMsgBean msgBean = (EsportMsgBean) obj;
        viewHolder.tvMessage.setText(msgBean.remark);
        viewHolder.tvMessagePrize.setText(msgBean.prizeRemark);
        // time is divided by 1000 before formatting, whereas CommentAdapter passes createTime
        // unscaled. The result is joined to an empty string to give text.
        viewHolder.tvTime.setText(""+DateTimeUtils.getTimeCompare(msgBean.time / 1000L));
        CommonBindingAdapters.loadImages(viewHolder.ivHead, msgBean.headPhoto);
    }

    // Effectively endless list; positions wrap around the data in onBindViewHolder
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * Looks up the four views once per inflated row, so each bind only sets content.
     */
    class ViewHolder  extends RecyclerView.ViewHolder{
        TextView tvMessage;
        TextView tvMessagePrize;
        TextView tvTime;
        ImageView ivHead;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tv_message);
            tvMessagePrize = itemView.findViewById(R.id.tv_message_prize);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivHead = itemView.findViewById(R.id.mine_iv_head);
        }
    }
}
