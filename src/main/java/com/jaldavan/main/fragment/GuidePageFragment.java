/*
 * Shows one guide image whose drawable id and last-page flag come from newInstance arguments. The
 * image is bound only when the page first becomes visible. Tapping it on the last page opens
 * MainActivity when logged in, or the login route with isCoerce set otherwise. Taps on any other
 * page are ignored.
 */
package com.jaldavan.main.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.main.R;
import com.jaldavan.main.databinding.MainFragmentGuideViewBinding;
import com.jaldavan.main.ui.MainActivity;
import com.jaldavan.main.utils.LoginUtils;

/**
 * 【引导页界面】
 */
public class GuidePageFragment extends MvvmLazyFragment<MainFragmentGuideViewBinding, IMvvmBaseViewModel> {

    int resId;
    boolean isOver;

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_guide_view;
    }

    public static GuidePageFragment newInstance(int resId, boolean isOver) {
        GuidePageFragment fragment = new GuidePageFragment();
        Bundle args = new Bundle();
        args.putInt("source1", resId);
        args.putBoolean("isOver", isOver);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The keys must match those written in newInstance. Without arguments, resId stays 0
            // and isOver stays false, so taps do nothing.
            resId = getArguments().getInt("source1");
            isOver = getArguments().getBoolean("isOver");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) return;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();

    }

    void initView() {
        initData();
    }

    private void initData() {
        binding.ivGuideView.setImageResource(resId);
        binding.ivGuideView.setOnClickListener(v -> {
            if (!isOver) return;
            trunMainActivity();
        });
    }

    void trunMainActivity() {
        if (LoginUtils.isLogin()) {
            startActivity(new Intent(getActivity(), MainActivity.class));
            // Finishes the host activity so Back does not return to the guide pages.
            getActivity().finish();
        } else {
            ARouter.getInstance().build("/user/Login").withBoolean("isCoerce", true).navigation();
        }
    }

    @Override
    public int getBindingVariable() {
        // Returns binding variable 0 and a null view model because this page only sets views
        // through the binding.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }


    @Override
    public void timeReceiver() {

    }
}
