/*
 * Exercises the publish-experience screen. Pictures chosen through the PictureSelector gallery are
 * uploaded one request each, then the text and the returned URLs are posted together. choose()
 * taps the add cell and feeds back a gallery result built from real cache files, so the uploads
 * read actual bytes. The tests cover the gallery settings, the blank-text rule, posting without
 * pictures, deleting a previewed picture, refused or failed uploads, and an expired login, which
 * all share the UPLOAD and ADD endpoints.
 */
package com.mimevia.pttlearn.ui.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PublishStudyExperienceActivityTest {
    private static final String UPLOAD = "/api/AppCategory/UploadImages";
    private static final String ADD = "/api/Merge/EA_ExperienceAdd";
    private StandInServer server;

    @Before
    public void setUp() throws ReflectiveOperationException {
        server = Screens.server();
        Screens.login();
        // The selector ignores a second opening within 600 ms of the last one, by a static clock
        // reading that outlives a test while the clock starts again in the next.
        Field lastOpened = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpened.setAccessible(true);
        // -1000000 lies far more than 600 ms before any reading the selector's clock can give.
        // This lets the first opening in each test through, whatever an earlier test left in the
        // static field.
        lastOpened.setLong(null, -1000000L);
    }

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.rv_publish_study_experience);
    }

    /** A picture file holding the given bytes, chosen in the gallery as the selector hands it back. */
    private static LocalMedia picture(String name, String bytes) throws IOException {
        // The file goes in the app's cache directory so the screen can read it by path when
        // uploading.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.getBytes("UTF-8"));
        }
        LocalMedia media = new LocalMedia();
        // Path and real path both name the same file, so whichever one the screen reads finds the
        // written bytes.
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setWidth(40);
        media.setHeight(30);
        return media;
    }

    /** Taps the add cell and returns the gallery's result with the given pictures. */
    private static void choose(PublishStudyExperienceActivity activity, LocalMedia... chosen) {
        RecyclerView grid = grid(activity);
        // The add cell sits after the pictures, so it is row itemCount - 1. With two pictures
        // chosen that is row 2.
        Screens.click(Screens.row(grid, grid.getAdapter().getItemCount() - 1));
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (LocalMedia media : chosen) {
            result.add(media);
        }
        // The gallery's result is delivered as if the user picked these pictures. settle() then
        // lets the grid rebuild with them.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        Screens.settle();
    }

    private static void publish(PublishStudyExperienceActivity activity, String content) {
        ((EditText) activity.findViewById(R.id.et_publish_study_experience)).setText(content);
        Screens.click(activity, "publish");
    }

    @Test
    public void uploadsEachPictureThenPublishesThePost() throws IOException {
        PublishStudyExperienceActivity activity = Screens.launch(PublishStudyExperienceActivity.class);
        choose(activity, picture("a.jpg", "abc"), picture("b.jpg", "xyz"));
        SelectorConfig gallery = SelectorProviders.getInstance().getSelectorConfig();
        // The gallery is set up to allow up to nine pictures and to compress them.
        assertEquals(9, gallery.maxSelectNum);
        assertTrue(gallery.compressFileEngine != null);
        // Two pictures and the add cell.
        assertEquals(3, grid(activity).getAdapter().getItemCount());

        // The surrounding spaces are trimmed: the posted content below has none.
        publish(activity, " 产房要保温 ");

        List<StandInServer.Request> uploads = server.requests(UPLOAD);
        assertEquals(2, uploads.size());
        String bodies = uploads.get(0).body + "|" + uploads.get(1).body;
        // The two uploads are joined and searched with contains, so their order does not matter.
        // Each upload carries type=1 and its own file's content as Image.
        assertTrue(bodies, bodies.contains("type=1") && bodies.contains("Image=YWJj") && bodies.contains("Image=eHl6"));
        assertEquals("test-token", uploads.get(0).token);
        // The server's upload answer gives the same URL each time, so the picture array holds it
        // twice. The post carries the logged-in token as well.
        assertEquals("{\"content\":\"产房要保温\",\"picture\":[\"http://127.0.0.1/upload/1.png\",\"http://127.0.0.1/upload/1.png\"]}",
                server.last(ADD).body);
        assertEquals("发布成功", Screens.lastToast());
        // 630 is the result code the screen sets before finishing after a successful post.
        assertEquals(630, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPostNeedsItsText() throws IOException {
        PublishStudyExperienceActivity activity = Screens.launch(PublishStudyExperienceActivity.class);
        choose(activity, picture("a.jpg", "abc"));
        // Text of only spaces counts as empty, so nothing is uploaded or posted.
        publish(activity, "   ");

        assertEquals("请填写学习心得", Screens.lastToast());
        assertTrue(server.requests(UPLOAD).isEmpty());
        assertTrue(server.requests(ADD).isEmpty());
    }

    @Test
    public void aPostWithoutPicturesIsPublishedAtOnce() {
        PublishStudyExperienceActivity activity = Screens.launch(PublishStudyExperienceActivity.class);
        publish(activity, "饲喂要定时");

        assertTrue(server.requests(UPLOAD).isEmpty());
        assertEquals("{\"content\":\"饲喂要定时\",\"picture\":[]}", server.last(ADD).body);
        // The progress dialog is closed even when no picture had to be uploaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(630, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPreviewedPictureCanBeDeleted() throws IOException {
        PublishStudyExperienceActivity activity = Screens.launch(PublishStudyExperienceActivity.class);
        choose(activity, picture("a.jpg", "abc"), picture("b.jpg", "xyz"));

        // Row 1 is the second picture. Tapping it opens the selector's own preview screen rather
        // than one of this app's.
        Screens.click(Screens.row(grid(activity), 1));
        assertTrue(Screens.started(activity).getComponent().getClassName().startsWith("com.luck.picture.lib"));
        // The preview's delete callback is called directly for position 1, which removes b.jpg and
        // leaves one picture plus the add cell.
        SelectorProviders.getInstance().getSelectorConfig().onExternalPreviewEventListener.onPreviewDelete(1);
        Screens.settle();

        assertEquals(2, grid(activity).getAdapter().getItemCount());
        publish(activity, "只留一张");
        assertEquals(1, server.requests(UPLOAD).size());
        // Only a.jpg's content is uploaded after the deletion.
        assertTrue(server.last(UPLOAD).body.contains("Image=YWJj"));
    }

    @Test
    public void aRefusedOrFailedUploadPublishesNothing() throws IOException {
        // A code-1 upload answer toasts its message and closes the progress dialog.
        server.put(UPLOAD, Screens.answer(1, "图片过大"));
        PublishStudyExperienceActivity activity = Screens.launch(PublishStudyExperienceActivity.class);
        choose(activity, picture("a.jpg", "abc"));
        publish(activity, "产房要保温");
        assertEquals("图片过大", Screens.lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An HTTP 500 upload is the second case. Resetting ShadowDialog makes getLatestDialog
        // return this publish's dialog, and the tap reuses the text already entered.
        server.put(UPLOAD, 500, "");
        ShadowDialog.reset();
        Screens.click(activity, "publish");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        assertTrue(server.requests(ADD).isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anExpiredLoginWhilePublishingGoesToLogin() throws IOException {
        // A code-3 answer to the post itself sends the user to login without setting any result
        // intent.
        server.put(ADD, Screens.answer(3, "请重新登录"));
        PublishStudyExperienceActivity activity = Screens.launch(PublishStudyExperienceActivity.class);
        choose(activity, picture("a.jpg", "abc"));
        publish(activity, "产房要保温");

        Screens.assertSentToLogin(activity);
        assertNull(shadowOf(activity).getResultIntent());
    }
}
