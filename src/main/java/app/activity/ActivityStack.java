/*
 * Keeps a process-wide list of activities so they can all be finished at once. push and finishAll
 * read the field directly, so getActivities must have created the list before either runs.
 */
package app.activity;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

public final class ActivityStack {
    private static ArrayList<Activity> activities;

    public static ArrayList<Activity> getActivities() {
        if (activities == null) {
            synchronized (ActivityStack.class) {
                if (activities == null) {
                    activities = new ArrayList<Activity>();
                }
            }
        }
        return activities;
    }


    public static void push(Activity activity) {
        activities.add(activity);
    }

    /**
     * 退出所有activity
     */
    public static void finishAll() {
        if (activities.size() > 0) {
            Log.d("---------Main Kill SIZE", String.valueOf(activities.size()));
            // Iterates over a copy because each activity is removed from the live list inside the
            // loop, which would otherwise break the iterator.
            for (Activity activity : new ArrayList<Activity>(activities)) {
                activity.finish();
                Log.d("---------Main Kill", activity.getComponentName().toString());
                activities.remove(activity);
            }

        }

    }
}
