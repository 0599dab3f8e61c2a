/*
 * Abstract base fragment that binds its layout the same way as the activity base and adds a
 * visibility state machine. onResume, onPause, setUserVisibleHint and onHiddenChanged each work
 * out whether the fragment is resumed, not hidden and marked visible to the user, and pass the
 * answer to dispatchVisible. dispatchVisible ignores repeated values and turns each change into
 * onFragmentFirstVisible (once), onFragmentResume or onFragmentPause. EventBus registration runs
 * in onStart through MvvmBaseActivity.registerSubscriber and is undone in onDestroy, while the
 * minute receiver lives between onResume and onPause.
 */
package com.jaldavan.base.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.views.LoadingEmptyView;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Base of the app's fragments: binds the layout, registers the fragment's EventBus subscribers, and tells the
 * fragment when it becomes visible (the first time, and every time) and when it stops being visible.
 */
public abstract class MvvmLazyFragment<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends Fragment {
    protected V binding;
    protected V viewDataBinding;
    protected VM viewModel;
    protected boolean isViewCreated;
    /**
     * The last value sent through dispatchVisible. It starts false, so the first true always gets
     * through.
     */
    protected boolean currentVisibleState;
    protected Gson gson;
    /**
     * Cleared on the first visible dispatch, so onFragmentFirstVisible runs at most once for each
     * fragment instance, even after its view is rebuilt.
     */
    private boolean isFirstVisible = true;
    private LoadingEmptyView loadingView;
    private final BroadcastReceiver timeTick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            timeReceiver();
        }
    };

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    protected abstract VM getViewModel();

    protected abstract void onRetryBtnClick();

    public abstract void timeReceiver();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewDataBinding = binding;
        // The view model is fetched after inflation here, which is the reverse of the activity
        // base.
        viewModel = getViewModel();
        if (getBindingVariable() > 0 && viewModel != null) {
            binding.setVariable(getBindingVariable(), viewModel);
            binding.executePendingBindings();
        }
        isViewCreated = true;
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; registerSubscriber returns at once when the fragment is already
        // registered, so repeated starts do not register it twice.
        MvvmBaseActivity.registerSubscriber(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        requireContext().registerReceiver(timeTick, new IntentFilter(Intent.ACTION_TIME_TICK));
        // A fragment resumed while hidden, or while an off-screen pager page, stays invisible
        // until its hint or hidden state changes.
        if (!isHidden() && getUserVisibleHint()) dispatchVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        requireContext().unregisterReceiver(timeTick);
        // Pausing always reports invisible, and dispatchVisible sends nothing if the fragment
        // already was.
        dispatchVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment resumes, the hint is only stored, and onResume reads it later.
        if (isResumed()) dispatchVisible(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) dispatchVisible(!hidden && getUserVisibleHint());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // The overlay was part of the destroyed view, so it is dropped and the next view gets its
        // own.
        loadingView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    private void dispatchVisible(boolean visible) {
        // Example: onResume sends true, then setUserVisibleHint(true) sends true again, and that
        // second call stops here.
        if (currentVisibleState == visible) return;
        currentVisibleState = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    /** Refreshes the page when its tab is shown again; pages that have something to refresh override it. */
    public void updateView() {
    }

    public Activity getContextActivity() {
        return getActivity();
    }

    public String trunJson(Map map) {
        return new Gson().toJson(map);
    }

    public void showLoading() {
        // Needs a bound ViewGroup root, so before onCreateView, or with a single-view root,
        // showLoading does nothing.
        if (loadingView == null && binding != null && binding.getRoot() instanceof ViewGroup) {
            loadingView = new LoadingEmptyView(getContext());
            ((ViewGroup) binding.getRoot()).addView(loadingView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (loadingView != null) loadingView.showLoading("正在加载");
    }

    public void showContent() {
        if (loadingView != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            loadingView = null;
        }
    }
}
