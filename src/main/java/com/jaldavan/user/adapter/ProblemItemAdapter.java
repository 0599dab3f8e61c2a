/*
 * Binds each problem option as a text chip whose look follows isCheck: a filled chip with white
 * text when checked, and a light chip with colored text otherwise. Both branches set the
 * background and the color, so a recycled chip never keeps its old look.
 */
package com.jaldavan.user.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.ProblemBean;

public class ProblemItemAdapter extends BaseQuickAdapter<ProblemBean, BaseViewHolder> {

    public ProblemItemAdapter() {
        super(R.layout.user_item_problem_view);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemBean item) {
        TextView tvContent = (TextView) helper.findView(R.id.tv_content);
        tvContent.setText(item.problemStr);
        // Background and text color are set together in each branch, so changing one branch means
        // keeping the other in step.
        if (item.isCheck) {
            tvContent.setBackgroundResource(R.drawable.main_shape_5ad5fc_20dp);
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            tvContent.setBackgroundResource(R.drawable.main_shape_f2f4f7_20dp);
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.main_7D77FF));
        }
    }
}
