/*
 * Renders the top row of task tiles, each showing the first prize's logo, the task's score or
 * "已完成", and a floating "开启" badge when the reward can be opened (state 1).
 */
package com.jaldavan.user.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.bean.WorkItemBean;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;

public class WorkTopItemAdapter extends BaseQuickAdapter<WorkItemBean, BaseViewHolder> {

    public WorkTopItemAdapter() {
        super(R.layout.user_item_top_work);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItemBean item) {
        initWorkName(helper,item);
        ImageView ivTopWorkImg = helper.findView(R.id.iv_top_work_img);
        TextView tvTopWorkPop = helper.findView(R.id.tv_top_work_pop);
        // The tile's image is taken from the first prize, so each task bound here must carry at
        // least one prize entry.
        CommonBindingAdapters.loadImages(ivTopWorkImg, item.prizeList.get(0).logo);
        // Only state 1 gets the animated "开启" badge. Other states use INVISIBLE rather than GONE,
        // which keeps the badge's space so tiles stay the same height.
        if (item.state == 1) {
            UtilUI.floatAnim(tvTopWorkPop, 800);
            tvTopWorkPop.setBackgroundResource(R.mipmap.work_pop_bg);
            tvTopWorkPop.setText("开启");
            tvTopWorkPop.setVisibility(View.VISIBLE);
        } else {
            tvTopWorkPop.setVisibility(View.INVISIBLE);
        }
    }

    void initWorkName(BaseViewHolder helper, WorkItemBean item) {
        TextView tvTopWorkName = helper.findView(R.id.tv_top_work_name);
        // The score is turned into text by concatenating it with an empty string; the orange
        // colour is reapplied on each bind before the state switch.
        tvTopWorkName.setText(item.score+"");
        tvTopWorkName.setTextColor(ContextCompat.getColor(getContext(), R.color.main_FF7545));
        // State 0 adds the icon left of the score. State 2 removes it and replaces the score with
        // "已完成". State 1 removes the icon and keeps the score.
        switch (item.state) {
            case 0:
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.work_huoyue_icon);
                tvTopWorkName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case 1:
                tvTopWorkName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                 break;
            case 2:
                tvTopWorkName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvTopWorkName.setText("已完成");
                break;
        }
    }
}
