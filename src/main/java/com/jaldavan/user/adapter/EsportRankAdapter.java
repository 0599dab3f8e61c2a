/*
 * Shows a ranking list of RankUserBean rows: rank number, formatted gold score, nickname, an
 * optional ID line and avatar. Tapping a row passes a login check and then opens the user center
 * page. The locally stored user data is read once when the adapter is built. isMine compares each
 * row's userId with it and stores the result on the bean, and the tap handler reads that flag to
 * choose the userId it passes.
 */
package com.jaldavan.user.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.bean.RankUserBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;

public class EsportRankAdapter extends BaseQuickAdapter<RankUserBean, BaseViewHolder> {
    /**
     * Captured once at construction, so later login changes are not seen here; when it is null,
     * isMine leaves each bean's flag as it was.
     */
    UserDataViewModel userData = LoginUtils.getUserLocalData();

    public EsportRankAdapter() {
        super(R.layout.user_item_esport_rank);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RankUserBean bean) {
        isMine(bean);
        TextView tvNum = helper.findView(R.id.tv_num);
        tvNum.setText(bean.rowNum);
        //设置分数
        helper.setText(R.id.tv_score, UtilUI.formatGold(bean.goldNum + ""));
        helper.setText(R.id.tv_liaison_name, bean.nikeName);
        // A row with no userId hides the ID line instead of showing a label with an empty value.
        if (StringUtils.isNull(bean.userId)) {
            helper.setGone(R.id.tv_liaison_content, true);
        } else {
            helper.setGone(R.id.tv_liaison_content, false);
            helper.setText(R.id.tv_liaison_content, "丑鱼ID：" + bean.userId);
        }
        CommonBindingAdapters.loadImage(helper.findView(R.id.user_iv_photo), bean.headPhoto);
        LinearLayout llContent = helper.findView(R.id.ll_content);
        int textColor = ContextCompat.getColor(getContext(), R.color.main_333333);
        int cl = getContext().getResources().getColor(R.color.main_transparent2);
        llContent.setBackgroundColor(cl);
        llContent.setOnClickListener(v -> {
            // Navigation stops here when the login check returns false.
            if (!LoginUtils.isOneClickLogin(getContext(), true)) return;
            // The current user's own row passes an empty userId; other rows pass their own id.
            ARouter.getInstance().build("/user/user_my_center").withString("userId", bean.isMine?"":bean.userId).navigation();
        });
    }

    void isMine(RankUserBean itemBean) {
        if (userData != null) {
            itemBean.isMine = itemBean.userId != null && itemBean.userId.equals(userData.userId);
        }
    }
}
