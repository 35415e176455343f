package com.mimevia.pttlearn.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of open activities. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy; the last one added is on top.
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        synchronized (activityStack) {
            if (!activityStack.contains(activity)) {
                activityStack.add(activity);
            }
        }
    }

    /**
     * The activity on top of the stack, or null when none is open.
     */
    public Activity currentActivity() {
        synchronized (activityStack) {
            return activityStack.isEmpty() ? null : activityStack.lastElement();
        }
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (activityStack) {
            activityStack.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity of that class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : snapshot()) {
            finishActivity(activity);
        }
    }

    /**
     * Finishes every activity but the given one, which stays in the stack.
     */
    public void finishAllExceptCurrent(Activity current) {
        for (Activity activity : snapshot()) {
            if (activity != current) {
                finishActivity(activity);
            }
        }
    }

    /**
     * True when an activity of that class is in the stack and not finishing.
     */
    public static boolean hasActivity(Class<?> cls) {
        for (Activity activity : instance.snapshot()) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    private List<Activity> snapshot() {
        synchronized (activityStack) {
            return new ArrayList<>(activityStack);
        }
    }
}
