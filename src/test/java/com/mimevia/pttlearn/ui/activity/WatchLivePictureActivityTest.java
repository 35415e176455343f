/*
 * Tests the full-size picture viewer that the photo wall opens. It fetches the L06 list for the
 * "merchandiseId" extra, shows the pictures in a Banner starting at the "currentPostion" extra,
 * and reacts to touches on the shown picture. A short touch closes the viewer, and a long press
 * opens a dialog whose actions save or share the picture. The server serves one image under three
 * query strings, so requests for each picture can be counted apart.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WatchLivePictureActivityTest {
    private static final String L06 = "/api/Study/L06";
    private static final String PHOTO = "/live/photo.png";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // The pictures are the fixture live/photo.png, told apart by their query.
        String photo = server.url() + PHOTO + "?n=";
        // Pictures 1 to 3 differ only in the n query, so fetched(n) can tell which picture was
        // downloaded.
        server.put(L06, "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"url\":\"" + photo + "1\",\"id\":\"a1\",\"rank\":3},"
                + "{\"url\":\"" + photo + "2\",\"id\":\"a2\",\"rank\":2},"
                + "{\"url\":\"" + photo + "3\",\"id\":\"a3\",\"rank\":1}]}");
    }

    /** The requests for picture n. */
    private List<StandInServer.Request> fetched(int n) {
        // Keeps only requests for the photo path whose query is exactly "n=<n>", so n=1 does not
        // match n=10.
        List<StandInServer.Request> found = new ArrayList<>();
        for (StandInServer.Request r : server.requests(PHOTO)) {
            if (("n=" + n).equals(r.query)) {
                found.add(r);
            }
        }
        return found;
    }

    private WatchLivePictureActivity open(int position) {
        return Screens.launch(WatchLivePictureActivity.class,
                new Intent().putExtra("merchandiseId", 5).putExtra("currentPostion", position));
    }

    /** The picture the banner shows. */
    private static ImageView shownPicture(WatchLivePictureActivity activity) {
        Banner banner = activity.findViewById(R.id.banner_watch_live_picture);
        // ViewPager2's first child is its internal RecyclerView, which holds the page views of the
        // banner.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        ImageView picture = (ImageView) pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView;
        // Waits for the image to load, because the gestures and the save act on a picture that has
        // been drawn.
        Screens.idleUntil(() -> picture.getDrawable() != null);
        return picture;
    }

    /** Touches the shown picture for the given time; the picture view reads gestures, not clicks. */
    private static void touch(WatchLivePictureActivity activity, long millis) {
        View picture = shownPicture(activity);
        long down = SystemClock.uptimeMillis();
        float x = picture.getWidth() / 2f;
        float y = picture.getHeight() / 2f;
        picture.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Runs the main looper clock for the hold time, so a hold of 1000 ms can fire a long press
        // and 50 ms cannot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        picture.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Idles a further second after the finger lifts, so delayed gesture callbacks such as a
        // tap confirmation have run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Long-presses the shown picture, taps an action of the dialog that opens and returns it. */
    private static Dialog pressAndChoose(WatchLivePictureActivity activity, String action) {
        // A 1000 ms hold is long enough to open the action dialog.
        touch(activity, 1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.click(dialog.getWindow().getDecorView(), action);
        return dialog;
    }

    @Test
    public void theTappedPictureIsShownWithItsPlace() {
        WatchLivePictureActivity activity = open(1);

        // Position 1 is zero-based, so the counter shows it one-based against the three pictures,
        // as "2/3".
        assertEquals("2/3", text(activity, R.id.tv_picture_current_count));
        assertEquals(1, ((Banner) activity.findViewById(R.id.banner_watch_live_picture)).getCurrentItem());
        StandInServer.Request sent = server.last(L06);
        assertEquals("test-token", sent.token);
        assertEquals("{\"merchandiseId\":5,\"size\":500,\"rank\":999999,\"timeOrderby\":2}", sent.body);

        // A 50 ms touch counts as a tap, and a tap closes the viewer.
        touch(activity, 50);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theShownPictureIsSavedAndHandedToTheGallery() throws Exception {
        WatchLivePictureActivity activity = open(1);
        shownPicture(activity);
        // The count is taken after the picture is shown, so the check below sees only the download
        // made by saving.
        int loads = fetched(2).size();
        Dialog dialog = pressAndChoose(activity, "保存图片");

        // Saving downloads picture 2 once more, adding one request beyond those already made for
        // display.
        assertEquals(loads + 1, fetched(2).size());
        String toast = Screens.lastToast();
        assertTrue(toast, toast.startsWith("图片保存成功,保存在"));
        // The saved file's path is the rest of the success toast after its fixed prefix.
        File saved = new File(toast.substring("图片保存成功,保存在".length()));
        byte[] fixture = Files.readAllBytes(new File(getClass().getResource("/fixtures" + PHOTO).toURI()).toPath());
        // The saved file must equal the fixture byte for byte.
        assertArrayEquals(fixture, Files.readAllBytes(saved.toPath()));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast must be the media scan for exactly the saved file.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sharingDownloadsThePictureAndNeedsWeChat() {
        // Opening at position 2 shows the third picture, so sharing must download n=3.
        WatchLivePictureActivity activity = open(2);
        Dialog dialog = pressAndChoose(activity, "发送给微信好友");
        // This toast appears at once, before the download has finished.
        assertEquals("正在生成分享图片,请稍等", Screens.lastToast());

        Screens.idleUntil(() -> "当前微信版本不支持分享,请先升级微信".equals(Screens.lastToast()));
        assertFalse(fetched(3).isEmpty());
        // The share dialog stays open after the share fails.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aRefusedListIsToldAndAFailedOneLeavesTheViewerEmpty() {
        server.put(L06, "{\"code\":1,\"message\":\"直播不存在\"}");
        WatchLivePictureActivity activity = open(0);
        assertEquals("直播不存在", Screens.lastToast());
        // A refused list toasts its message and leaves the counter empty.
        assertEquals("", text(activity, R.id.tv_picture_current_count));

        server.put(L06, 500, "");
        activity = open(0);
        assertEquals("", text(activity, R.id.tv_picture_current_count));
        // After an HTTP 500 the banner never gets an adapter, so no pictures are shown.
        assertNull(((Banner) activity.findViewById(R.id.banner_watch_live_picture)).getAdapter());
    }
}
