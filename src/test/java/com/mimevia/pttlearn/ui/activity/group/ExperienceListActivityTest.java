/*
 * Checks the list of study-experience posts. The first page of 20 is posted with the login token,
 * each row shows content, date and author, and tapping a row's pictures opens a viewer. A
 * published post reloads the list from page 1, and scrolling to the end fetches further pages
 * until the total is reached. Empty, refused, expired-login and failed answers are also covered.
 */
package com.mimevia.pttlearn.ui.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.forum.WatchPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExperienceListActivityTest {
    private static final String LIST = "/api/Merge/EA_ExperienceList";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private static RecyclerView list(ExperienceListActivity activity) {
        return activity.findViewById(R.id.rv_study_experience_list);
    }

    private static String page(int total, int first, int count) {
        return Screens.page(total, first, count, i -> "{\"ac_Name\":\"学员" + i + "\",\"content\":\"心得" + i + "\",\"picture\":\"\"}");
    }

    @Test
    public void listsThePostsAndOpensTheirPictures() {
        ExperienceListActivity activity = Screens.launch(ExperienceListActivity.class);

        StandInServer.Request sent = server.last(LIST);
        assertEquals("test-token", sent.token);
        assertTrue(sent.body, sent.body.contains("\"pageIndex\":1") && sent.body.contains("\"pageSize\":20"));
        String texts = Screens.texts(activity);
        // Each row's texts come out as content, date and author on separate lines.
        assertTrue(texts, texts.contains("产房温度要稳\n2024-03-02\n张三") && texts.contains("饲喂要定时"));

        // The default first post has two pictures in its inner list. Tapping the second passes
        // both addresses and position 1 to the gallery.
        View twoPictures = Screens.row(list(activity), 0);
        Screens.tapRow(twoPictures.findViewById(R.id.rv_image_study_experience_item), 1);
        Intent pictures = Screens.assertStarted(activity, WatchStudyExperiencePictureActivity.class);
        assertEquals(Arrays.asList("http://127.0.0.1/p/1.png", "http://127.0.0.1/p/2.png"), pictures.getSerializableExtra("imageUrls"));
        assertEquals(1, pictures.getIntExtra("currentPostion", 0));

        // A post with one picture shows a single image view, which opens the one-photo viewer
        // instead.
        Screens.click(Screens.row(list(activity), 1).findViewById(R.id.iv_image_study_experience_item));
        assertEquals("http://127.0.0.1/p/3.png", Screens.assertStarted(activity, WatchPhotoActivity.class).getStringExtra("photoUrl"));
    }

    @Test
    public void aPublishedPostReloadsTheFirstPage() {
        ExperienceListActivity activity = Screens.launch(ExperienceListActivity.class);
        // The publish button, found by the label given here, starts the editor for a result with
        // request code 642.
        Screens.click(activity, "goto publish study experience");
        ShadowActivity.IntentForResult publish = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PublishStudyExperienceActivity.class.getName(), publish.intent.getComponent().getClassName());
        assertEquals(642, publish.requestCode);

        server.put(LIST, page(1, 0, 1));
        // Returning result code 630 counts as a published post. The list asks for page 1 again and
        // replaces its rows with the new answer, which leaves one row.
        shadowOf(activity).receiveResult(publish.intent, 630, null);
        // settle runs the pending work so that the reload finishes before the checks.
        Screens.settle();

        assertEquals(2, server.requests(LIST).size());
        assertTrue(server.last(LIST).body.contains("\"pageIndex\":1"));
        assertEquals(1, list(activity).getAdapter().getItemCount());
        // 心得0 is the content of the only item that page(1, 0, 1) returns.
        assertTrue(Screens.texts(activity).contains("心得0"));
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilAllAreShown() {
        // A total of 40 in pages of 20: the launch loads items 0 to 19, and the first scroll loads
        // items 20 to 39.
        server.put(LIST, page(40, 0, 20));
        ExperienceListActivity activity = Screens.launch(ExperienceListActivity.class);
        server.put(LIST, page(40, 20, 20));

        Screens.scrollToEnd(list(activity));
        Screens.scrollToEnd(list(activity));

        assertTrue(server.last(LIST).body.contains("\"pageIndex\":2"));
        // Two full pages make all 40: paging ends without asking for a third.
        assertEquals(2, server.requests(LIST).size());
        assertTrue(Screens.texts(list(activity)).contains("没有更多数据"));
    }

    @Test
    public void noPostsHidesTheList() {
        server.put(LIST, page(0, 0, 0));
        // A total of zero hides the list view entirely.
        assertEquals(View.GONE, list(Screens.launch(ExperienceListActivity.class)).getVisibility());
    }

    @Test
    public void anExpiredLoginGoesToLoginAndARefusalIsToasted() {
        server.put(LIST, Screens.answer(3, "请重新登录"));
        Screens.assertSentToLogin(Screens.launch(ExperienceListActivity.class));

        Screens.login();
        server.put(LIST, Screens.answer(1, "暂无权限"));
        Screens.launch(ExperienceListActivity.class);
        // Code 1 is a refusal, and its msg becomes the toast.
        assertEquals("暂无权限", Screens.lastToast());
    }

    @Test
    public void aFailedRequestShowsNothing() {
        server.put(LIST, 500, "");
        // After a server error, the list has an adapter but no rows.
        assertEquals(0, list(Screens.launch(ExperienceListActivity.class)).getAdapter().getItemCount());
    }
}
