/*
 * Abstract base activity that ties together data binding, a view model, EventBus registration and
 * a minute clock. onCreate asks the subclass for its view model, binds its layout through
 * DataBindingUtil and, when the binding variable id is positive and a view model exists, sets it
 * and runs the pending bindings at once. The minute receiver is registered in onResume and removed
 * in onPause, so those two calls must stay paired. A loading overlay is added over the content on
 * demand and removed by showContent.
 */
package com.jaldavan.base.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.views.LoadingEmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Base of the app's screens: binds the layout, registers the screen's EventBus subscribers, and calls
 * timeReceiver() on every minute tick while the screen is in front.
 */
public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends IMvvmBaseViewModel>
        extends AppCompatActivity {
    protected V binding;
    /**
     * Holds the same object as binding, under a second name.
     */
    protected V viewDataBinding;
    protected VM viewModel;
    private Gson gson;
    private LoadingEmptyView loadingView;
    private final BroadcastReceiver timeTick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            timeReceiver();
        }
    };

    protected abstract int getLayoutId();

    protected abstract int getBindingVariable();

    protected abstract VM getViewModel();

    protected abstract void onRetryBtnClick();

    public abstract void timeReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewDataBinding = binding;
        // A variable id of 0 or less, or a null view model, leaves the layout unbound to any view
        // model.
        if (getBindingVariable() > 0 && viewModel != null) {
            binding.setVariable(getBindingVariable(), viewModel);
            binding.executePendingBindings();
        }
        registerSubscriber(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(timeTick, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(timeTick);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        clearSavedState(outState);
    }

    /** Screens are rebuilt from their data, so the saved fragments are dropped unless a screen keeps them. */
    public void clearSavedState(Bundle outState) {
        outState.remove("android:support:fragments");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check covers screens where registerSubscriber found no @Subscribe
        // method and registered nothing.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    public Activity getContextActivity() {
        return this;
    }

    public Gson getGson() {
        // Gson is created on first use and then reused.
        if (gson == null) gson = new Gson();
        return gson;
    }

    public String trunJson(Map map) {
        return getGson().toJson(map);
    }

    public void showLoading() {
        // The overlay is made and added only once, so later calls just show it again.
        if (loadingView == null) {
            loadingView = new LoadingEmptyView(this);
            addContentView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        loadingView.showLoading("正在加载");
    }

    public void showContent() {
        if (loadingView != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            loadingView = null;
        }
    }

    /** EventBus refuses a subscriber without @Subscribe methods, so only those register. */
    public static void registerSubscriber(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) return;
        // Walks the class and then its superclasses while their names carry the app's package
        // prefix, so framework classes are never scanned. The first @Subscribe method found
        // registers the whole object.
        for (Class<?> c = subscriber.getClass(); c != null && c.getName().startsWith("com.jaldavan"); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    EventBus.getDefault().register(subscriber);
                    return;
                }
            }
        }
    }
}
