/*
 * Renders one feedback exchange: the user's message beside the logged-in user's avatar, and the
 * system reply beside the bean's photo, with a relative time. The reply block is hidden when
 * replyRemark is null or empty.
 */
package com.jaldavan.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.FeedItemBean;

public class FeedItemAdapter extends BaseQuickAdapter<FeedItemBean, BaseViewHolder> {
    public FeedItemAdapter() {
        super(R.layout.user_item_feed_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FeedItemBean bean) {
        TextView feedtime = helper.findView(R.id.tv_feed_time);
        TextView usertext = helper.findView(R.id.tv_user_cotent);
        TextView systext = helper.findView(R.id.tv_sys_cotent);
        ImageView userPhoto = helper.findView(R.id.iv_user_photo);
        ImageView sysPhoto = helper.findView(R.id.iv_sys_photo);
        usertext.setText(bean.remark);
        systext.setText(bean.replyRemark);
        // The avatar comes from local login data, not from the bean, so each row shows the same
        // current-user photo.
        CommonBindingAdapters.loadImages(userPhoto, LoginUtils.getUserLocalData().headPhoto);
        CommonBindingAdapters.loadImages(sysPhoto, bean.sysPhoto);
        // createTime is divided by 1000 before the comparison, so a millisecond value such as
        // 1500000 becomes 1500 seconds, with the remainder dropped.
        feedtime.setText(DateTimeUtils.getTimeCompare(bean.createTime / 1000L));
        helper.setGone(R.id.ll_sys_content, TextUtils.isEmpty(bean.replyRemark));
    }
}
