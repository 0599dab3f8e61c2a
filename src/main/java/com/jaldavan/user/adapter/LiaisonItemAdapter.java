/*
 * Lists users who can be followed, with nickname, remark, avatar and a follow button; tapping the
 * row opens that user's center page. The button's text, color and background follow isFollow,
 * where 0 means not followed. A tap on the button goes to showFollowDialog. When the user is not
 * followed, it calls followNetWork at once; when already followed, it asks for confirmation first.
 * followNetWork refuses to follow the logged-in user, posts to the follow endpoint, stores the
 * returned type in isFollow and rebinds that row.
 */
package com.jaldavan.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.bean.LiaisonBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.bean.VideoStateBean;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.R;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

public class LiaisonItemAdapter extends BaseQuickAdapter<LiaisonBean, BaseViewHolder> {
    String userId;

    public LiaisonItemAdapter(String userId) {
        super(R.layout.user_liaison_item_view);
        this.userId = userId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiaisonBean bean) {
        // An empty or null nickname is set to "" explicitly, so a recycled row does not keep the
        // previous name.
        if (!TextUtils.isEmpty(bean.nikeName))
            helper.setText(R.id.tv_liaison_name, bean.nikeName);
        else
            helper.setText(R.id.tv_liaison_name, "");
        helper.setText(R.id.tv_liaison_content, bean.remark);
        ImageView userdPhoto = helper.findView(R.id.user_iv_photo);
        TextView tp = helper.findView(R.id.btn_liaison);
        tp.setText(bean.isFollow == 0 ? "关注" : "已关注");
        // A value of 0 gives white text on the orange gradient; any other value gives grey text on
        // the grey shape.
        tp.setTextColor(ContextCompat.getColor(getContext(), bean.isFollow == 0 ? R.color.white : R.color.main_999999));
        tp.setBackgroundResource(bean.isFollow == 0 ? R.drawable.main_default_gradient_orange : R.drawable.user_shape_bebebe_20dp);
        tp.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            showFollowDialog(bean);
        });
        LinearLayout linearLayout = helper.findView(R.id.ll_content);
        linearLayout.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            ARouter.getInstance().build("/user/user_my_center").withString("userId", bean.userId).navigation();
        });
        CommonBindingAdapters.loadImage(userdPhoto, bean.headPhoto);
    }

    private void showFollowDialog(LiaisonBean itemBean) {
        if (itemBean.isFollow == 0) {
            followNetWork(itemBean);
        } else {
            // The first callback does nothing; only the confirming callback calls followNetWork,
            // which hits the same endpoint as a new follow.
            DialogUtils.showDialog(getContext(), null, "取消关注", "确认取消关注吗？", "", "", () -> {
            }, () -> followNetWork(itemBean));
        }
    }

    /**
     * A null or empty id counts as the current user. Otherwise the result is true only when local
     * user data exists and its userId matches, so null local data gives false.
     */
    boolean isMine(String id) {
        if (TextUtils.isEmpty(id)) return true;
        UserDataViewModel userData = LoginUtils.getUserLocalData();
        if (userData != null) {
            return id.equals(userData.userId);
        }
        return false;
    }

    void followNetWork(LiaisonBean itemBean) {
        UserDataViewModel userData = LoginUtils.getUserLocalData();
        // This check runs before any request is sent; when there is no local user, the request
        // goes ahead.
        if (userData != null && userData.userId.equals(itemBean.userId)) {
            //不能关注自己
            DToastX.showX(getContext(), "不能关注自己哦~");
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("followUserId", itemBean.userId);
        // One map serves both as the JSON body and as the input to the header interceptor.
        PostRequest request = EasyHttp.post("/videoUser/follow").cacheKey(getClass().getSimpleName()).addInterceptor(GlobalData.getHeadParam(getContext(), data)).upJson(data);
        request.execute(new SimpleCallBack<VideoStateBean>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContext(), e);
            }

            @Override
            public void onSuccess(VideoStateBean s) {
                // The new follow flag comes from the server's type, not from a local toggle, so
                // the button shows the returned state.
                itemBean.isFollow = s.type;
                // getItemPosition looks up the bean's current index, so only that row rebinds.
                notifyItemChanged(getItemPosition(itemBean));
            }
        });
    }

}
