/*
 * Binds the user's won-prize records into list rows and handles claiming them. convert fills the
 * title, name and icon, then initStateView picks the label, button style and click actions from
 * type, prizeType, state and shopCategory. Claiming takes one of three routes: mobile prizes go
 * through the phone-entry dialog and then a confirmation dialog, shopps prizes post at once, and
 * other prizes open AddressListActivity. prizeNetWork posts to the bind endpoint behind the shared
 * loading dialog, toasts the result and broadcasts "bindAddSuccess" on EventBus. oldTime, filled
 * from the system dictionary in the constructor, sets how many days a prizeType 5 prize stays
 * claimable.
 */
package com.jaldavan.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.main.bean.SystemDictBean;
import com.jaldavan.main.bean.TypeBean;
import com.jaldavan.main.bean.WorkPrizeBean;
import com.jaldavan.main.dialog.BetterDialog;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.listener.WorkListener;
import com.jaldavan.main.manager.SystemDictManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.PrizeItemBean;
import com.jaldavan.user.dialog.InputPhoneDialog;
import com.jaldavan.user.dialog.PhoneOkDialog;
import com.jaldavan.user.ui.AddressListActivity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取的奖品适配
 */
public class PrizeItemAdapter extends BaseQuickAdapter<PrizeItemBean, BaseViewHolder> {
    /**
     * Loading dialog shared by all claims, created lazily in showLoadingDialog; both prizeNetWork
     * callbacks dismiss it, so showLoadingDialog must run before the request is sent.
     */
    private BetterDialog betterDialog;
    /**
     * Built once and then reused; its listener reads phoneItem instead of a captured item, so one
     * dialog serves whichever row was tapped last.
     */
    InputPhoneDialog inputPhoneDialog;
    /**
     * Number of days a prizeType 5 prize stays claimable; 7 until the system dictionary supplies a
     * value, e.g. 7 days gives 7 * 24 * 3600 = 604800 seconds in initEndTime.
     */
    int oldTime = 7;
    Activity activity;

    /**
     * Rows bound before the dictionary callback runs use the default oldTime of 7.
     */
    public PrizeItemAdapter(Activity activity) {
        super(R.layout.user_item_prize_record_view);
        this.activity = activity;

        //获得系统配置
        SystemDictManager.newInstance(activity.getApplicationContext()).getSystemDictBean(new WorkListener() {
            @Override
            public void workSuccess(SystemDictBean systemDictBean) {
                // Only the first prizeTime entry counts; its code is parsed with Integer.parseInt,
                // which throws NumberFormatException if the code is not an integer.
                List<TypeBean> prizeBeans = systemDictBean != null ? systemDictBean.prizeTime : null;
                if (systemDictBean != null && prizeBeans != null && prizeBeans.size() > 0) {
                    oldTime = Integer.parseInt(prizeBeans.get(0).code);
                }
            }
        });
    }

    /**
     * Fills the static parts of the row, then hands the rest to initStateView.
     */
    @Override
    protected void convert(BaseViewHolder holder, PrizeItemBean item) {
        holder.setText(R.id.tv_prize_name, item.prizeTitle);
        holder.setText(R.id.tv_prize_cotent, item.prizeName);
        ImageView ivIcon = (ImageView) holder.findView(R.id.iv_prize_icon);
        // An empty logo falls back to a bundled icon, so a recycled row never keeps the previous
        // item's image.
        if (!TextUtils.isEmpty(item.logo)) {
            CommonBindingAdapters.loadImage(ivIcon, item.logo);
        } else {
            ivIcon.setImageResource(R.mipmap.notify_type_bisai);
        }
        initStateView(holder, item);
    }

