/*
 * Binds a fixed game entry, putting its name into tv_sign_day and its logo into iv_sign_bg as a
 * drawable resource id.
 */
package com.jaldavan.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.EsportTopBean;

public class EsportTopItemAdapter extends BaseQuickAdapter<EsportTopBean, BaseViewHolder> {
    public EsportTopItemAdapter() {
        super(R.layout.esport_item_top_game);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EsportTopBean item) {
        ImageView iv_sign_bg = helper.findView(R.id.iv_sign_bg);
        TextView tv_sign_day = helper.findView(R.id.tv_sign_day);
        tv_sign_day.setText(item.gameName);
        // gameLogo is an int resource id set directly, so no image loading happens, unlike the URL
        // logos the other adapters load.
        iv_sign_bg.setImageResource(item.gameLogo);
    }
}
