/*
 * Renders game tiles with a play count, a logo and an optional red-amount badge, and launches the
 * chosen game through a WebLoadManager that is kept on the bean. The manager is created on the
 * first click and reused on later clicks.
 */
package com.jaldavan.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.GameItemBean;
import com.jaldavan.home.manager.WebLoadManager;
import com.jaldavan.main.views.VerticalProgressBar;

public class MatchItemAdapter extends BaseQuickAdapter<GameItemBean, BaseViewHolder> {

    private int isRed;

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    /**
     * Passed to WebLoadManager.startGameActivity as the launch context.
     */
    Activity activity;
    public MatchItemAdapter(Activity activity) {
        super(R.layout.esport_match_item_view);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, GameItemBean itemBean) {
        holder.setText(R.id.tv_num,itemBean.playNum);

        CommonBindingAdapters.loadImage((ImageView) holder.findView(R.id.game_iv_bg),itemBean.sportsLogo);

        TextView textView = holder.findView(R.id.tv_reb_icon);
        // Both branches set the visibility so that a recycled row never keeps the previous item's
        // badge. A null or empty redAmount hides the badge with GONE, which frees its space.
        if(!TextUtils.isEmpty(itemBean.redAmount)){
            textView.setVisibility(View.VISIBLE);
            textView.setText(itemBean.redAmount);
        }else{
            textView.setVisibility(View.GONE);
        }

    }

    /**
     * Not attached in convert, so the caller must pass the tile's root view; the
     * VerticalProgressBar is looked up inside it and handed to the manager.
     */
    public void contentClick(View v ,GameItemBean itemBean) {
        VerticalProgressBar progressBar = v.findViewById(R.id.view_progress);
        // The manager is built only once per bean. Later changes to downLoadUrl, packageName or
        // version on the same bean are not picked up.
        if(itemBean.webLoadManager == null){
            itemBean.webLoadManager = new WebLoadManager(itemBean.downLoadUrl, itemBean.packageName , itemBean.version);
        }
        // Set on the bean before the launch so that the manager receives match_type 1 along with
        // the item.
        itemBean.match_type = 1;
        itemBean.webLoadManager.startGameActivity(activity, false ,itemBean,progressBar);
    }
}
