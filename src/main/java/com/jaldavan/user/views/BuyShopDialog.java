/*
 * Shows a full-screen popup for buying or exchanging one shop item and sends the request to the
 * server. type selects the mode: "1" and "2" show a fixed exchange cost, while any other value
 * shows a 1 to 99 quantity editor whose total is the unit gold or diamond price times the
 * quantity. The button, or a tap on the content area in guide mode, goes through buttonClick,
 * which ignores taps while a request is pending and then picks the endpoint. On success the popup
 * closes, an EventBus event carries the shown amount, and a toast or a follow-up dialog appears.
 */
package com.jaldavan.user.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.ruffian.library.RTextView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BuyShopDialog {
    private BetterDialog betterDialog;
    /**
     * Chosen quantity, kept between 1 and 99 by the editor's listeners and multiplied into the
     * shown total.
     */
    int num = 1;
    /**
     * Bound to the constructing thread's Looper and used only to delay the loading dialog.
     */
    Handler handler = new Handler();
    private Context context;
    private PopupWindow pop;
    String type;
    RTextView tvGoldNum;
    View remarkView;
    /**
     * Unit price for the buy mode, parsed as an int in changeGoldAtm, so it must hold plain
     * digits.
     */
    String signAtm;
    /**
     * Guide mode shows the guide image and makes a tap on the content area submit the purchase as
     * well as close the popup.
     */
    private boolean isGuide;

    BuyShopDialog(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    BuyShopDialog(Context context, String type, boolean isGuide) {
        this.context = context;
        this.isGuide = isGuide;
        this.type = type;
    }

    public static BuyShopDialog newInstance(Context context, String type) {
        return new BuyShopDialog(context, type);
    }

    public static BuyShopDialog newInstance(Context context, String type, boolean isGuide) {
        return new BuyShopDialog(context, type, isGuide);
    }

    /**
     * context must be an Activity, since it is cast to dim the window and to anchor the popup. It
     * shadows the constructor's context, which the network calls, toasts and follow-up dialogs use
     * instead.
     */
    public void showDialog(Context context, ShopItemBean itemBean) {
        remarkView = LayoutInflater.from(context).inflate(R.layout.user_dialog_buy_shop_view, null);
        pop = new PopupWindow(remarkView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Activity activity = (Activity) context;
        // Dims the window behind the popup to 0.2 alpha; the dismiss listener restores it to 1, so
        // every way of closing undoes the dim.
        UtilUI.setBackgroundAlpha(activity, 0.2f);
        pop.setAnimationStyle(R.style.main_Dialog_Animation);
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        pop.setOnDismissListener(() -> {
            UtilUI.setBackgroundAlpha(activity, 1f);
        });
        RelativeLayout rlyDialogContent = remarkView.findViewById(com.jaldavan.main.R.id.rly_dialog_content);
        // Closes first, then in guide mode runs the same purchase as the button, so the request
        // still goes out after the popup is gone.
        rlyDialogContent.setOnClickListener(v -> {
            dissmissDialog();
            if (isGuide) {
                buttonClick(itemBean);
            }
        });
        TextView tvShopName = remarkView.findViewById(R.id.tv_shop_name);
        tvGoldNum = remarkView.findViewById(R.id.tv_shop_gold);
        ImageView ivBg = remarkView.findViewById(R.id.shop_iv_bg);
        ImageView ivGuideBg = remarkView.findViewById(R.id.iv_guide_view);
        Button buyBtn = remarkView.findViewById(R.id.btn_shop_buy);
        CommonBindingAdapters.loadImage(ivBg, itemBean.logo);
        ivGuideBg.setVisibility(isGuide ? View.VISIBLE : View.GONE);
        tvShopName.setText(itemBean.prizeTitle);
        buyBtn.setText("购买");
        // Exchange modes: type "2" shows prizePartPrice and type "1" shows partNum. Neither shows
        // a quantity editor, so num stays at 1.
        if (type.equals("1") || type.equals("2")) {
            buyBtn.setText("兑换");
            tvGoldNum.setText(type.equals("2") ? itemBean.prizePartPrice : itemBean.partNum);
            Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.shop_prize_icon);
            tvGoldNum.setTextColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_FF7545));
            tvGoldNum.setIconNormal(drawableLeft);
        } else {
            // prizeExchangeType 0 buys with gold and any other value buys with diamonds; signAtm
            // is set before changeGoldAtm reads it.
            if (itemBean.prizeExchangeType == 0) {
                this.signAtm = itemBean.prizeGoldPrice;
                initEditView();
                changeGoldAtm();
                Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.room_gold_icon);
                tvGoldNum.setTextColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_FF7545));
                tvGoldNum.setIconNormal(drawableLeft);
            } else {
                this.signAtm = itemBean.prizeDiamondPrice;
                initEditView();
                changeGoldAtm();
                Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.room_zuanshi_icon);
                tvGoldNum.setTextColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_7D77FF));
                tvGoldNum.setIconNormal(drawableLeft);
            }
        }
        buyBtn.setOnClickListener(v -> buttonClick(itemBean));
    }

    private void buttonClick(ShopItemBean itemBean) {
        // Blocks repeat taps until the pending request has answered and disLoading has cleared the
        // flag.
        if (isLoading) {
            return;
        }
        if (type.equals("2")) {
            buyAmountkNet(itemBean);
        } else {
            buyWorkNet(itemBean);
        }
    }

    //初始化编辑View
    private void initEditView() {
        LinearLayout llEditView = remarkView.findViewById(R.id.ll_edit_view);
        Button subBtn = remarkView.findViewById(R.id.btn_shop_sub);
        Button addBtn = remarkView.findViewById(R.id.btn_shop_add);
        EditText editText = remarkView.findViewById(R.id.et_buy_num);
        llEditView.setVisibility(View.VISIBLE);
        // Starts from the number the layout puts in the field, so num and the field agree before
        // any tap.
        num = Integer.valueOf(editText.getText().toString());
        subBtn.setOnClickListener(v -> {
            // Steps from the field's current text; at 1, a tap gives 0, which is clamped back to
            // 1. Setting the text fires afterTextChanged, which recomputes the total.
            num = Integer.valueOf(editText.getText().toString()) - 1;
            if (num <= 0) {
                num = 1;
            }
            editText.setText(String.valueOf(num));
        });
        addBtn.setOnClickListener(v -> {
            num = Integer.valueOf(editText.getText().toString()) + 1;
            if (num > 99) {
                num = 99;
            }
            editText.setText(String.valueOf(num));
        });
        // Every change, whether typed or set by the buttons, ends here: empty text becomes "1" and
        // out-of-range values are clamped, so typing 150 gives 99. Each reset calls setText, which
        // re-enters this listener once with the valid value before the total is recomputed.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    text = "1";
                    editText.setText("1");
                }
                num = Integer.valueOf(text);
                if (num < 1 || num > 99) {
                    num = Math.max(1, Math.min(99, num));
                    editText.setText(String.valueOf(num));
                }
                changeGoldAtm();
            }
        });
    }

    private void changeGoldAtm() {
        // Example: signAtm "20" and num 3 show 60.
        int gold = Integer.valueOf(signAtm) * num;
        tvGoldNum.setText(gold + "");
    }

    boolean isLoading;

    /**
     * Marks a request as pending. After 1000 ms it shows the "正在联网..." dialog only if the request
     * is still pending, so replies that arrive within a second show no dialog.
     */
    private void startLoading() {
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

    private void showLoading(String msg) {
        // Created once and reused for later requests.
        if (betterDialog == null) {
            betterDialog = new BetterDialog(context);
        }
        betterDialog.setTextTip(msg);
    }

    /**
     * Clears the pending flag first, so the delayed task skips the dialog if the reply came back
     * before it ran.
     */
    private void disLoading() {
        try {
            isLoading = false;
            if (betterDialog != null) {
                betterDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Type "2" exchange posts only the prize id as JSON, with headers built from the same params
     * by GlobalData.getHeadParam.
     */
    public void buyAmountkNet(ShopItemBean itemBean) {
        startLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("prizeId", itemBean.id);
        EasyHttp.post("/userAccount/amountExchange")
                .cacheKey(context.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(context, params))
                .upJson(params)
                .execute(new SimpleCallBack<AmountBean>() {
                    @Override
                    public void onError(ApiException e) {
                        disLoading();
                        DToastX.showX(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(AmountBean data) {
                        disLoading();
                        netAmountSuccess(data);
                    }
                });
    }

    private void netAmountSuccess(AmountBean amountBean) {
        dissmissDialog();
        // Sends the shown exchange cost under "buyPropPartNum", then opens DialogRedPacket with
        // the returned AmountBean.
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("buyPropPartNum", tvGoldNum.getText().toString()));
        new DialogRedPacket(context, 3, amountBean, isGuide);
    }

    public void buyWorkNet(ShopItemBean itemBean) {
        startLoading();
        HashMap<String, String> params = new HashMap<>();
        // Type "0" sends the exchange type, prize code and quantity; other types send only the
        // prize id. The path is "/userAccount/partExchange" for type "1" and "/shopPrize/pay" for
        // every other type.
        if (type.equals("0")) {
            params.put("prizeExchangeType", itemBean.prizeExchangeType + "");
            params.put("prizeCode", itemBean.prizeCode);
            params.put("prizeNum", num + "");
        } else {
            params.put("prizeId", itemBean.id);
        }
        EasyHttp.post(type.equals("1") ? "/userAccount/partExchange" : "/shopPrize/pay")
                .cacheKey(context.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(context, params))
                .upJson(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        disLoading();
                        DToastX.showX(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        disLoading();
                        netSuccess(itemBean);
                    }
                });
    }

    private void netSuccess(ShopItemBean itemBean) {
        dissmissDialog();
        // Type "0" shows a success toast and posts the shown total as "buyShopGold" or
        // "buyShopDiamond", depending on prizeExchangeType. Other types post "buyPropPartNum" and
        // ask whether to open the prize page; the second callback routes to "/user/prize_record".
        if (type.equals("0")) {
            DToastX.showX(context, "购买成功!");
            if (itemBean.prizeExchangeType == 0) {
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("buyShopGold", tvGoldNum.getText().toString()));
            } else {
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("buyShopDiamond", tvGoldNum.getText().toString()));
            }
        } else {
            EventBus.getDefault().post(MessageValueEvenbus.getInstance("buyPropPartNum", tvGoldNum.getText().toString()));
            DialogUtils.showDialog(context, null, "", "兑换成功，是否前往我的奖品页面领取奖品？", "", "前往", () -> {
            }, () -> {
                ARouter.getInstance().build("/user/prize_record").navigation();
            });
        }
    }

    /**
     * Works only after showDialog has created pop.
     */
    public void dissmissDialog() {
        pop.dismiss();
    }
}
