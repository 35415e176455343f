/*
 * Tests NewExerciseVideoActivity, which posts a JSON query to PracticeNewVideo carrying orderType,
 * an empty keyword, pageIndex and pageSize=20. It appends the next page when the list is scrolled
 * to its end. Each of the three sort buttons sets its own orderType and starts again from page
 * one, discarding rows already loaded.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewExerciseVideoActivityTest {
    private static final String PATH = "/api/Member/PracticeNewVideo";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void listsTheNewestVideosAndOpensOne() {
        server.put(PATH, Screens.page(2, 1, 2, CourseClassifyActivityTest::course));
        NewExerciseVideoActivity activity = Screens.launch(NewExerciseVideoActivity.class);

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("课程1") && texts.contains("课程2") && texts.contains("3人学习过"));
        String body = server.last(PATH).body;
        // The first load uses orderType 1 with an empty keyword.
        assertTrue(body, body.contains("\"orderType\":1") && body.contains("\"keyword\":\"\"")
                && body.contains("\"pageIndex\":1") && body.contains("\"pageSize\":20"));

        // Row 1 is the second video, which must open with merchandiseId 602 and its name.
        Screens.tapRow(activity.findViewById(R.id.rv_new_exercise_video), 1);
        Intent video = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(602, video.getIntExtra("merchandiseId", 0));
        assertEquals("课程2", video.getStringExtra("name"));
    }

    @Test
    public void pagesToTheEndAndASortStartsAgain() {
        server.put(PATH, Screens.page(22, 1, 20, CourseClassifyActivityTest::course));
        NewExerciseVideoActivity activity = Screens.launch(NewExerciseVideoActivity.class);
        // Queued after launch took items 1–20 of 22, so the scroll receives items 21 and 22.
        server.put(PATH, Screens.page(22, 21, 2, CourseClassifyActivityTest::course));

        RecyclerView list = activity.findViewById(R.id.rv_new_exercise_video);
        Screens.scrollToEnd(list);
        assertTrue(server.last(PATH).body.contains("\"pageIndex\":2"));
        Screens.scrollToEnd(list);
        assertEquals(2, server.requests(PATH).size());
        // 22 videos plus one extra adapter row give 23.
        assertEquals(23, list.getAdapter().getItemCount());

        server.put(PATH, Screens.page(2, 1, 2, CourseClassifyActivityTest::course));
        // This sort sends orderType 2 at pageIndex 1 and replaces the list, so only the two new
        // rows remain.
        Screens.click(activity.findViewById(R.id.rb_positive_sequence_new_exercise_video));
        String body = server.last(PATH).body;
        assertTrue(body, body.contains("\"orderType\":2") && body.contains("\"pageIndex\":1"));
        assertEquals(2, list.getAdapter().getItemCount());
        // Heat sorting sends orderType 3, and the inverted order returns to orderType 1, the same
        // as the first load.
        Screens.click(activity.findViewById(R.id.rb_accoding_heat_new_exercise_video));
        assertTrue(server.last(PATH).body.contains("\"orderType\":3"));
        Screens.click(activity.findViewById(R.id.rb_inverted_order_new_exercise_video));
        assertTrue(server.last(PATH).body.contains("\"orderType\":1"));
        // Five requests in total: the launch, page two and the three sort taps; the extra scroll
        // at the end sent none.
        assertEquals(5, server.requests(PATH).size());
    }

    @Test
    public void emptyListShowsTheNoDataText() {
        // With a zero total, the list is hidden and the no-data text is shown instead.
        server.put(PATH, Screens.page(0, 1, 0, CourseClassifyActivityTest::course));
        NewExerciseVideoActivity activity = Screens.launch(NewExerciseVideoActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_new_exercise_video).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_new_exercise_video).getVisibility());
    }
}
