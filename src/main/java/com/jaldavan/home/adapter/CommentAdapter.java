/*
 * Binds one comment row: its text, author name, a relative time from createTime, the avatar, and
 * then the replies in subVo. Replies are turned into child views by initTextView and split up by
 * initPrizeList: up to three go into ll_sub_content, and any beyond that go into
 * ll_sub_content_more, whose visibility tv_more toggles on each tap. Both reply containers are
 * emptied on every bind, so a recycled row never keeps the replies of the item it showed before.
 */
package com.jaldavan.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.home.R;
import com.jaldavan.main.bean.CommentItemBean;
import com.jaldavan.main.bean.CommentSubBean;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentItemBean, BaseViewHolder> {
    public CommentAdapter() {
        super(R.layout.game_item_comment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommentItemBean item) {
        helper.setText(R.id.tv_liaison_content, item.remark);
        helper.setText(R.id.tv_liaison_name, item.userName);
        helper.setText(R.id.tv_time, DateTimeUtils.getTimeCompare(item.createTime));
        CommonBindingAdapters.loadImage((ImageView) helper.findView(R.id.user_iv_photo), item.headPhoto);
        initPrizeList(helper, item.subVo);
    }

    /**
     * Rebuilds the reply area from scratch. A null or empty list hides both containers and the
     * tv_more toggle. Example: 5 replies put indices 0 to 2 inline and indices 3 to 4 in the
     * hidden block, and the label shows 2 remaining.
     */
    void initPrizeList(BaseViewHolder helper, List<CommentSubBean> prizeList) {
        LinearLayout llSubContent = helper.findView(R.id.ll_sub_content);
        TextView tv_more = helper.findView(R.id.tv_more);
        LinearLayout ll_sub_content_more = helper.findView(R.id.ll_sub_content_more);
        // Clearing must come before adding, since addView appends. Without it, each rebind of a
        // recycled holder would stack another copy of the replies.
        llSubContent.removeAllViews();
        ll_sub_content_more.removeAllViews();
        if (prizeList == null || prizeList.size() == 0) {
            llSubContent.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
            ll_sub_content_more.setVisibility(View.GONE);
        } else {
            llSubContent.setVisibility(View.VISIBLE);

            if (prizeList.size() <= 3) {
                tv_more.setVisibility(View.GONE);
                ll_sub_content_more.setVisibility(View.GONE);
                for (int i = 0; i < prizeList.size(); i++) {
                    View childView = initTextView(prizeList.get(i));
                    llSubContent.addView(childView);
                }
            } else {
                // Exactly three replies go to the always-visible list. Index 3 onward goes to the
                // collapsible block, which starts collapsed to match the label.
                ll_sub_content_more.setVisibility(View.GONE);
                for (int i = 0; i < 3; i++) {
                    View childView = initTextView(prizeList.get(i));
                    llSubContent.addView(childView);
                }
                for (int i = 3; i < prizeList.size(); i++) {
                    View childView = initTextView(prizeList.get(i));
                    ll_sub_content_more.addView(childView);
                }
                tv_more.setText("查看剩余" + (prizeList.size() - 3) + "条评论");
                tv_more.setVisibility(View.VISIBLE);
                // The listener is set anew on every bind, so it closes over this item's list and
                // containers. It flips between the collapsed state (block gone, remaining-count
                // label) and the expanded state (block visible, collapse label).
                tv_more.setOnClickListener(view -> {
                    if (ll_sub_content_more.getVisibility() == View.VISIBLE) {
                        ll_sub_content_more.setVisibility(View.GONE);
                        tv_more.setText("查看剩余" + (prizeList.size() - 3) + "条评论");
                    } else {
                        tv_more.setText("收起");
                        ll_sub_content_more.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Inflates one reply line with no parent, and the caller attaches it. A full-width colon is
     * appended to the reply author's name, which is shown before the reply text.
     */
    View initTextView(CommentSubBean prizeBean) {
        View child;
        child = LayoutInflater.from(getContext()).inflate(R.layout.game_comment_sub_view, null);
        TextView tv_name = child.findViewById(R.id.tv_name);
        TextView tv_content = child.findViewById(R.id.tv_content);
        tv_name.setText(prizeBean.userName + "：");
        tv_content.setText(prizeBean.remark);
        return child;
    }
}
