/*
 * Shows a video list screen whose fragment arguments come from intent extras filled in by route
 * injection. onCreate scales the screen, injects the extras, sets up the status bar and header,
 * then adds one MineVideoFragment to the content container. The fields must be set before
 * initFragment runs, because its choice of fragment depends on type.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.main.R;
import com.jaldavan.main.databinding.MainActivityVideoListBinding;
import com.jaldavan.user.fragment.video.MineVideoFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 类描述:视频列表
 */
@Route(path = RouterActivityPath.User.PAGER_VIDEO_LIST)
public class MainVideoListActivity extends MvvmBaseActivity<MainActivityVideoListBinding, IMvvmBaseViewModel> {

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_video_list;
    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Scaling comes before super.onCreate so inflation uses the 375 design width.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        // 注入 Intent 传入的参数
        ARouter.getInstance().inject(this);
        initStatusBar();
        initCollectFragment();
    }


    /**
     * Also sets up the header: empty title, no divider line and a back icon, after the status bar
     * is given its colours.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .titleBar(findViewById(R.id.top_view))
                .navigationBarColor(R.color.main_base_bg_color2)
                .init();

        binding.lyHeadView.initHeadData(this, "");
        binding.lyHeadView.showLine(false);
        binding.lyHeadView.setLeftImg(R.mipmap.head_back);
    }

    /**
     * Set only by route injection; the keys match the field names, and a missing string extra
     * leaves the field null.
     */
    String videoListStr;
    int index;
    String userId;
    String videoId;
    int type;
    String filmId;

    /**
     * 添加视频列表Fragment
     */
    void initCollectFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = initFragment();
        transaction.add(com.jaldavan.common.R.id.content, fragment);
        // Allows state loss, so a call made after the state is saved does not throw, but the
        // fragment may not appear.
        transaction.commitAllowingStateLoss();
    }

    protected Fragment initFragment() {
        // Type 3 builds the fragment from filmId and videoId. Any other type, including the
        // default 0, builds it from the serialized list and the start index, for example type 1
        // with index 4 uses videoListStr and 4.
        if (type == 3)
            return MineVideoFragment.newInstance(type, userId, filmId, videoId);
        else
            return MineVideoFragment.newInstance(type, userId, videoListStr, index);
    }

}
