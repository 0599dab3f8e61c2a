package com.jaldavan.user.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.user.R;
import com.jaldavan.ScreenTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.robolectric.annotation.Config;

/**
 * Helpers for the screens of the user fragments: a list's rows, its next page, tabbed pages, the app's start data.
 * The screen is tall, so that a list lays out all its rows.
 */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class ListTest extends ScreenTest {

    /** The first view of the given type under root, depth first, or null. */
    protected static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the app's clock run in small steps until the condition holds (timed animations and their answers). */
    protected void runUntil(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            idleFor(100);
            return condition.getAsBoolean();
        });
    }

    /** The view of the shown page of a tabbed screen (the only resumed fragment), or null before the pages exist. */
    protected static View shownPage(androidx.fragment.app.FragmentActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** Adds an invite to the server's state: the inviter got drawNum 2 tickets at time t. */
    protected static void invite(String inviterId, String userId, long t) {
        com.google.gson.JsonObject invite = new com.google.gson.JsonObject();
        invite.addProperty("inviterId", inviterId);
        invite.addProperty("userId", userId);
        invite.addProperty("drawNum", 2);
        invite.addProperty("t", t);
        backend.BackendServer.data().getAsJsonArray("invites").add(invite);
    }

    /** Loads the dictionary and device settings as the app's start does. */
    protected void startData() {
        com.jaldavan.main.manager.SystemDictManager.newInstance(org.robolectric.RuntimeEnvironment.getApplication()).initWorkNet();
        waitFor("the device settings", () -> com.jaldavan.main.utils.LoginUtils.getDeviceResultData() != null);
    }

    /** The text view that contains the given text on the shown page of a tabbed screen, or null. */
    protected TextView findShown(androidx.fragment.app.FragmentActivity activity, String text) {
        View page = shownPage(activity);
        return page == null ? null : find(page, text);
    }

    /** The list row (the list's child) that holds the given view, to tap the row itself. */
    protected static View rowOf(View view) {
        View v = view;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The rows of the list of the list screen under root. */
    protected static int rows(View root) {
        RecyclerView list = root.findViewById(R.id.recylerview);
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /**
     * Pulls the list's footer for the next page, as a person does at the list's end, and waits until the list holds
     * the given rows.
     */
    protected void loadMore(View root, int expectedRows) {
        first(root, SmartRefreshLayout.class).autoLoadMore(0);
        waitFor(expectedRows + " rows", () -> rows(root) == expectedRows);
    }
}
