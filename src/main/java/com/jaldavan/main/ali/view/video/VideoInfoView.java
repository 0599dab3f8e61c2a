/*
 * Compound view that inflates its content layout into itself and shows one video item's nickname
 * and remark. The draw and normal holders call setVideoInfo on each bind to fill these two texts.
 */
package com.jaldavan.main.ali.view.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavan.main.R;
import com.jaldavan.main.bean.VideoListBean;

public class VideoInfoView extends RelativeLayout {
    private TextView userNickName;
    private TextView title;

    public VideoInfoView(Context context) {
        this(context, null);
    }

    public VideoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Passing this with attachToRoot true adds the layout's children to this view and returns
        // this view, so the lookups below search this view's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_cotent_view, this, true);
        userNickName = view.findViewById(R.id.tv_user_nick_name);
        title = view.findViewById(R.id.tv_title);
    }

    /**
     * A null bean leaves both texts as they were. An empty or null remark sets the title to an
     * empty string, so a reused view does not keep the previous item's title. The nickname is set
     * as given, even when null.
     */
    public void setVideoInfo(VideoListBean videoInfo) {
        if (null != videoInfo) {
            userNickName.setText(videoInfo.nikeName);
            if (!TextUtils.isEmpty(videoInfo.remark)) {
                title.setText(videoInfo.remark);
            } else {
                title.setText("");
            }
        }
    }
}
