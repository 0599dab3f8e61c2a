/*
 * Typed binding for game_activity_room_match that exposes twenty-three views as public final
 * fields: eleven TextViews, an EditText, three LinearLayouts, two RelativeLayouts, two ImageViews,
 * two CircleImageViews, a ViewPager and an XTabLayout. A subclass locates the views and passes
 * them to the protected constructor, which stores each one in its matching field. Callers get an
 * instance from inflate, which builds a new view tree from the layout, or from bind, which wraps a
 * tree already inflated from it. Overloads without a component argument use DataBindingUtil's
 * default component.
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

public abstract class GameActivityRoomMatchBinding extends ViewDataBinding {
    /**
     * Fields and constructor parameters are listed alphabetically by name, not by position in the
     * layout.
     */
    @NonNull
    public final android.widget.LinearLayout bottomContent;
    @NonNull
    public final android.widget.LinearLayout bottomShowContent;
    @NonNull
    public final android.widget.TextView btStartGame;
    /**
     * clContentView is also the layout's root; the implementing class takes it from slot 0 of the
     * bindings array.
     */
    @NonNull
    public final android.widget.RelativeLayout clContentView;
    /**
     * Typed as EditText rather than TextView, so getText returns an Editable without a cast.
     */
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.LinearLayout gameTopView;
    @NonNull
    public final android.widget.ImageView ivBarLeft;
    @NonNull
    public final com.jaldavan.main.views.CircleImageView ivMineHeader;
    @NonNull
    public final android.widget.ImageView ivTopBg;
    @NonNull
    public final androidx.viewpager.widget.ViewPager scrollViewpager;
    /**
     * The tab strip is the app's XTabLayout, so its methods come from that class rather than a
     * library TabLayout.
     */
    @NonNull
    public final com.jaldavan.main.views.xtablayout.XTabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvBarTitle;
    @NonNull
    public final android.widget.TextView tvClose;
    @NonNull
    public final android.widget.TextView tvEditNum;
    @NonNull
    public final android.widget.TextView tvEditSubmit;
    @NonNull
    public final android.widget.TextView tvGameLeft;
    @NonNull
    public final com.jaldavan.main.views.CircleImageView userIvHeader;
    @NonNull
    public final android.widget.RelativeLayout userTopHead;
    @NonNull
    public final android.widget.TextView userTvAtm;
    @NonNull
    public final android.widget.TextView userTvCostAtm;
    @NonNull
    public final android.widget.TextView userTvName;
    @NonNull
    public final android.widget.TextView userTvRank;
    @NonNull
    public final android.widget.TextView userTvScore;

    /**
     * Eleven parameters are TextViews, so passing views out of alphabetical order still compiles
     * but wires fields to the wrong views.
     */
    protected GameActivityRoomMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout bottomContent,
            android.widget.LinearLayout bottomShowContent,
            android.widget.TextView btStartGame,
            android.widget.RelativeLayout clContentView,
            android.widget.EditText etContent,
            android.widget.LinearLayout gameTopView,
            android.widget.ImageView ivBarLeft,
            com.jaldavan.main.views.CircleImageView ivMineHeader,
            android.widget.ImageView ivTopBg,
            androidx.viewpager.widget.ViewPager scrollViewpager,
            com.jaldavan.main.views.xtablayout.XTabLayout tabLayout,
            android.widget.TextView tvBarTitle,
            android.widget.TextView tvClose,
            android.widget.TextView tvEditNum,
            android.widget.TextView tvEditSubmit,
            android.widget.TextView tvGameLeft,
            com.jaldavan.main.views.CircleImageView userIvHeader,
            android.widget.RelativeLayout userTopHead,
            android.widget.TextView userTvAtm,
            android.widget.TextView userTvCostAtm,
            android.widget.TextView userTvName,
            android.widget.TextView userTvRank,
            android.widget.TextView userTvScore) {
        // The base constructor stores the component and root and sizes observed-field tracking
        // from _localFieldCount before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContent = bottomContent;
        this.bottomShowContent = bottomShowContent;
        this.btStartGame = btStartGame;
        this.clContentView = clContentView;
        this.etContent = etContent;
        this.gameTopView = gameTopView;
        this.ivBarLeft = ivBarLeft;
        this.ivMineHeader = ivMineHeader;
        this.ivTopBg = ivTopBg;
        this.scrollViewpager = scrollViewpager;
        this.tabLayout = tabLayout;
        this.tvBarTitle = tvBarTitle;
        this.tvClose = tvClose;
        this.tvEditNum = tvEditNum;
        this.tvEditSubmit = tvEditSubmit;
        this.tvGameLeft = tvGameLeft;
        this.userIvHeader = userIvHeader;
        this.userTopHead = userTopHead;
        this.userTvAtm = userTvAtm;
        this.userTvCostAtm = userTvCostAtm;
        this.userTvName = userTvName;
        this.userTvRank = userTvRank;
        this.userTvScore = userTvScore;
    }

    @NonNull
    public static GameActivityRoomMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, since the four-argument form that takes a component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameActivityRoomMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflating overload ends here with the layout id fixed to game_activity_room_match;
        // attachToRoot decides whether the tree is added to root.
        return ViewDataBinding.<GameActivityRoomMatchBinding>inflateInternal(inflater, R.layout.game_activity_room_match, root, attachToRoot, component);
    }

    @NonNull
    public static GameActivityRoomMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container's layout params are applied to the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameActivityRoomMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // root is null and attachToRoot is false, so the caller must attach the returned root
        // view.
        return ViewDataBinding.<GameActivityRoomMatchBinding>inflateInternal(inflater, R.layout.game_activity_room_match, null, false, component);
    }

    public static GameActivityRoomMatchBinding bind(@NonNull View view) {
        // Wraps a view tree that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameActivityRoomMatchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from game_activity_room_match, or the cast to this type can fail.
        return (GameActivityRoomMatchBinding)bind(component, view, R.layout.game_activity_room_match);
    }
}
