/*
 * Gives typed access to the game_activity_rank_view layout. It exposes seven of its views as
 * public final fields, set once by the constructor from views the subclass collects. The static
 * inflate and bind overloads all pass that layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and return this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public abstract class GameActivityRankViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final android.widget.ImageView ivRankHead;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final com.jaldavan.base.views.HeaderViewLayout lyHeadView;
    @NonNull
    public final android.widget.TextView tvRankName;
    @NonNull
    public final android.widget.TextView tvRankNum;
    @NonNull
    public final android.widget.TextView tvRankScore;

    /**
     * Parameters come in field-name order, not layout order. The subclass must pass each view cast
     * to the matching type.
     */
    protected GameActivityRankViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout content,
            android.widget.ImageView ivRankHead,
            android.widget.LinearLayout llBottom,
            com.jaldavan.base.views.HeaderViewLayout lyHeadView,
            android.widget.TextView tvRankName,
            android.widget.TextView tvRankNum,
            android.widget.TextView tvRankScore) {
        // _localFieldCount is the number of observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.ivRankHead = ivRankHead;
        this.llBottom = llBottom;
        this.lyHeadView = lyHeadView;
        this.tvRankName = tvRankName;
        this.tvRankNum = tvRankNum;
        this.tvRankScore = tvRankScore;
    }

    @NonNull
    public static GameActivityRankViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameActivityRankViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view joins root only when attachToRoot is true. Otherwise root only supplies layout
        // params.
        return ViewDataBinding.<GameActivityRankViewBinding>inflateInternal(inflater, R.layout.game_activity_rank_view, root, attachToRoot, component);
    }

    @NonNull
    public static GameActivityRankViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameActivityRankViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the returned root has no parent layout params.
        return ViewDataBinding.<GameActivityRankViewBinding>inflateInternal(inflater, R.layout.game_activity_rank_view, null, false, component);
    }

    public static GameActivityRankViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameActivityRankViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches the binding for a view already inflated from this layout and casts the result.
        return (GameActivityRankViewBinding)bind(component, view, R.layout.game_activity_rank_view);
    }
}