    /**
     * 状态处理逻辑
     *
     * @param helper
     * @param item
     */
    void initStateView(BaseViewHolder helper, PrizeItemBean item) {
        // Every view is looked up and reset on each bind because rows are recycled and must not
        // keep the previous item's texts or visibility.
        TextView tvPrizeTime = (TextView) helper.findView(R.id.tv_prize_time);
        TextView tvPrizeIconEnd = (TextView) helper.findView(R.id.tv_prize_icon_end);
        TextView tvPrizeCotent = (TextView) helper.findView(R.id.tv_prize_cotent);
        TextView btnLiaison = (TextView) helper.findView(R.id.btn_liaison);
        TextView tvOldTime = (TextView) helper.findView(R.id.tv_prize_time_old);
        TextView tvRankNum = (TextView) helper.findView(R.id.tv_prize_game_rank);
        HorizontalScrollView scrollView = (HorizontalScrollView) helper.findView(R.id.prize_list);
        TextView tvHb = (TextView) helper.findView(R.id.tv_shop_red_num);
        ImageView ivStateIcon = (ImageView) helper.findView(R.id.iv_prize_state);

        // The button starts active only for unclaimed prizes (state 0); the expired branches below
        // grey it out again, so this call must come first.
        initPrizeButton(btnLiaison, item.state == 0);
        tvPrizeCotent.setVisibility(View.VISIBLE);
        tvPrizeIconEnd.setVisibility(View.GONE);

        // Default is the win-time label; only type 2 switches to the exchange-time label.
        String time = "中奖时间：";
        // Maps the record type to its badge icon; an unknown type gets resource 0, which clears
        // the image left by a recycled row.
        switch (item.type) {
            case 1:
                ivStateIcon.setImageResource(R.mipmap.prize_match_icon);
                break;
            case 2:
                time = "兑换时间：";
                ivStateIcon.setImageResource(R.mipmap.prize_exchange_icon);
                break;
            case 3:
                ivStateIcon.setImageResource(R.mipmap.prize_game_icon);
                break;
            case 4:
                ivStateIcon.setImageResource(R.mipmap.prize_duobao_icon);
                break;
            case 5:
                ivStateIcon.setImageResource(R.mipmap.prize_choujiang_icon);
                break;
            default:
                ivStateIcon.setImageResource(0);
                break;
        }
        // The red-packet amount appears only for type 2 or 4 with prizeType 6 and at least one
        // sub-prize, and it reads only the first sub-prize's amount.
        if ((item.type == 2 || item.type == 4) && item.prizeType == 6 && item.subPrize != null && item.subPrize.size() > 0) {
            tvHb.setVisibility(View.VISIBLE);
            tvHb.setText(UtilUI.numberFormatFloat("" + item.subPrize.get(0).amount) + "元");
        } else {
            tvHb.setVisibility(View.GONE);
        }
        // createTime is a string of seconds and is scaled to milliseconds for formatting; a null
        // or non-numeric value makes Long.parseLong throw.
        long createTime = Long.parseLong(item.createTime);
        tvPrizeTime.setText(time + DateTimeUtils.format(createTime * 1000, "yyyy-MM-dd HH:mm"));

        // prizeType 5 prizes show a status line instead of the prize list; state 0 is unclaimed,
        // state 3 is expired, and the other states depend on shopCategory.
        if (item.prizeType == 5) {
            tvOldTime.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            tvRankNum.setVisibility(View.GONE);
            if (item.state == 0) {
                // The deadline is createTime plus oldTime days in milliseconds, e.g. 1000 s and 7
                // days give (1000 + 604800) * 1000 = 605800000; an empty result from dateDiff is
                // treated as already expired.
                String endTime = DateTimeUtils.dateDiff(initEndTime(createTime));
                if (TextUtils.isEmpty(endTime)) {
                    initPrizeButton(btnLiaison, false);
                    btnLiaison.setText("未领取");
                    tvOldTime.setText("已过期，已作废");
                    tvPrizeIconEnd.setVisibility(View.VISIBLE);
                } else {
                    btnLiaison.setText("领取奖品");
                    // The "about to expire" text from dateDiff is shown on its own; any other
                    // value gets the remaining-time prefix.
                    tvOldTime.setText((endTime.equals("即将过期") ? endTime : "剩余：" + endTime) + "，逾期作废");
                }
            } else if (item.state == 3) {
                initPrizeButton(btnLiaison, false);
                btnLiaison.setText("未领取");
                tvOldTime.setText("已过期，已作废");
                tvPrizeIconEnd.setVisibility(View.VISIBLE);
            } else {
                // shopCategory must be non-null here because equals is called on it directly.
                if (item.shopCategory.equals("mobile")) {//话费
                    // Phone credit: state 1 is still being topped up; later states show the number
                    // kept in remark.
                    if (item.state == 1) {
                        btnLiaison.setText("等待到账");
                        tvOldTime.setText("客服正在充值中");
                    } else {
                        btnLiaison.setText("充值成功");
                        tvOldTime.setText("已充值到:" + item.remark);
                    }
                } else if (item.shopCategory.equals("shopps")) {//卡密
                    // Card codes: state 1 is still being bought; later states show the code from
                    // remark, which the status line can copy.
                    if (item.state == 1) {
                        btnLiaison.setText("等待卡密");
                        tvOldTime.setText("客服正在采购中");
                    } else {
                        btnLiaison.setText("卡密已发放");
                        tvOldTime.setText("卡密:" + item.remark);
                    }
                } else {//实物
                    // Physical goods: state 1 is waiting to ship, state 4 is refused, and any
                    // other state shows the order number from remark.
                    if (item.state == 1) {
                        btnLiaison.setText("等待发货");
                        tvOldTime.setText("客服正在采购中");
                    } else if (item.state == 4) {
                        btnLiaison.setText("拒绝发货");
                        tvOldTime.setText("行为异常，拒绝发货");
                    } else {
                        btnLiaison.setText("已发货");
                        tvOldTime.setText("订单号:" + item.remark);
                    }
                }
            }
        } else {
            // Every prizeType except 5 hides the status line and marks the prize as issued once
            // its state leaves 0.
            tvRankNum.setVisibility(View.GONE);
            tvOldTime.setVisibility(View.GONE);
            tvOldTime.setVisibility(View.GONE);
            btnLiaison.setText(item.state == 0 ? "领取奖品" : "已自动发放");
            // Only type 1 and type 3 records carry a rank, so only they show the rank line.
            if (item.type == 1 || item.type == 3) {
                tvRankNum.setVisibility(View.VISIBLE);
                tvRankNum.setText("第" + item.rankNum + "名奖励");
            }

            // prizeType 2, 6 and 0 show sub-prizes in the horizontal list instead of the content
            // text.
            if (item.prizeType == 2 || item.prizeType == 6 || item.prizeType == 0) {
                // A prizeType 0 record without sub-prizes gets one entry built from prizeNum and
                // goldLogo; it is stored on the item, so later binds find the list non-empty and
                // skip this step.
                if (item.prizeType == 0 && (item.subPrize == null || item.subPrize.size() == 0)) {
                    item.subPrize = new ArrayList<>();
                    WorkPrizeBean workPrizeBean = new WorkPrizeBean();
                    workPrizeBean.num = item.prizeNum;
                    workPrizeBean.logo = item.goldLogo;
                    item.subPrize.add(workPrizeBean);
                }
                tvPrizeCotent.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                initPrizeList(helper, item.subPrize);
            } else {
                scrollView.setVisibility(View.GONE);
            }
        }

        // Tapping the status line copies remark (number, card code or order number) only for a
        // prizeType 5 prize in state 2.
        tvOldTime.setOnClickListener(v -> {
            if (item.prizeType == 5) {
                if (item.state == 2) {
                    UtilUI.copyWord(item.remark, "复制成功！");
                }
            }
        });
        btnLiaison.setOnClickListener(v -> {
            // Repeated quick taps are dropped so one claim is not sent twice.
            if (DoubleClickUtils.isDoubleClick()) return;
            // Only prizeType 5 rows react to the button; every other prizeType ignores taps.
            if (item.prizeType == 5) {
                if (item.state == 0) {
                    if (item.shopCategory.equals("mobile")) {//话费
                        openPhoneDialog(item);
                    } else if (item.shopCategory.equals("shopps")) {//卡密
                        prizeNetWork(item.id, item.shopCategory, "");
                    } else {//实物
                        // Physical goods are claimed from the address list, which receives the
                        // prize id and category as extras.
                        Intent intent = new Intent(getContext(), AddressListActivity.class);
                        intent.putExtra("prizeId", item.id);
                        intent.putExtra("shopCategory", item.shopCategory);
                        getContext().startActivity(intent);
                    }

                } else {
                    // After claiming, only card-code prizes react: state 1 opens the web page with
                    // type=0, and any later state opens it with type=1 and the card code from
                    // remark.
                    if (item.shopCategory.equals("shopps")) {
                        if (item.state == 1) {
                            ARouter.getInstance().build("/main/Web")
                                    .withString("url", ApiUrlPath.camiloUrl + "?type=0")
                                    .withString("title", "获取卡密").navigation();
                        } else {
                            ARouter.getInstance().build("/main/Web")
                                    .withString("url", ApiUrlPath.camiloUrl + "?type=1&camilo=" + item.remark)
                                    .withString("title", "兑换成功").navigation();
                        }
                    }
                }
            }
        });
    }


