/*
 * Binds video entries into a simple list row that shows only the entry's nickname field; no other
 * field of the entry is displayed.
 */
package com.jaldavan.main.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.VideoListBean;

public class VideoItemAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    public VideoItemAdapter() {
        super(R.layout.main_item_fish_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoListBean item) {
        TextView tvVideoName = (TextView) holder.findView(R.id.tv_video_name);
        tvVideoName.setText(item.nikeName);
    }
}
