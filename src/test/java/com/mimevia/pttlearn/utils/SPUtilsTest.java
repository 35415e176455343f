/*
 * Checks that SPUtils stores strings, ints and booleans so that a value written through an
 * activity reads back through the application context, and the other way round. Writing an empty
 * string replaces the old value rather than removing the key, since the read then returns "" and
 * not the default "x". Keys never written return the caller's default.
 */
package com.mimevia.pttlearn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void valuesRoundTripAcrossContexts() {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        SPUtils.putString(activity, "TOKEN", "abc");
        SPUtils.putInt(activity, "ROLE", 2);
        SPUtils.putBoolean(activity, "isRegister", true);

        assertEquals("abc", SPUtils.getString(app, "TOKEN", ""));
        assertEquals(2, SPUtils.getInt(app, "ROLE", 0));
        assertTrue(SPUtils.getBoolean(activity, "isRegister", false));

        SPUtils.putString(app, "TOKEN", "");
        assertEquals("", SPUtils.getString(activity, "TOKEN", "x"));
    }

    @Test
    public void missingKeysGiveTheDefault() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("none", SPUtils.getString(app, "NICK_NAME", "none"));
        assertEquals(7, SPUtils.getInt(app, "ROLE", 7));
        // Defaults of both true and false come back unchanged, so getBoolean passes the given
        // default through rather than a fixed value.
        assertTrue(SPUtils.getBoolean(app, "IS_FIRST_LOGIN", true));
        assertFalse(SPUtils.getBoolean(app, "IS_VIP", false));
    }
}
