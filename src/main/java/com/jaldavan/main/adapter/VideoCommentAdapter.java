/*
 * Binds video comments into rows with the author, text, time and head photo, then builds each
 * comment's replies below it. Up to three replies sit in the main container. The rest go into a
 * hidden container that a "more" label expands and collapses. Reply rows are inflated fresh on
 * every bind by initTextView.
 */
package com.jaldavan.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.CommentItemBean;
import com.jaldavan.main.bean.CommentSubBean;

import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<CommentItemBean, BaseViewHolder> {

    public VideoCommentAdapter() {
        super(R.layout.main_video_item_comment);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentItemBean item) {
        holder.setText(R.id.tv_liaison_content, item.remark);
        holder.setText(R.id.tv_liaison_name, item.userName);
        // The creation time is passed through DateTimeUtils.getTimeCompare before display.
        holder.setText(R.id.tv_time, DateTimeUtils.getTimeCompare(item.createTime));

        ImageView ivHead = (ImageView) holder.findView(R.id.user_iv_photo);
        CommonBindingAdapters.loadImage(ivHead, item.headPhoto);
        initPrizeList(holder, item.subVo);
    }

    /**
     * 子评论列表，超过三条时其余的折叠显示
     */
    void initPrizeList(BaseViewHolder holder, List<CommentSubBean> subVos) {
        LinearLayout llSubContent = holder.findView(R.id.ll_sub_content);
        TextView tvMore = holder.findView(R.id.tv_more);
        LinearLayout llSubContentMore = holder.findView(R.id.ll_sub_content_more);

        // Both containers are emptied first because holders are reused; without this, replies from
        // earlier binds would pile up in the row.
        llSubContent.removeAllViews();
        llSubContentMore.removeAllViews();

        if (subVos == null || subVos.size() == 0) {
            llSubContent.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            llSubContentMore.setVisibility(View.GONE);
            return;
        }

        llSubContent.setVisibility(View.VISIBLE);

        if (subVos.size() <= 3) {
            tvMore.setVisibility(View.GONE);
            llSubContentMore.setVisibility(View.GONE);

            for (int i = 0; i < subVos.size(); i++) {
                llSubContent.addView(initTextView(subVos.get(i)));
            }
        } else {
            // With five replies, indices 0 to 2 go to the main container and 3 and 4 to the extra
            // one. The label then reads "view remaining 2 comments".
            for (int i = 0; i < 3; i++) {
                llSubContent.addView(initTextView(subVos.get(i)));
            }

            for (int i = 3; i < subVos.size(); i++) {
                llSubContentMore.addView(initTextView(subVos.get(i)));
            }
            tvMore.setText("查看剩余" + (subVos.size() - 3) + "条评论");
            tvMore.setVisibility(View.VISIBLE);
            // Each bind starts collapsed, even if the row was expanded before reuse.
            llSubContentMore.setVisibility(View.GONE);
            // The toggle reads the extra container's current visibility. Expanding switches the
            // label to "收起" (collapse), and collapsing restores the remaining-count text computed
            // from the captured list.
            tvMore.setOnClickListener(v -> {
                if (llSubContentMore.getVisibility() == View.VISIBLE) {
                    llSubContentMore.setVisibility(View.GONE);
                    tvMore.setText("查看剩余" + (subVos.size() - 3) + "条评论");
                } else {
                    tvMore.setText("收起");
                    llSubContentMore.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    View initTextView(CommentSubBean subBean) {
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.main_comment_sub_view, null);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvContent = convertView.findViewById(R.id.tv_content);

        // The name is followed by a full-width colon, so each reply reads as "name: text".
        tvName.setText(subBean.userName + "：");
        tvContent.setText(subBean.remark);

        return convertView;
    }
}
