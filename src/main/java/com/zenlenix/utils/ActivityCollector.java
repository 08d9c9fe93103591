package com.zenlenix.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the activities that are alive, in creation order, so they can all be finished at once.
 */
public class ActivityCollector {

    private static final Map<Activity, Class<?>> activities = new LinkedHashMap<>();

    public static synchronized void addActivity(Activity activity, Class<?> clz) {
        activities.put(activity, clz);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity still held and empties the list.
     */
    public static synchronized void removeAllActivity() {
        List<Activity> list = new ArrayList<>(activities.keySet());
        activities.clear();
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
