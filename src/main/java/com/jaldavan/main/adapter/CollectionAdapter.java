/*
 * Binds video entries into collection rows showing the cover, like count, duration and a "sequence
 * | remark" title. The row whose video id matches the one held in GlobalData.VIDEO_LOOK_ID gets a
 * lighter grey background instead of black.
 */
package com.jaldavan.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.VideoListBean;
import com.jaldavan.main.utils.UtilUI;

public class CollectionAdapter  extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    public CollectionAdapter() {
        super(R.layout.main_item_collection_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoListBean item) {
        RelativeLayout rlVideoContent = holder.findView(R.id.rl_video_content);
        ImageView ivVideoIcon = holder.findView(R.id.iv_video_icon);
        TextView tvVideoName = holder.findView(R.id.tv_video_name);
        TextView tvVideoTime = holder.findView(R.id.tv_video_time);

        TextView tvVideoLike = holder.findView(R.id.tv_video_like);

        // The like count and duration go through the UtilUI and DateTimeUtils formatters before
        // display.
        tvVideoLike.setText(UtilUI.formatFloatNum(item.likeNum));
        tvVideoTime.setText(DateTimeUtils.format(item.videoTime));

        CommonBindingAdapters.loadImage(ivVideoIcon, item.coverUrl);

        tvVideoName.setText(item.seqRemark + " | " + item.remark);


        // Both branches set the background, so a recycled row drops a stale highlight. The
        // emptiness check keeps an unset VIDEO_LOOK_ID from matching anything, and equals returns
        // false when item.videoId is null.
        if (!TextUtils.isEmpty(GlobalData.VIDEO_LOOK_ID) && GlobalData.VIDEO_LOOK_ID.equals(item.videoId)) {
            rlVideoContent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_484848));
        } else {
            rlVideoContent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_black));
        }
    }
}
