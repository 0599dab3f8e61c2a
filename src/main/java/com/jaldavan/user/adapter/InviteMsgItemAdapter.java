/*
 * Feeds an endless, repeating list of invite messages, each with a remark and an avatar.
 * getItemCount reports Integer.MAX_VALUE, and onBindViewHolder maps each position back into the
 * real data with a modulo, so the items cycle again and again. getResId returns the single layout,
 * and createHolder builds a ViewHolder that looks up its two views once. executeHolder casts its
 * data to InviteItemBean and fills those views.
 */
package com.jaldavan.user.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.smartrefresh.RecyclerAdapter;
import com.jaldavan.main.bean.InviteItemBean;
import com.jaldavan.user.R;

public class InviteMsgItemAdapter extends RecyclerAdapter {

    private Activity activity;

    public InviteMsgItemAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // wrap the position so the endless list cycles through the real items
        if (list == null || list.size() == 0) {
            // A null or empty list passes the raw position through unchanged.
            super.onBindViewHolder(holder, position);
        } else {
            // With 3 items, position 7 binds item 7 % 3 = 1, and position 9 binds item 0.
            super.onBindViewHolder(holder, position % list.size());
        }
    }

    @Override
    protected int getResId(int type) {
        return R.layout.user_item_invitel_msg;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    protected void executeHolder(Object holders, Object listData, int position) {
        ViewHolder holder = (ViewHolder) holders;
        InviteItemBean item = (InviteItemBean) listData;
        String str = item.remark;
        holder.tvMessage.setText(str);
        CommonBindingAdapters.loadImages(holder.ivHead, item.headPhoto);
    }

    @Override
    public int getItemCount() {
        // This huge count is what makes the list scroll endlessly; it depends on the modulo in
        // onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMessage;
        ImageView ivHead;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The remark text goes into the view with id tv_name.
            tvMessage = (TextView) itemView.findViewById(R.id.tv_name);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_user_photo);
        }
    }
}