    /**
     * The prize whose claim button was tapped last; the reused phone dialog claims this one.
     */
    PrizeItemBean phoneItem;

    void openPhoneDialog(PrizeItemBean itemBean) {
        // Saved before the dialog shows, so the reused listener claims this item and not one
        // tapped earlier.
        phoneItem = itemBean;
        // The first call only constructs the dialog; later calls call show() on the same instance.
        if (inputPhoneDialog == null) {
            inputPhoneDialog = new InputPhoneDialog(getContext(), new OnDialogListener() {
                @Override
                public void onOkButton(String value) {
                    openPhoneOkDialog(phoneItem, value);
                }
            });
        } else {
            inputPhoneDialog.show();
        }
    }

    /**
     * 打开手机号码确认框
     */
    void openPhoneOkDialog(PrizeItemBean itemBean, String phone) {
        // The phone number is sent only after the confirmation dialog's right button is pressed.
        new PhoneOkDialog(getContext(), phone, new OnDialogListener() {
            @Override
            public void onRightButton() {
                prizeNetWork(itemBean.id, itemBean.shopCategory, phone);
            }
        });
    }

    /**
     * true gives white text on the red gradient, false gives grey text on the light shape; the
     * claim handler does not look at this state.
     */
    void initPrizeButton(TextView button, boolean mtrue) {
        button.setTextColor((ContextCompat.getColor(getContext(), mtrue ? R.color.white : R.color.main_999999)));
        button.setBackgroundResource(mtrue ? R.drawable.main_default_gradient_red_6dp : R.drawable.main_shape_f4f2f7_6dp);
    }

