/*
 * Checks TopTenActivity, which lists popular courses from /api/Member/PopularCourseMore, after a
 * login in setUp. The tests cover ranking the courses and opening one. They cover the share dialog
 * when MyApplication.shareType is blank, and where back leads depending on the "from" extra. They
 * also cover an answer with a non-zero code, whose message is toasted while the list stays empty.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TopTenActivityTest {
    private static final String PATH = "/api/Member/PopularCourseMore";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void ranksTheHotCoursesAndOpensOne() {
        TopTenActivity activity = Screens.launch(TopTenActivity.class);

        // Rank numbers and course names come out as one text run, so ranks 1 and 2 must follow the
        // order of the courses in the answer.
        assertTrue(Screens.texts(activity).contains("1\n母猪分娩管理\n2\n仔猪断奶"));
        assertEquals("test-token", server.last(PATH).token);

        // Row 1 is the second course, so the intent carries its id 502 and its name, plus
        // "TopTenActivity" as the "from" extra.
        Screens.tapRow(activity.findViewById(R.id.rv_top_ten_course), 1);
        Intent video = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(502, video.getIntExtra("merchandiseId", 0));
        assertEquals("仔猪断奶", video.getStringExtra("name"));
        assertEquals("TopTenActivity", video.getStringExtra("from"));
    }

    @Test
    public void shareWithoutWeChatAsksToUpgradeAndKeepsTheDialog() {
        // Clearing the static shareType first lets the last assertion show that the share path
        // never set it. The dialog must stay open after the upgrade toast.
        MyApplication.shareType = "";
        TopTenActivity activity = Screens.launch(TopTenActivity.class);

        Screens.click(activity.findViewById(R.id.iv_share_top_ten));
        Screens.click(Screens.dialog(), "朋友圈");

        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals("reMenKeCheng", MyApplication.shareType);
    }

    @Test
    public void backFromAWeChatLinkGoesToTheHomeScreen() {
        // With from=WX, back starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes.
        // Without the extra, the back key only finishes and starts nothing.
        TopTenActivity activity = Screens.launch(TopTenActivity.class, new Intent().putExtra("from", "WX"));
        Screens.click(activity.findViewById(R.id.iv_back_test_result));
        Intent home = Screens.started(activity);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(activity.isFinishing());

        activity = Screens.launch(TopTenActivity.class);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(null, Screens.started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedAnswerShowsItsMessage() {
        // Code 2 with null data must toast the message and leave the adapter at zero rows.
        server.put(PATH, "{\"code\":2,\"message\":\"暂无榜单\",\"data\":null}");
        TopTenActivity activity = Screens.launch(TopTenActivity.class);
        assertEquals("暂无榜单", Screens.lastToast());
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rv_top_ten_course))
                .getAdapter().getItemCount());
    }
}
