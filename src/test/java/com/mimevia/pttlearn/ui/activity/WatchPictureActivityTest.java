/*
 * Tests the single-picture viewer. It loads a picture with no intent extras and handles taps and
 * long presses on the picture view. A tap closes the viewer. A long press asks for confirmation
 * and then saves to the gallery, unless storage permission is denied.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.MediaStore;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WatchPictureActivityTest {

    @Before
    public void setUp() {
        // Only the server is set up; these tests need no login.
        Screens.server();
    }

    /** A finger on the picture for holdMillis, then lifted; the picture's gestures see it. */
    private void press(WatchPictureActivity activity, long holdMillis) {
        View picture = activity.findViewById(R.id.photo_view_watch_picture);
        // Gestures are sent only once the picture has a drawable.
        Screens.idleUntil(() -> ((ImageView) picture).getDrawable() != null);
        // Moves the clock forward a second before the finger goes down.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        long down = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        picture.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Idles past the double-tap timeout, so a lone short touch is confirmed as a single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
    }

    private void askToSave(WatchPictureActivity activity) {
        // Holds 100 ms past the long-press timeout, so the long press fires and opens the
        // confirmation dialog.
        press(activity, ViewConfiguration.getLongPressTimeout() + 100);
        assertTrue(Screens.texts(Screens.dialog()).contains("你确定要保存图片到手机吗?"));
        Screens.click(Screens.dialog(), "确定");
    }

    @Test
    public void aTapClosesThePicture() {
        WatchPictureActivity activity = Screens.launch(WatchPictureActivity.class);

        press(activity, 50);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLongPressSavesThePictureToTheGallery() {
        WatchPictureActivity activity = Screens.launch(WatchPictureActivity.class);

        askToSave(activity);
        // Saving finishes later than the click, so the test waits for its toast.
        Screens.idleUntil(() -> Screens.lastToast() != null);
        assertEquals("保存成功,请去手机相册查看", Screens.lastToast());
        // The first insert must target the shared external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void refusedStorageSavesNothingAndSaysWhy() {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the manage-external-storage app op to errored; with that, the test expects a
        // permission request to appear.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        WatchPictureActivity activity = Screens.launch(WatchPictureActivity.class);

        askToSave(activity);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        // Every requested permission is answered as denied.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The denial goes straight to the activity's result callback, as the system would deliver
        // it.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        Screens.settle();
        assertEquals("获取存储权限被拒绝,无法保存", Screens.lastToast());
        // After the denial, nothing is inserted.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }
}
