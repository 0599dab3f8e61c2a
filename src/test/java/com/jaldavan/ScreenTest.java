package com.jaldavan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldavan.main.utils.LoginUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the screens' tests: open a page the way the app does (ARouter from a running
 * activity, or an Intent), tap like a person (past the double-click guard) and read toasts.
 */
public abstract class ScreenTest extends AppTest {

    /** A plain running activity to navigate from and to host fragments. */
    protected AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Navigates from a running activity and returns the Intent the route started. */
    protected Intent routed(Postcard postcard) {
        postcard.navigation(host());
        return nextStarted();
    }

    protected Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Adds a fragment (e.g. from a fragment route) to a running activity. */
    protected <F extends Fragment> F show(F fragment) {
        AppCompatActivity activity = host();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Taps a view after the app's double-click guard has let go. */
    protected void tap(View view) {
        idleFor(600);
        view.performClick();
        idleFor(0);
    }

    protected void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown TextView under root whose text contains the given text, or null. */
    protected TextView find(View root, String text) {
        idleFor(100);
        return search(root, text);
    }

    protected TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private TextView search(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with the given id in the same list row (or group) as the given view. */
    protected View near(View view, int id) {
        for (View v = view; v != null; v = (View) v.getParent()) {
            View found = v.findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The live server row of a table whose key has the value, e.g. row("users", "userId", "10001"). */
    protected JsonObject row(String table, String key, String value) {
        JsonObject found = BackendServer.read(db -> {
            for (JsonElement e : db.getAsJsonArray(table)) {
                if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
            }
            return null;
        });
        if (found == null) throw new AssertionError("no " + table + " row " + key + "=" + value);
        return found;
    }

    /** Whether the live server table has a row with all the given key/value pairs. */
    protected boolean has(String table, String... keyValues) {
        return BackendServer.read(db -> has(db, table, keyValues));
    }

    private static boolean has(JsonObject db, String table, String... keyValues) {
        for (JsonElement e : db.getAsJsonArray(table)) {
            boolean all = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                JsonElement v = e.getAsJsonObject().get(keyValues[i]);
                all &= v != null && keyValues[i + 1].equals(v.getAsString());
            }
            if (all) return true;
        }
        return false;
    }

    /** Logs in and caches the user the way the app's start does (LoginUtils.getUserDataUpdata). */
    protected void loginWithCachedUser() {
        login();
        LoginUtils.getUserDataUpdata(RuntimeEnvironment.getApplication());
        waitFor("the cached user", () -> LoginUtils.getUserLocalData() != null);
    }
}
