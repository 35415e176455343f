/*
 * Robolectric tests for the lesson-video screen, run against a local HTTP server that answers by
 * path. Each test registers the JSON answers it needs, launches the activity with
 * `VideoPage.opened()`, and checks either the requests the screen sent or the views it shows.
 * `setUp` logs in and registers the member-info and coupon-add answers that every test relies on,
 * and `tearDown` closes every screen. The playback and countdown tests advance the main looper by
 * 61 seconds and then settle, so timed work and the requests it starts finish before anything is
 * asserted.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.BigFullControlVideo;
import com.mimevia.pttlearn.view.CustomViewPager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoNewSharePicActivityTest {
    /**
     * Format template for the `CouponGet` answer: the first `%d` fills `isGet` and the second
     * fills `jumpMinutes`. For example, `String.format(COUPON, 0, 1)` gives an unclaimed coupon
     * with a one-minute countdown, which the countdown test expects to see shown as 00:01:00.
     */
    private static final String COUPON = "{\"code\":0,\"message\":\"ok\",\"data\":{\"discount\":\"8\",\"isGet\":%d,"
            + "\"isShowCloseButton\":\"否\",\"isShowGet\":\"是\",\"couponActivityId\":\"ca9\",\"jumpMinutes\":%d}}";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Registered before every launch because the screen is expected to ask for member info on
        // opening; the paywall test changes only the course answer, not this one.
        server.put("/api/Member/MemberInfoNoToken", VideoPage.vip(0));
        // Always answered with code 0, so the coupon tests can read the claim's query back through
        // `server.last`.
        server.put("/api/Study/CouponAdd", Screens.answer(0, "ok"));
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Call only after the test has registered its answers, since several tests assert on requests
     * made during launch alone, such as the single `S012` call.
     */
    private WatchVideoNewSharePicActivity open() {
        return Screens.launch(WatchVideoNewSharePicActivity.class, VideoPage.opened());
    }

    @Test
    public void playsTheLessonAndSavesTheWatchTime() {
        WatchVideoNewSharePicActivity activity = open();
        BigFullControlVideo player = activity.findViewById(R.id.video_player);
        assertEquals(VideoPage.LESSON, player.getUrl());
        assertEquals("母猪分娩管理", player.getTitle());
        // Registers the lesson media with a length of 600000 ms, which the saved watch time is
        // expected to report as 600 seconds.
        VideoPage.media(VideoPage.LESSON, 600_000);

        VideoPage.tapStart(player);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        // Moves the main looper 61 seconds past the start so timed work runs; `settle` then lets
        // the resulting `O02` request finish before its body is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Screens.settle();

        String body = server.last("/api/Study/O02").body;
        // The body is passed as the failure message so a mismatch shows what was actually sent.
        // The checks are course id 301 and duration 600, that is 600000 ms divided by 1000.
        assertTrue(body, body.contains("\"mId\":301") && body.contains("\"duration\":600"));
    }

    @Test
    public void theCourseIsLoadedOnceAfterThePictureLiveTagAndGetsItsTab() {
        // A live tag list holding the picture-live tag, with `L06` answering an empty list, is the
        // case where the course must still load exactly once.
        server.put("/api/Study/LiveTagList", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"tagName\":\"图片直播\"}]}");
        server.put("/api/Study/L06", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        WatchVideoNewSharePicActivity activity = open();

        // One course load: one watch counted.
        assertEquals(1, server.requests("/api/Study/S012").size());
        CustomViewPager pages = activity.findViewById(R.id.vp_video_detail_or_chat);
        // With the picture-live tag present the pager is expected to hold five pages.
        assertEquals(5, pages.getAdapter().getCount());
    }

    @Test
    public void theSharePictureIsFetchedShownAndSaved() {
        // `S046` answers with the address of a poster image on this same server, built from
        // `server.url()`, so the download hits the server too.
        server.put("/api/Study/S046", "{\"code\":0,\"message\":\"ok\",\"data\":\"" + server.url() + "/share/course-301.png\"}");
        // Both storage permissions are granted up front because the save step writes the poster to
        // a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WatchVideoNewSharePicActivity activity = open();

        Screens.click(activity.findViewById(R.id.iv_share_course_video));
        assertEquals("merchandiseId=301", server.last("/api/Study/S046").query);
        // The poster is downloaded on its own thread before the dialog opens.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_share_course_dialog) != null);
        // Taps the save text inside the share dialog that the wait above confirmed is showing.
        Screens.click(Screens.dialog(), "保存图片");

        String toast = Screens.lastToast();
        assertTrue(toast, toast.startsWith("图片保存成功,保存在"));
        // Everything after the fixed toast prefix is the saved file path; stripping the prefix and
        // checking the length proves a non-empty file was written.
        assertTrue(new File(toast.substring("图片保存成功,保存在".length())).length() > 0);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast must be a media-scanner scan so the saved file shows up in the
        // gallery.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(broadcasts.size() - 1).getAction());
    }

    @Test
    public void anExpiredLoginWhenAskingForTheSharePictureGoesToLogin() {
        // Code 3 is the answer that makes the screen route to login and clear the token.
        server.put("/api/Study/S046", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        WatchVideoNewSharePicActivity activity = open();

        Screens.click(activity.findViewById(R.id.iv_share_course_video));

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        // `TOKEN` is read with an empty default, so the check passes whether the key is removed or
        // emptied.
        assertEquals("", SPUtils.getString(activity, "TOKEN", ""));
    }

    @Test
    public void enoughStudyTimeClaimsTheCouponAtOnce() {
        // Only `outline.studyTime` is changed, to "900"; against a `jumpMinutes` of 10 the test
        // expects the coupon to be claimed during launch with no countdown shown.
        server.put("/api/Study/S011", VideoPage.course(data -> data.getAsJsonObject("outline").addProperty("studyTime", "900")));
        server.put("/api/Study/CouponGet", String.format(COUPON, 0, 10));
        WatchVideoNewSharePicActivity activity = open();

        // The claim's query carries the coupon activity id from the answer and the course id 301.
        assertEquals("couponActivityId=ca9&merchandiseId=301", server.last("/api/Study/CouponAdd").query);
        assertTrue(activity.findViewById(R.id.tv_already_get_coupon).isShown());
        assertFalse(activity.findViewById(R.id.tv_residue_time).isShown());
    }

    @Test
    public void theCouponIsClaimedWhenTheStudyCountdownEnds() {
        server.put("/api/Study/CouponGet", String.format(COUPON, 0, 1));
        WatchVideoNewSharePicActivity activity = open();
        assertTrue(Screens.texts(activity).contains("00:01:00"));
        // With `jumpMinutes` 1 nothing is claimed at launch; the claim must wait for the
        // countdown.
        assertTrue(server.requests("/api/Study/CouponAdd").isEmpty());
        VideoPage.media(VideoPage.LESSON, 600_000);
        VideoPage.tapStart(activity.findViewById(R.id.video_player));

        // 61 seconds of playback takes the one-minute countdown past zero, which triggers the
        // claim.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Screens.settle();

        assertNotNull(server.last("/api/Study/CouponAdd"));
        assertTrue(activity.findViewById(R.id.tv_already_get_coupon).isShown());
    }

    @Test
    public void aClaimedCouponShowsAsClaimedAndItsBarOpensTheRules() {
        // `isGet` 1 makes the coupon show as already claimed, and tapping its bar opens the rules
        // screen.
        server.put("/api/Study/CouponGet", String.format(COUPON, 1, 10));
        WatchVideoNewSharePicActivity activity = open();
        assertTrue(activity.findViewById(R.id.tv_already_get_coupon).isShown());

        Screens.click(activity.findViewById(R.id.rlt_get_coupon));

        assertEquals(CouponRuleActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void anUnboughtMemberCourseIsBoughtFromThePaywall() {
        // A member course answer built with `memberCourse(0)`, for which the buy bar is expected
        // to be visible.
        server.put("/api/Study/S011", VideoPage.memberCourse(0));
        WatchVideoNewSharePicActivity activity = open();
        assertTrue(activity.findViewById(R.id.llt_buy_vip_or_course_video).isShown());

        Screens.click(activity.findViewById(R.id.llt_buy_vip_or_course_video), "9.9元购买");

        Intent order = Screens.started(activity);
        // The order screen gets the course id and price as string extras, not numbers.
        assertEquals("301", order.getStringExtra("id"));
        assertEquals("9.9", order.getStringExtra("amount"));
    }
}
