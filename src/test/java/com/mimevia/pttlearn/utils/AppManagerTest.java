/*
 * Checks AppManager, a shared instance that keeps activities so they can be finished all at once,
 * by class, or all but one. Activities are only created, not started, and are registered by hand
 * through open(). emptyStack clears the instance before every test, so nothing one test registered
 * is left over for the next.
 */
package com.mimevia.pttlearn.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    /**
     * Two empty activity classes, so that finishing by class can be told apart from finishing one
     * instance.
     */
    public static class FirstActivity extends Activity {
    }

    public static class SecondActivity extends Activity {
    }

    /**
     * getAppManager hands out the same instance that the static hasActivity checks, so this field
     * and those checks see one stack.
     */
    private final AppManager manager = AppManager.getAppManager();

    @Before
    public void emptyStack() {
        manager.finishAllActivity();
    }

    private <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).create().get();
        manager.addActivity(activity);
        return activity;
    }

    @Test
    public void finishAllExceptCurrentKeepsOnlyThatOne() {
        Activity a = open(FirstActivity.class);
        Activity b = open(SecondActivity.class);
        Activity c = open(FirstActivity.class);

        // a is the same class as c, so only the instance, not the class, can keep c alive;
        // hasActivity(FirstActivity) stays true because c remains.
        manager.finishAllExceptCurrent(c);

        assertTrue(a.isFinishing());
        assertTrue(b.isFinishing());
        assertFalse(c.isFinishing());
        assertSame(c, manager.currentActivity());
        assertTrue(AppManager.hasActivity(FirstActivity.class));
        assertFalse(AppManager.hasActivity(SecondActivity.class));
    }

    @Test
    public void finishByClassLeavesOtherClasses() {
        Activity a = open(FirstActivity.class);
        Activity b = open(SecondActivity.class);
        Activity c = open(FirstActivity.class);

        // Every FirstActivity is finished, a and c alike, and b, the one left, becomes current.
        manager.finishActivity(FirstActivity.class);

        assertTrue(a.isFinishing());
        assertTrue(c.isFinishing());
        assertFalse(b.isFinishing());
        assertSame(b, manager.currentActivity());
        assertFalse(AppManager.hasActivity(FirstActivity.class));
    }

    @Test
    public void finishingOneRemovesItAndFinishAllEmptiesTheStack() {
        Activity a = open(FirstActivity.class);
        Activity b = open(SecondActivity.class);
        // b is registered twice; after finishActivity(b) the current entry must be a, so no entry
        // for b may remain.
        manager.addActivity(b);

        manager.finishActivity(b);
        assertTrue(b.isFinishing());
        assertSame(a, manager.currentActivity());

        manager.finishAllActivity();
        assertTrue(a.isFinishing());
        // Once the stack is empty, currentActivity returns null.
        assertSame(null, manager.currentActivity());
        assertFalse(AppManager.hasActivity(FirstActivity.class));
    }
}
