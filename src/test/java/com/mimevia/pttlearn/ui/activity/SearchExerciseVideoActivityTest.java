/*
 * Tests the exercise video search screen, whose requests all go to PATH. On launch it asks with
 * orderType 1 and an empty keyword. Typing into the search field sends a new request by itself
 * once Screens.settle runs, and the heat button re-sends with orderType 3. setUp logs in and puts
 * VIDEOS before each launch, so the list holds those two rows unless a test puts another answer.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchExerciseVideoActivityTest {
    /**
     * Only orderType, keyword and pageIndex in the body change between this screen's requests.
     */
    private static final String PATH = "/api/Member/PracticeNewVideo";
    /**
     * totalItems 2 with two items, so page 1 is the whole list; the second item, id 72, is the one
     * the tap test opens.
     */
    private static final String VIDEOS = "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":2,\"items\":["
            + "{\"merchandiseId\":71,\"merchandiseLogo\":\"\",\"merchandiseName\":\"B超测孕\",\"teacherName\":\"周老师\",\"studyCount\":\"30\",\"isMemberCourse\":\"0\"},"
            + "{\"merchandiseId\":72,\"merchandiseLogo\":\"\",\"merchandiseName\":\"仔猪去势\",\"teacherName\":\"吴老师\",\"studyCount\":\"25\",\"isMemberCourse\":\"0\"}]}}";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        server.put(PATH, VIDEOS);
    }

    @Test
    public void opensWithNewestFirstAndSearchesAndSortsByTheWord() {
        SearchExerciseVideoActivity activity = Screens.launch(SearchExerciseVideoActivity.class);
        // orderType 1 with an empty keyword is the request sent at launch, before anything is
        // typed.
        assertTrue(server.last(PATH).body, server.last(PATH).body.contains("\"orderType\":1,\"keyword\":\"\""));
        assertTrue(Screens.texts(activity).contains("仔猪去势"));

        ((EditText) activity.findViewById(R.id.et_search_actual_operation)).setText("仔猪");
        // No button is pressed: after settle the text change alone has sent the request.
        Screens.settle();
        assertTrue(server.last(PATH).body, server.last(PATH).body.contains("\"keyword\":\"仔猪\""));
        Screens.click(activity.findViewById(R.id.rb_accoding_heat_search_exercise_video));
        StandInServer.Request sent = server.last(PATH);
        assertEquals("test-token", sent.token);
        // Sorting by heat sends orderType 3 with the current word and restarts at page 1.
        assertTrue(sent.body, sent.body.contains("\"pageIndex\":1") && sent.body.contains("\"orderType\":3,\"keyword\":\"仔猪\""));

        // The second row on screen carries merchandiseId 72, and its course name goes into the
        // name extra.
        Screens.click(((RecyclerView) activity.findViewById(R.id.rv_course_actual_operation)).getChildAt(1));
        Intent next = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(72, next.getIntExtra("merchandiseId", 0));
        assertEquals("仔猪去势", next.getStringExtra("name"));
    }

    @Test
    public void noVideosShowTheEmptyTextAndARefusalIsToasted() {
        // totalItems 0 with no items makes the screen show the empty text and hide the list at
        // launch.
        server.put(PATH, "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":0,\"items\":[]}}");
        SearchExerciseVideoActivity activity = Screens.launch(SearchExerciseVideoActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_actual_operation).getVisibility());
        assertFalse(activity.findViewById(R.id.rv_course_actual_operation).isShown());

        // Code 1 refusal; its message is toasted once the next typed search is answered.
        server.put(PATH, "{\"code\":1,\"message\":\"视频服务繁忙\",\"data\":null}");
        ((EditText) activity.findViewById(R.id.et_search_actual_operation)).setText("猪");
        Screens.settle();
        assertEquals("视频服务繁忙", Screens.lastToast());
    }
}
