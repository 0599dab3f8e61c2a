/*
 * Lists shop prizes for one category given by type, showing the name, remaining stock, image and
 * price. The "redPacks" category prices items by prizeGoldPrice and shows a cash amount, or "随机"
 * for type 1. Other categories price by goldNum and hide the amount. Tapping an item first passes
 * LoginUtils' login check and then builds the purchase dialog for it.
 */
package com.jaldavan.user.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.bean.ShopItemBean;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.dialog.ShopCenterBuyDialog;

public class ShopCenterAdapter extends BaseQuickAdapter<ShopItemBean, BaseViewHolder> {
    /**
     * Compared against "redPacks" on every bind and passed to the purchase dialog. It must not be
     * null, because equals is called on it.
     */
    String type;
    Activity activity;

    public ShopCenterAdapter(Activity activity, String type) {
        super(R.layout.user_item_shop_center);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopItemBean itemBean) {
        holder.setText(R.id.tv_shop_name, itemBean.prizeTitle);
        ImageView ivBg = (ImageView) holder.findView(R.id.shop_iv_bg);
        TextView tvRedNum = (TextView) holder.findView(R.id.tv_shop_red_num);
        // These setGone calls hide the prize and diamond labels and show the gold price and stock
        // labels for every item.
        holder.setGone(R.id.tv_shop_prize, true);
        holder.setGone(R.id.tv_shop_zuan, true);
        holder.setGone(R.id.tv_shop_gold, false);
        holder.setGone(R.id.tv_user_shop_num, false);
        holder.setText(R.id.tv_user_shop_num, "剩余" + itemBean.stockNum);
        if (type.equals("redPacks")) {
            holder.setText(R.id.tv_shop_gold, UtilUI.formatGold(itemBean.prizeGoldPrice));
            tvRedNum.setVisibility(View.VISIBLE);
            if (itemBean.type == 1) {
                tvRedNum.setText("随机");
            } else {
                // The amount is turned into a string and then formatted by UtilUI before "元" is
                // added.
                tvRedNum.setText(UtilUI.numberFormatFloat(itemBean.amount + "") + "元");
            }
        } else {
            tvRedNum.setVisibility(View.GONE);
            holder.setText(R.id.tv_shop_gold, UtilUI.formatGold(itemBean.goldNum));
        }
        CommonBindingAdapters.loadImage(ivBg, itemBean.logo);
        //兑换
        holder.findView(R.id.ll_shop_content).setOnClickListener(v -> {
            // If the login check fails, the tap is ignored and no dialog is built.
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }
            showBuyDialog(itemBean);
        });

    }

    public void showBuyDialog(ShopItemBean shopItemBean) {
        // The dialog receives the same category type as the list, so that it can tell red packets
        // from other prizes.
        ShopCenterBuyDialog buyDialog = new ShopCenterBuyDialog(getContext(), type, shopItemBean);
    }
}
