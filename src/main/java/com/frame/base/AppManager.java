/*
 * One shared list of open activities: screens add themselves when created and remove themselves
 * when destroyed, so the last entry is the most recently opened screen still alive.
 */
package com.frame.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities of the app, in the order they were created; BaseActivity adds and removes
 * itself.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The activity opened last of those still open, or null. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAllActivity() {
        // Loops over a copy so the list can change while the screens finish; clear then empties it
        // at once instead of waiting for each onDestroy.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** Finishes every open activity except those of the given class. */
    public void finishAllActivityLiveThis(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            // The class must match exactly, so a subclass of keep is finished too.
            if (!keep.equals(activity.getClass())) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
