/*
 * Shows one day of a seven-day sign-in row. The label comes from taskId and the image from logo.
 * Every bind first resets the default look: sign-again hidden, the first background, an orange
 * label and the image visible. isSign then changes the view, where 1 shows a grey "已签到" with the
 * signed image and second background, and 2 hides the image and shows the sign-again panel. Other
 * isSign values keep the defaults.
 */
package com.jaldavan.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.bean.SignItemBean;
import com.jaldavan.user.R;

public class SignItemAdapter extends BaseQuickAdapter<SignItemBean, BaseViewHolder> {
    public SignItemAdapter(boolean isWork) {
        // The work variant uses a different layout but must contain the same view ids, since
        // convert looks them all up.
        super(isWork ? R.layout.user_item_work_sign_view : R.layout.user_item_sign_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignItemBean item) {
        ImageView ivBg = (ImageView) helper.findView(R.id.iv_sign_bg);
        TextView tvDay = (TextView) helper.findView(R.id.tv_sign_day);
        RelativeLayout rlContent = helper.findView(R.id.rl_content);
        RelativeLayout rlSignAgain = helper.findView(R.id.rl_sign_again);
        // A taskId outside 1 to 7 gives an empty label.
        tvDay.setText(initDayStr(item.taskId));
        CommonBindingAdapters.loadImages(ivBg, item.logo);
        rlSignAgain.setVisibility(View.GONE);
        rlContent.setBackgroundResource(R.drawable.user_shape_sign_bg1);
        tvDay.setTextColor(ContextCompat.getColor(getContext(), R.color.main_FF7545));
        ivBg.setVisibility(View.VISIBLE);
        // This runs after the defaults are set, so each case only changes what differs from them.
        switch (item.isSign) {
            case 1:
                //已经签到
                tvDay.setTextColor(ContextCompat.getColor(getContext(), R.color.main_CECECE));
                tvDay.setText("已签到");
                // The default logo loaded above is replaced by the signed-in image.
                CommonBindingAdapters.loadImages(ivBg, item.isSignUrl);
                rlContent.setBackgroundResource(R.drawable.user_shape_sign_bg2);
                break;
            case 2:
                //未签到
                ivBg.setVisibility(View.INVISIBLE);
                rlSignAgain.setVisibility(View.VISIBLE);
                break;

        }
    }

    String initDayStr(int day) {
        // For example, initDayStr(3) returns "第三天" and initDayStr(8) returns "".
        StringBuffer stringBuffer = new StringBuffer();
        switch (day) {
            case 1:
                stringBuffer.append("第一天");
                break;
            case 2:
                stringBuffer.append("第二天");
                break;
            case 3:
                stringBuffer.append("第三天");
                break;
            case 4:
                stringBuffer.append("第四天");
                break;
            case 5:
                stringBuffer.append("第五天");
                break;
            case 6:
                stringBuffer.append("第六天");
                break;
            case 7:
                stringBuffer.append("第七天");
                break;
        }
        return stringBuffer.toString();
    }
}
