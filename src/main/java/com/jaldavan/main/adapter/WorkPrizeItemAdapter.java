/*
 * Binds prize entries into rows with a logo and a label chosen by prize type.
 */
package com.jaldavan.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.AgainItemBean;
import com.jaldavan.main.utils.UtilUI;

public class WorkPrizeItemAdapter  extends BaseQuickAdapter<AgainItemBean, BaseViewHolder> {

    public WorkPrizeItemAdapter() {
        super(R.layout.main_item_work_prize_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, AgainItemBean item) {
        ImageView ivProzeIcon = (ImageView) holder.findView(R.id.iv_sign_again_icon);
        TextView tvProzeName = (TextView) holder.findView(R.id.tv_sign_name);

        CommonBindingAdapters.loadImages(ivProzeIcon, item.logo);
        // Prize type 6 shows the name, then the amount passed through UtilUI.numberFormatFloat,
        // then "元". Every other type shows only the count followed by "张", so num 3 reads "3张".
        if(item.prizeType == 6){
            tvProzeName.setText(item.name+UtilUI.numberFormatFloat(""+item.amount)+"元");
        }else{
            tvProzeName.setText(item.num+"张");
        }
    }
}
