/*
 * Shows a purchase sheet for one shop item and exchanges that item for gold on the server when the
 * buy button is tapped. The constructor lays out the dialog and shows it at once. A type of
 * "redPacks" selects the cash red-packet layout and the amountExchange endpoint; any other type
 * selects the goods layout and partExchange. Both requests share the isLoading flag, which blocks
 * repeat taps and drives a delayed loading dialog. On success the sheet closes, posts an EventBus
 * message carrying goldNum and opens a follow-up dialog.
 */
package com.jaldavan.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.bean.AmountBean;
import com.jaldavan.main.bean.ShopItemBean;
import com.jaldavan.main.dialog.BetterDialog;
import com.jaldavan.main.dialog.DialogRedPacket;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ShopCenterBuyDialog extends Dialog {
    TextView tvGoldNum;
    /**
     * type must be non-null because equals is called on it. goldNum is set in initView from the
     * price field that matches the type, and the success events send that same value.
     */
    String type, goldNum;
    /**
     * Bound to the thread that built the dialog; it runs the delayed check in startLoading.
     */
    Handler handler = new Handler();
    /**
     * Created lazily by showLoading on the first slow request and reused for later ones.
     */
    private BetterDialog betterDialog;

    ShopItemBean shopItemBean;

    public ShopCenterBuyDialog(Context context, String type, ShopItemBean shopItemBean) {
        super(context, R.style.upgrade_dialog);
        this.shopItemBean = shopItemBean;
        this.type = type;
        initSuccessView();
    }

    private void initSuccessView() {
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The window fills the screen width and wraps its content in height, with the decor
        // padding removed.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.user_dialog_shop_center_buy);
        setCanceledOnTouchOutside(true);
        initView();
        // Because the dialog shows itself here, callers only need to construct it.
        this.show();
    }

    private void initView() {
        TextView shop_name = findViewById(R.id.tv_shop_name);
        TextView shop_alert1 = findViewById(R.id.tv_shop_alert1);
        TextView shop_alert2 = findViewById(R.id.tv_shop_alert2);
        View view_line = findViewById(R.id.view_line);
        TextView tv_shop_red_num = findViewById(R.id.tv_shop_red_num);
        tvGoldNum = findViewById(R.id.tv_shop_gold);
        ImageView shop_iv_bg = findViewById(R.id.shop_iv_bg);
        Button btn_shop_buy = findViewById(R.id.btn_shop_buy);
        shop_name.setText(shopItemBean.prizeTitle);
        // Red packets hide both notes and the divider and show the packet value. A packet of type
        // 1 gets a fixed label instead of a number; any other packet shows its formatted amount
        // with a currency suffix.
        if (type.equals("redPacks")) {
            shop_alert1.setVisibility(View.GONE);
            shop_alert2.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            tv_shop_red_num.setVisibility(View.VISIBLE);
            if (shopItemBean.type == 1) {
                tv_shop_red_num.setText("随机");
            } else {
                tv_shop_red_num.setText(UtilUI.numberFormatFloat(shopItemBean.amount + "") + "元");
            }
            // For red packets the price comes from prizeGoldPrice; for goods it comes from goldNum
            // in the else branch.
            goldNum = shopItemBean.prizeGoldPrice;
            tvGoldNum.setText(UtilUI.formatGold(goldNum));
        } else {
            tv_shop_red_num.setVisibility(View.GONE);
            view_line.setVisibility(View.VISIBLE);
            shop_alert1.setVisibility(View.VISIBLE);
            shop_alert2.setVisibility(View.VISIBLE);
            goldNum = shopItemBean.goldNum;
            tvGoldNum.setText(UtilUI.formatGold(goldNum));
        }

        CommonBindingAdapters.loadImage(shop_iv_bg, shopItemBean.logo);
        btn_shop_buy.setOnClickListener(view -> buttonClick(shopItemBean));
    }

    private void buttonClick(ShopItemBean bean) {
        // Taps are ignored while a request is pending, so at most one exchange is in flight at a
        // time.
        if (isLoading) {
            return;
        }
        if (type.equals("redPacks")) {
            buyAmountkNet(bean);
        } else {
            buyWorkNet(bean);
        }
    }

    public void buyAmountkNet(ShopItemBean bean) {
        startLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // The body holds only the prize id, and the same map goes to GlobalData.getHeadParam to
        // build the header interceptor.
        hashMap.put("prizeId", bean.id);
        EasyHttp.post("/userAccount/amountExchange")
                .cacheKey(this.getContext().getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), hashMap))
                .upJson(hashMap)
                .execute(new SimpleCallBack<AmountBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Loading has to be cleared on both paths, or isLoading stays true and the
                        // buy button stops responding.
                        disLoading();
                        DToastX.showX(getContext(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(AmountBean userBean) {
                        disLoading();
                        netAmountSuccess(userBean);
                    }
                });
    }

    private void netAmountSuccess(AmountBean bean) {
        // The sheet closes before the event is posted and the red-packet dialog opens with the
        // server result.
        dissmissDialog();
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("buyShopRed", goldNum));
        new DialogRedPacket(getContext(), 3, bean, false);
    }

    public void buyWorkNet(ShopItemBean itemBean) {
        startLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("prizeId", itemBean.id);
        EasyHttp.post("/userAccount/partExchange")
                .cacheKey(this.getContext().getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), hashMap))
                .upJson(hashMap)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        disLoading();
                        DToastX.showX(getContext(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String userBean) {
                        disLoading();
                        ApiResult apiResult = new Gson().fromJson(userBean, ApiResult.class);
                        // When the server refuses the exchange, its message is shown and the sheet
                        // stays open so the user can try again.
                        if (!apiResult.isOk()) {
                            DToastX.showX(getContext(), apiResult.getMsg());
                            return;
                        }
                        netSuccess(itemBean);
                    }
                });

    }

    private void netSuccess(ShopItemBean bean) {
        dissmissDialog();
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("buyShopGold", goldNum));
        // Only the second action does anything: it opens the prize record route. The first action
        // is empty.
        DialogUtils.showDialog(getContext(), null, "", "兑换成功，是否前往我的奖品页面领取奖品？", "", "前往", () -> {

        }, () -> {
            ARouter.getInstance().build("/user/prize_record").navigation();
        });
    }

    public void dissmissDialog() {
        dismiss();
    }


    boolean isLoading;

    private void startLoading() {
        // The loading dialog appears only if the request is still pending after 1000 ms. For a
        // reply at 400 ms, disLoading clears isLoading first, so the posted runnable finds it
        // false and shows nothing.
        isLoading = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    showLoading("正在联网...");
                }
            }
        }, 1000);
    }

    private void showLoading(String string) {
        // The dialog is built once and then only gets its tip text changed.
        if (betterDialog == null) {

            betterDialog = new BetterDialog(getContext());
        }
        betterDialog.setTextTip(string);
    }

    private void disLoading() {
        try {
            // The flag is cleared before dismissing, so a delayed check still queued will not show
            // the dialog. Any exception from dismiss is ignored.
            isLoading = false;
            if (betterDialog != null) {
                betterDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }
}
