/*
 * Keeps the open activities in creation order by acting as the Application's lifecycle callbacks:
 * onActivityCreated appends and onActivityDestroyed removes, so the last entry is the newest
 * activity. The finish methods loop over a copy, so removals made during the loop cannot disturb
 * it. Being a static singleton, the list lasts across Application instances in one process, which
 * is why BaseApplication clears it before registering.
 */
package com.jaldavan.base.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The app's open activities, oldest first, fed by the Application's lifecycle callbacks. */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public Activity currentActivity() {
        // Returns null when no activity is open.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) activity.finish();
        }
    }

    /** Finishes every activity except those of the given class. */
    public void finishAllActivity(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(keep)) activity.finish();
        }
    }

    /** A new Application starts with no activities. */
    void clear() {
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