    /**
     * Converts a creation time in seconds to a deadline in milliseconds, e.g. 1000 s with oldTime
     * 7 gives 605800000 ms.
     */
    long initEndTime(long startTime) {
        return (startTime + oldTime * 24 * 3600) * 1000;
    }

    //初始化奖品列表
    void initPrizeList(BaseViewHolder holder, List<WorkPrizeBean> prizeBeans) {
        LinearLayout linearLayout = (LinearLayout) holder.findView(R.id.ll_work_prize);
        // Old children are removed first because recycled rows would otherwise pile up entries
        // from earlier items.
        linearLayout.removeAllViews();
        if (prizeBeans != null && prizeBeans.size() != 0) {
            for (WorkPrizeBean bean : prizeBeans) {
                // Adds one inflated view per sub-prize, in list order; a null or empty list leaves
                // the row empty.
                linearLayout.addView(initTextView(bean));
            }
        }
    }

    View initTextView(WorkPrizeBean bean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_item_work_textview, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_prize);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_prize);
        textView.setText("x" + bean.num);
        // The count text set above is replaced here: prizeType 6 shows the amount in yuan, and
        // anything else shows the count, e.g. num 3 gives "x3".
        if (bean.prizeType == 6) {
            textView.setText(UtilUI.numberFormatFloat(bean.amount) + "元");
        } else {
            textView.setText("x" + bean.num);
        }
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_C83E00));
        CommonBindingAdapters.loadImages(imageView, bean.logo);
        return view;
    }

    /**
     * Creates the dialog only once and sets its loading text on every claim.
     */
    private void showLoadingDialog() {
        if (betterDialog == null)
            betterDialog = new BetterDialog(getContext());
        betterDialog.setTextTip("正在领奖");
    }

    /**
     * 奖品领取
     *
     * @param prizeId
     */
    void prizeNetWork(String prizeId, String shopCategory, String mobile) {
        showLoadingDialog();

        // The mobile key is left out when the number is empty, which is the case on the shopps
        // route that passes "".
        HashMap<String, String> params = new HashMap<>();
        params.put("awardId", prizeId);
        params.put("shopCategory", shopCategory);
        if (!TextUtils.isEmpty(mobile)) params.put("mobile", mobile);
        // The header interceptor is built from the same params map that is sent as the JSON body.
        EasyHttp.post("/userAwardLog/bind")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), params))
                .upJson(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        betterDialog.dismiss();
                        DToastX.showXex(getContext(), e);
                    }

                    @Override
                    public void onSuccess(String jsonList) {
                        betterDialog.dismiss();
                        // The raw response is parsed into ApiResult; isOk decides between the
                        // success path and a toast of the server message.
                        ApiResult apiResult = new Gson().fromJson(jsonList, ApiResult.class);
                        if (apiResult.isOk()) {
                            showSuccessDialog(prizeId);
                        } else {
                            DToastX.showX(getContext(), apiResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows the success toast, then posts the "bindAddSuccess" event for any EventBus subscriber;
     * prizeId is passed in but not read here.
     */
    private void showSuccessDialog(String prizeId) {
        DToastX.showX(getContext(), "领取成功！");
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("bindAddSuccess", ""));
    }

}
