/*
 * Binds each string to a text view, animating it as a number through NumAnim, except the exact
 * string "0", which is set as plain text.
 */
package com.jaldavan.user.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.main.views.NumAnim;
import com.jaldavan.user.R;

public class ChiItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChiItemAdapter() {
        super(R.layout.user_item_chi_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String bean) {
        TextView textView=helper.findView(R.id.tv_content);
        // Any other string must parse as a float, e.g. "12.5" animates, while a non-numeric string
        // makes Float.parseFloat throw.
        if (!bean.equals("0")){
            NumAnim.startAnim(textView, Float.parseFloat(bean),true);
        }else
            textView.setText(bean);
    }
}
