/*
 * Binds each video tile: the cover image, the formatted like count, and a "looked" marker that is
 * shown on only the tile whose `videoId` equals the globally stored `VIDEO_LOOK_ID`.
 */
package com.jaldavan.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.main.bean.VideoListBean;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;

public class UserVideoItemAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    public UserVideoItemAdapter() {
        super(R.layout.user_item_mine_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean item) {
        ImageView videoThumb = helper.findView(R.id.video_normal_img_thumb);
        TextView tvLikeNum = helper.findView(R.id.tv_like_num);
        LinearLayout llLooked = helper.findView(R.id.ll_looked);
        CommonBindingAdapters.loadImages(videoThumb, item.coverUrl);
        tvLikeNum.setText(UtilUI.formatFloatNum(item.likeNum));
        // `isEmpty` covers both null and an empty string, so with no stored id every tile hides
        // the marker and `equals` is never called on null.
        if (!TextUtils.isEmpty(GlobalData.VIDEO_LOOK_ID) && GlobalData.VIDEO_LOOK_ID.equals(item.videoId)) {
            llLooked.setVisibility(View.VISIBLE);
        } else {
            llLooked.setVisibility(View.GONE);
        }
    }
}
