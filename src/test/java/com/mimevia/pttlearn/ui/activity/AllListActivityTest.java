/*
 * Tests AllListActivity, which fills three rows each of hot courses, information and baike from
 * one GET to /api/Study/GetAllPopularList sent with the login token. Each watch all row opens the
 * matching full-list screen. A refused or failed answer leaves all rows empty.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AllListActivityTest {
    private static final String PATH = "/api/Study/GetAllPopularList";
    // The words of the three "watch all" rows, shown whatever the answer.
    private static final String WORDS = "watch all hot baike\nwatch all hot course\nwatch all hot information\n";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void showsTheTopThreeOfEachListAndOpensTheFullLists() {
        AllListActivity activity = Screens.launch(AllListActivity.class);

        // Each row reads rank, two spaces and title, so course ranks one and three show their
        // names.
        assertEquals("1  母猪分娩管理", text(activity, R.id.tv_hot_course_one));
        assertEquals("3  育肥猪饲喂", text(activity, R.id.tv_hot_course_three));
        assertEquals("1  本周猪价走势", text(activity, R.id.tv_hot_information_one));
        assertEquals("", text(activity, R.id.tv_hot_information_two));
        assertEquals("2  猪场消毒", text(activity, R.id.tv_hot_baike_two));
        assertEquals("GET", server.last(PATH).method);
        assertEquals("test-token", server.last(PATH).token);

        Screens.click(activity.findViewById(R.id.llt_watch_all_hot_course));
        assertEquals(TopTenActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        Screens.click(activity.findViewById(R.id.llt_watch_all_hot_information));
        assertEquals(HotInfomationActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        Screens.click(activity.findViewById(R.id.llt_watch_all_hot_baike));
        assertEquals(HotBaikeActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void refusedOrFailedRequestLeavesTheRowsEmpty() {
        // Screens.answer(1, message) scripts a refusal with code 1; its message is toasted and no
        // row is filled.
        server.put(PATH, Screens.answer(1, "榜单暂不可用"));
        AllListActivity activity = Screens.launch(AllListActivity.class);
        assertEquals("榜单暂不可用", Screens.lastToast());
        // WORDS is the screen's entire text, so any filled row would make this comparison fail.
        assertEquals(WORDS, Screens.texts(activity));

        // A 500 answer shows no toast to check, but it too must leave only the watch all words.
        server.put(PATH, 500, "");
        activity = Screens.launch(AllListActivity.class);
        assertEquals(WORDS, Screens.texts(activity));
    }
}
