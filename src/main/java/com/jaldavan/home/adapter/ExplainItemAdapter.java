/*
 * Shows one prize tier per row: its name and up to three prizes from prizeMap, placed in three
 * fixed image-and-text slots. initItemView fills the slot for a given index and hides it when the
 * list has no entry there.
 */
package com.jaldavan.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.ExplainItemBean;
import com.jaldavan.home.bean.ExplainItemTwoBean;
import com.jaldavan.main.utils.UtilUI;

import java.util.List;

public class ExplainItemAdapter extends BaseQuickAdapter<ExplainItemBean, BaseViewHolder> {
    public ExplainItemAdapter() {
        super(R.layout.esport_explain_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExplainItemBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_name, item.name);
        initItemView(helper, R.id.iv_one, R.id.tv_one, item.prizeMap, 0);
        initItemView(helper, R.id.iv_two, R.id.tv_two, item.prizeMap, 1);
        initItemView(helper, R.id.iv_third, R.id.tv_third, item.prizeMap, 2);
    }

    /**
     * Example: a prizeMap of two entries fills the first two slots and hides the third, and a null
     * list hides all three.
     */
    void initItemView(BaseViewHolder helper, int ivRes, int tvRes, List<ExplainItemTwoBean> list, int pos
    ) {
        ImageView iv_one = helper.findView(ivRes);
        TextView tv_one = helper.findView(tvRes);

        if (list == null || pos >= list.size()) {
            iv_one.setVisibility(View.GONE);
            tv_one.setVisibility(View.GONE);
        } else {
            iv_one.setVisibility(View.VISIBLE);
            tv_one.setVisibility(View.VISIBLE);

            ExplainItemTwoBean itemBean = list.get(pos);
            if (itemBean != null) {
                CommonBindingAdapters.loadImage(iv_one, itemBean.logo);
                // prizeType 6 shows amount through numberFormatFloat with the 元 suffix. Every
                // other type shows an x followed by prizeNum formatted with formatFloatGold.
                if (itemBean.prizeType == 6) {
                    tv_one.setText(UtilUI.numberFormatFloat(itemBean.amount) + "元");
                } else {
                    tv_one.setText("x" + UtilUI.formatFloatGold(itemBean.prizeNum));
                }
            }
        }
    }

}
