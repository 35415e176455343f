/*
 * Drives both promotion screens through one shared check against the test server's home payload.
 * After login, each launch must send the stored token, show the course and case texts, and open
 * the right screen with the right extras for each row tap and link. The two pages differ only in
 * the id of their course list, so each test passes that id into listsOpensAndLinks. A refused
 * answer (code 1) must surface its message as a toast on either page.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The sow and fattening-pig promotion pages: one payload, two layouts. */
@RunWith(RobolectricTestRunner.class)
public class SevenCostPromoteActivityTest {
    /**
     * Both pages request this same path, so one server answer feeds both tests.
     */
    private static final String HOME = "/api/Particular/GetSevenMakingHome";
    private StandInServer server;

    /**
     * Runs before each test, so every test starts with a fresh server handle and a logged-in user
     * carrying the token the assertions expect.
     */
    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Shared by both page tests, with courseList as the only layout difference. The row taps use
     * index 0, so the default payload must hold at least one course and one case.
     */
    private void listsOpensAndLinks(Activity activity, int courseList) {
        assertEquals("test-token", server.last(HOME).token);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("7元造肉成本拆解\n88人学习过\n王老师  高级兽医"));
        assertTrue(texts, texts.contains("每公斤降本0.8元\n某猪场降本案例"));

        // The first course row opens the video screen with the merchandise id and name from the
        // payload.
        Screens.tapRow((RecyclerView) activity.findViewById(courseList), 0);
        Intent course = Screens.assertStarted(activity, WatchVideoNewActivity.class);
        assertEquals(601, course.getIntExtra("merchandiseId", 0));
        assertEquals("7元造肉成本拆解", course.getStringExtra("name"));
        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_seven_cost_case), 0);
        assertEquals("701", Screens.assertStarted(activity, WatchAticleActivity.class).getStringExtra("articleId"));
        // Both more links carry tagName sevenCost, so a change to either page's tag must update
        // both assertions.
        Screens.click(activity, "more course seven cost");
        assertEquals("sevenCost", Screens.assertStarted(activity, SevenCostMoreCourseActivity.class).getStringExtra("tagName"));
        Screens.click(activity, "more case seven cost");
        assertEquals("sevenCost", Screens.assertStarted(activity, MoreSevenCostCaseActivity.class).getStringExtra("tagName"));
        // Customer service goes straight to the WeChat SDK, which finds no WeChat app here.
        Screens.click(activity, "call customer service seven cost");
        assertNull(Screens.started(activity));
    }

    @Test
    public void theSowPageListsCoursesAndCasesAndOpensThem() {
        listsOpensAndLinks(Screens.launch(SevenCostPromoteSowActivity.class), R.id.rv_seven_cost_course);
    }

    @Test
    public void theFatPigPageListsCoursesAndCasesAndOpensThem() {
        listsOpensAndLinks(Screens.launch(SevenCostPromoteFatPigActivity.class), R.id.rv_seven_cost_course_fat_pig);
    }

    @Test
    public void aRefusedAnswerShowsTheMessageOnBothPages() {
        // Code 1 is a refusal rather than an expired login. The pages toast the message and stay
        // put, whereas code 3 in the other tests here sends the user to login.
        server.put(HOME, Screens.answer(1, "活动已结束"));
        Screens.launch(SevenCostPromoteSowActivity.class);
        assertEquals("活动已结束", Screens.lastToast());
        Screens.launch(SevenCostPromoteFatPigActivity.class);
        assertEquals("活动已结束", Screens.lastToast());
    }
}
