/*
 * Lists invite rewards and lets the user claim the ones not yet taken. The type passed at
 * construction picks the mode. With "2", the row shows the gold count and gold image, and a claim
 * posts to the gold-prize endpoint. With any other value, it shows the nickname plus the first
 * prize's logo and pack count, and a claim opens DialogRedPacket. A state of 0 means unclaimed. A
 * successful gold claim sets state to 1 and redraws the list, and dismissing the red packet dialog
 * also redraws it.
 */
package com.jaldavan.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.bean.InviteItemBean;
import com.jaldavan.main.bean.RedItemBean;
import com.jaldavan.main.dialog.DialogRedPacket;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.user.R;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

public class InviteItemPrizeAdapter extends BaseQuickAdapter<InviteItemBean, BaseViewHolder> {
    /**
     * Mode flag; it must not be null, because convert and the click handler call type.equals on
     * it.
     */
    private String type;

    public InviteItemPrizeAdapter(String t) {
        super(R.layout.user_item_invitel_prize_view);
        this.type = t;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InviteItemBean bean) {
        helper.setText(R.id.tv_remark, bean.remark);
        // tv_red_num starts as the remark and is overwritten below only in gold mode or when a
        // first prize exists.
        helper.setText(R.id.tv_red_num, bean.remark);
        ImageView redNum = helper.findView(R.id.iv_red_icon);
        if (type.equals("2")) {//金币
            helper.setText(R.id.tv_red_num, "x" + bean.goldNum);
            CommonBindingAdapters.loadImages(redNum, bean.goldUrl);
        } else {
            helper.setText(R.id.tv_name, bean.nikeName);
            RedItemBean redItemBean = null;
            // Only the first prize is used; a null or empty list leaves tv_red_num showing the
            // remark, and no icon is loaded.
            if (bean.prizes != null && bean.prizes.size() > 0) {
                redItemBean = bean.prizes.get(0);
            }
            if (redItemBean != null) {
                helper.setText(R.id.tv_red_num, "x" + bean.packNum);
                CommonBindingAdapters.loadImages(redNum, redItemBean.logo);
            }
        }
        TextView tp = helper.findView(R.id.tv_state);
        // The color, background and text are set on every bind, so a recycled row does not keep
        // the look of another row's claim state.
        tp.setTextColor(ContextCompat.getColor(getContext(), bean.state == 0 ? R.color.white : R.color.main_999999));
        tp.setBackgroundResource(bean.state == 0 ? R.drawable.main_shape_deafult_red_btn : R.drawable.main_shape_f2f4f7_20dp);
        tp.setText(bean.state == 0 ? "领取" : "已领取");
        tp.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            if (bean.state == 0) {
                if (type.equals("2")) {
                    getPrizeNet(bean);
                } else {
                    DialogRedPacket dialogRedPacket = new DialogRedPacket(getContext(), 1, bean);
                    // The whole list is redrawn on dismiss, so any change made to the bean shows.
                    dialogRedPacket.setOnDismissListener(dialog -> notifyDataSetChanged());
                }
            }
        });
    }

    /**
     * Created lazily by getGson and reused for each response parse.
     */
    Gson gson;

    private void getPrizeNet(InviteItemBean itemBean) {
        Map<String, String> data = new HashMap<>();
        data.put("awardId", itemBean.awardId);
        // The same awardId map serves both as the JSON body and as the input to the header
        // interceptor built from it.
        PostRequest request = EasyHttp.post("/userInvite/completeTaskGoldPrize").cacheKey(getClass().getSimpleName()).upJson(data).addInterceptor(GlobalData.getHeadParam(getContext(), data));
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContext(), e);
            }

            @Override
            public void onSuccess(String s) {
                // The raw response is parsed as an ApiResult, and only isOk and getMsg are read
                // from it.
                ApiResult apiResult = getGson().fromJson(s, ApiResult.class);
                if (apiResult.isOk()) {
                    // The bean is marked claimed locally and the list is redrawn, so the button
                    // turns into "已领取" (claimed) without a reload.
                    itemBean.state = 1;
                    notifyDataSetChanged();
                } else {
                    DToastX.showX(getContext(), apiResult.getMsg());
                }
            }
        });
    }

    public Gson getGson() {
        if (null == gson) {
            gson = new Gson();
        }
        return gson;
    }
}
