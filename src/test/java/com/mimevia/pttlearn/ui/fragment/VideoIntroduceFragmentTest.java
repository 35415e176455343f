/*
 * Tests the introduction tab of the course video page: the detail HTML, the countdown and booking
 * of an upcoming live lesson, the reload when the countdown ends, a refused storage permission,
 * and an expired login. liveIn rewrites the /api/Study/S011 course answer so that its live time
 * lies a given span from the current clock. It must run before the page opens, because opening
 * loads the course. The expired-login case hosts the tab alone through Tabs.host.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoIntroduceFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The course as an upcoming live lesson starting in the given time from now. */
    private void liveIn(long millis) {
        // The time is formatted in the default time zone as yyyy-MM-dd HH:mm:ss; for example,
        // liveIn(60_000) sets the start one minute from now.
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + millis));
        // This answer carries living 2, empty media URLs and a future live time; the countdown
        // tests below rely on this combination to show the countdown.
        server.put("/api/Study/S011", "{\"code\":0,\"message\":\"ok\",\"data\":{\"living\":2,\"videoUrl\":\"\",\"audioUrl\":\"\","
                + "\"outline\":{\"Ol_Name\":\"母猪分娩管理\",\"Ol_Logo\":\"\",\"Ol_LiveTime\":\"" + start + "\","
                + "\"Detail\":\"<p>产房准备与接产要点</p>\",\"isMemberCourse\":\"0\"}}}");
    }

    private static View introduction(WatchVideoNewActivity page) {
        // The tab is opened by clicking its label, while the countdown tests read the fragment
        // without a click, so it already exists once the page has opened.
        Screens.click(page.getWindow().getDecorView(), "简介");
        return Screens.fragment(page, VideoIntroduceFragment.class).getView();
    }

    @Test
    public void showsTheCourseDetail() {
        View tab = introduction(Tabs.page());

        WebView detail = tab.findViewById(R.id.web_watch_video);
        // The detail HTML reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // such call holds it.
        assertTrue(shadowOf(detail).getLastLoadDataWithBaseURL().data.contains("产房准备与接产要点"));
        // A course with no upcoming live lesson shows no countdown.
        assertFalse(tab.findViewById(R.id.llt_live_count_down).isShown());
    }

    @Test
    public void anUpcomingLiveCountsDownAndCanBeBooked() {
        // Two days and 90 minutes ahead: the day field reads 02, and the hour field reads 01
        // because 90 minutes is one whole hour plus 30 minutes, padded to two digits.
        liveIn(Duration.ofDays(2).plusMinutes(90).toMillis());
        WatchVideoNewActivity page = Tabs.page();
        View tab = Screens.fragment(page, VideoIntroduceFragment.class).getView();
        assertTrue(tab.findViewById(R.id.llt_live_count_down).isShown());
        assertEquals("02", ((TextView) tab.findViewById(R.id.tv_day_count_down)).getText().toString());
        assertEquals("01", ((TextView) tab.findViewById(R.id.tv_hour_count_down)).getText().toString());

        // The booking status is replaced after the page has loaded, so the answer with 12 bookings
        // is the one read after booking succeeds.
        server.put("/api/Study/S058", "{\"code\":0,\"message\":\"ok\",\"data\":{\"courseBookingType\":1,\"CbCount\":\"12\"}}");
        Screens.click(tab, "预约");

        String body = server.last("/api/Study/S050").body;
        // Only the prefix is checked, because the cb_CBTime value that follows depends on the
        // clock.
        assertTrue(body, body.startsWith("merchandiseId=301&cb_CBTime="));
        assertEquals("课程预约成功", Screens.lastToast());
        Button book = tab.findViewById(R.id.btn_subscribe);
        assertEquals("已预约12人", book.getText().toString());
        // After booking, the button shows the count and is disabled, so the lesson cannot be
        // booked twice.
        assertFalse(book.isEnabled());
    }

    @Test
    public void theEndOfTheCountdownReloadsTheCourse() {
        // The live start is one minute away, so idling for 61 seconds carries the clock past it.
        liveIn(60_000);
        WatchVideoNewActivity page = Tabs.page();
        int loads = server.requests("/api/Study/S011").size();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Screens.settle();

        // The page (on "refreshCourse") and the tab both load the course again.
        assertTrue(server.requests("/api/Study/S011").size() >= loads + 2);
    }

    @Test
    public void aRefusedStoragePermissionIsToldToTheUser() {
        VideoIntroduceFragment tab = Screens.fragment(Tabs.page(), VideoIntroduceFragment.class);
        // Request code 111 and a denied write-storage result are passed straight to the fragment,
        // with no system dialog involved.
        tab.onRequestPermissionsResult(111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals("用户拒绝！", Screens.lastToast());
    }

    @Test
    public void anExpiredLoginGoesToLogin() {
        server.put("/api/Study/S011", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");

        // The page builds its tabs only from a loaded course, so the tab is shown by itself here.
        BaseActivity host = Tabs.host(VideoIntroduceFragment.newInstance(301));

        assertEquals(LoginActivity.class.getName(), Screens.started(host).getComponent().getClassName());
        // The expired login leaves an empty stored token.
        assertEquals("", SPUtils.getString(host, "TOKEN", ""));
    }
}
