/*
 * Tests the two photo walls of a picture live course. WatchLivePhotosNewActivity reads the course
 * from S011 and the photo list from L06, and WatchLivePhotosActivity takes its read count and time
 * from the intent. Each test registers canned answers on the server before launching a wall, and
 * then checks the header texts, the wall's item count, the requests the wall sent and where a
 * tapped photo leads. setUp answers both endpoints with a course and three photos, and single
 * tests replace those answers with empty, refused or failed ones.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

/** The picture-live photo wall, in its new and its older version. */
@RunWith(RobolectricTestRunner.class)
public class WatchLivePhotosActivityTest {
    /**
     * Course endpoint, queried with the merchandise id and answered with the course outline that
     * fills the header.
     */
    private static final String S011 = "/api/Study/S011";
    /**
     * Photo list endpoint, posted a JSON body and answered with the photos, newest first.
     */
    private static final String L06 = "/api/Study/L06";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Each test starts from a course with a live time; withoutALiveTime replaces this answer
        // before launching.
        server.put(S011, course("2024-03-05 09:00:00"));
        // The thumbnails are the fixture live/photo.png.
        String thumb = server.url() + "/live/photo.png";
        // All three photos share one thumbnail URL and have an empty full-size url, so only the
        // thumbnails are loaded.
        server.put(L06, "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"url\":\"\",\"thumbUrl\":\"" + thumb + "\",\"createTime\":\"2024-03-05 10:30:00\",\"id\":\"a3\",\"rank\":3},"
                + "{\"url\":\"\",\"thumbUrl\":\"" + thumb + "\",\"createTime\":\"2024-03-05 10:20:00\",\"id\":\"a2\",\"rank\":2},"
                + "{\"url\":\"\",\"thumbUrl\":\"" + thumb + "\",\"createTime\":\"2024-03-05 10:10:00\",\"id\":\"a1\",\"rank\":1}]}");
    }

    /**
     * Builds an S011 answer whose only varying field is Ol_LiveTime; passing "" gives a course
     * with no live time.
     */
    private static String course(String liveTime) {
        return "{\"code\":0,\"message\":\"ok\",\"data\":{\"outline\":{\"Ol_Name\":\"母猪分娩现场\",\"Ol_Logo\":\"\","
                + "\"Ol_LookCount\":128,\"Ol_LiveTime\":\"" + liveTime + "\",\"createTime\":\"2024-03-01 08:00:00\"}}}";
    }

    /**
     * The "id" extra of 5 is the merchandise id that both requests are expected to carry.
     */
    private static WatchLivePhotosNewActivity openNew() {
        return Screens.launch(WatchLivePhotosNewActivity.class, new Intent().putExtra("id", 5));
    }

    /**
     * Counts adapter items rather than child views, so photos not yet laid out still count.
     */
    private static int photoCount(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_live_photo)).getAdapter().getItemCount();
    }

    /** Taps a photo of the wall once the thumbnails have come in. */
    private static void tapPhoto(Activity activity, int position) {
        RecyclerView wall = activity.findViewById(R.id.rv_live_photo);
        // Frames are drawn as the clock runs on; the rows take their height from their pictures.
        Screens.idleUntil(() -> {
            // Each 20 ms step lets a frame be drawn and thumbnails arrive; the wait ends once the
            // row for the position is bound.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return wall.findViewHolderForAdapterPosition(position) != null;
        });
        Screens.click(wall.findViewHolderForAdapterPosition(position).itemView);
    }

    private void assertPhotosAskedFor() {
        assertEquals("merchandiseId=5", server.last(S011).query);
        assertEquals("test-token", server.last(S011).token);
        // The L06 body must match exactly, field order included, with merchandiseId taken from the
        // "id" extra.
        assertEquals("{\"merchandiseId\":5,\"size\":500,\"rank\":999999,\"timeOrderby\":2}", server.last(L06).body);
        assertEquals("test-token", server.last(L06).token);
    }

    @Test
    public void theNewWallShowsTheCourseAndItsPhotos() {
        WatchLivePhotosNewActivity activity = openNew();

        assertEquals("母猪分娩现场", text(activity, R.id.tv_title_live_photo));
        // Ol_LookCount 128 is shown with the suffix appended, giving "128阅读".
        assertEquals("128阅读", text(activity, R.id.tv_read_count_live_photo));
        // With a live time present the header shows Ol_LiveTime, not the course's createTime.
        assertEquals("2024-03-05 09:00:00", text(activity, R.id.tv_create_time_live_photo));
        assertEquals(3, photoCount(activity));
        assertPhotosAskedFor();
    }

    @Test
    public void withoutALiveTimeTheCoursesCreationTimeIsShown() {
        // An empty Ol_LiveTime makes the header fall back to createTime, "2024-03-01 08:00:00".
        server.put(S011, course(""));
        WatchLivePhotosNewActivity activity = openNew();
        assertEquals("2024-03-01 08:00:00", text(activity, R.id.tv_create_time_live_photo));
    }

    @Test
    public void aPhotoOpensTheViewerAtItsPlace() {
        WatchLivePhotosNewActivity activity = openNew();
        tapPhoto(activity, 1);

        Intent next = Screens.started(activity);
        assertEquals(WatchLivePictureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("merchandiseId", 0));
        // The viewer gets the tapped adapter position unchanged under the key "currentPostion", so
        // position 1 arrives as 1.
        assertEquals(1, next.getIntExtra("currentPostion", -1));
    }

    @Test
    public void sharingTheWallNeedsWeChat() {
        WatchLivePhotosNewActivity activity = openNew();
        click(activity, R.id.iv_share_live_photo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.click(dialog.getWindow().getDecorView(), "微信好友");
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        // A failed share leaves the share dialog open.
        assertTrue(dialog.isShowing());

        WatchLivePhotosActivity old = Screens.launch(WatchLivePhotosActivity.class, new Intent().putExtra("id", 5));
        click(old, R.id.iv_share_live_photo);
        Screens.click(Screens.dialog(), "朋友圈");
        // The toast count covers both walls in this test, so 2 means each share attempt showed one
        // toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
    }

    @Test
    public void theOlderWallShowsTheCountAndTimeItWasGiven() {
        // The older wall takes the read count and the time from these extras, while the title
        // still comes from S011.
        WatchLivePhotosActivity activity = Screens.launch(WatchLivePhotosActivity.class, new Intent()
                .putExtra("id", 5).putExtra("lookCount", "64").putExtra("liveBegin", "2024-03-05 08:30:00"));

        assertEquals("母猪分娩现场", text(activity, R.id.tv_title_live_photo));
        assertEquals("64阅读", text(activity, R.id.tv_read_count_live_photo));
        assertEquals("2024-03-05 08:30:00", text(activity, R.id.tv_create_time_live_photo));
        assertEquals(3, photoCount(activity));
        assertPhotosAskedFor();

        tapPhoto(activity, 2);
        // Position 2 on the older wall reaches the viewer as 2.
        assertEquals(2, Screens.started(activity).getIntExtra("currentPostion", -1));
    }

    @Test
    public void noPhotosLeaveTheWallEmptyAndARefusalIsTold() {
        server.put(L06, "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        assertEquals(0, photoCount(openNew()));
        // An empty but accepted list shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        // A non-zero code is a refusal, and its message is shown as a toast.
        server.put(L06, "{\"code\":1,\"message\":\"图片直播未开始\"}");
        assertEquals(0, photoCount(Screens.launch(WatchLivePhotosActivity.class, new Intent().putExtra("id", 5))));
        assertEquals("图片直播未开始", Screens.lastToast());
    }

    @Test
    public void failedRequestsLeaveTheWallBlank() {
        server.put(S011, 500, "");
        server.put(L06, 404, "");
        WatchLivePhotosNewActivity activity = openNew();
        // With S011 failing, the title stays empty and no toast is shown; the L06 404 likewise
        // leaves the wall with no items.
        assertEquals("", text(activity, R.id.tv_title_live_photo));
        assertEquals(0, photoCount(activity));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
