/*
 * Checks that NoticeDetailActivity shows the title and time from its extras and loads
 * HttpConstant.ANNOUNCE with the noticeId as the id query, and that without a noticeId no page
 * loads. The screen needs no login, so setUp only starts the server.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.HttpConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeDetailActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @Test
    public void showsTheNoticeAndItsPageAndGoesBack() {
        // All three extras are strings; a noticeId of "7" must yield ANNOUNCE + "?id=7".
        NoticeDetailActivity activity = Screens.launch(NoticeDetailActivity.class, new Intent()
                .putExtra("noticeId", "7").putExtra("title", "论坛春节值班安排").putExtra("createTime", "2024-02-01"));

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("论坛春节值班安排") && texts.contains("2024-02-01"));
        WebView page = activity.findViewById(R.id.web_notice_detail);
        // Robolectric's WebView shadow records the last URL passed to load, so no page is actually
        // fetched.
        assertEquals(HttpConstant.ANNOUNCE + "?id=7", shadowOf(page).getLastLoadedUrl());

        Screens.click(activity.findViewById(R.id.iv_back_notice));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutANoticeIdNoPageIsLoaded() {
        // Launched without extras, the last loaded URL stays null, meaning no load was made at
        // all.
        NoticeDetailActivity activity = Screens.launch(NoticeDetailActivity.class);

        assertNull(shadowOf((WebView) activity.findViewById(R.id.web_notice_detail)).getLastLoadedUrl());
    }
}
