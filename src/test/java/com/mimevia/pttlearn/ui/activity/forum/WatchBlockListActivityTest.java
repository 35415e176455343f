/*
 * Tests WatchBlockListActivity opened for block 31 with from=WX against a StandInServer. On open
 * it loads the block with forumGet and page 1 of its threads. The follow button toggles between
 * followTopic and followTopicDel. Paging stops after a short page. Going back starts MainActivity,
 * and a failed block load leaves follow doing nothing.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * Every request body names the block as "forum_id":"31", a string.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WatchBlockListActivityTest {
    private static final String LIST = "/osapi/com/forumPostList";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Forum.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * The from extra is why going back at 802 starts MainActivity as well as finishing.
     */
    private WatchBlockListActivity open() {
        // As WXEntryActivity opens a shared block (subPage=31).
        return Screens.launch(WatchBlockListActivity.class, new Intent().putExtra("blockId", "31").putExtra("from", "WX"));
    }

    private static RecyclerView list(WatchBlockListActivity activity) {
        return activity.findViewById(R.id.rv_block_list);
    }

    /**
     * The button's text is the only follow state the tests read.
     */
    private static String follow(WatchBlockListActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_focus_block_btn)).getText().toString();
    }

    @Test
    public void aSharedBlockShowsItsThreadsAndIsFollowedAndPostedIn() {
        WatchBlockListActivity activity = open();

        assertEquals("母猪管理", ((TextView) activity.findViewById(R.id.tv_title_block_list)).getText().toString());
        assertEquals("{\"forum_id\":\"31\"}", server.last("/osapi/com/forumGet").body);
        assertTrue(server.last(LIST).body.contains("\"forum_id\":\"31\"") && server.last(LIST).body.contains("\"page\":1"));
        assertTrue(Screens.texts(list(activity)).contains("产房温度怎么控制"));

        // Starts unfollowed. Each click flips the state, and the two requests carry the same body.
        assertEquals("+关注", follow(activity));
        Screens.click(activity.findViewById(R.id.tv_focus_block_btn));
        assertEquals("{\"forum_id\":\"31\"}", server.last("/osapi/Common/followTopic").body);
        assertEquals("已关注", follow(activity));
        Screens.click(activity.findViewById(R.id.tv_focus_block_btn));
        assertEquals("{\"forum_id\":\"31\"}", server.last("/osapi/Common/followTopicDel").body);
        assertEquals("+关注", follow(activity));

        Screens.click(Screens.row(list(activity), 0).findViewById(R.id.llt_give_like_block_item));
        // Liking row 0 sends thread 501 with the model and the id as strings.
        assertEquals("{\"model\":\"thread\",\"row\":\"501\"}", server.last("/osapi/Common/doSupport").body);
        Screens.click(Screens.row(list(activity), 0));
        assertEquals("501", Screens.assertStarted(activity, WatchThreadVideoOrNormalActivity.class).getStringExtra("thread_id"));
        Screens.click(activity.findViewById(R.id.iv_post_a_msg_block_list));
        // Posting here passes the block id, not a topic, to the editor.
        assertEquals("31", Screens.assertStarted(activity, EditVideoThreadActivity.class).getStringExtra("blockId"));

        // Back starts MainActivity and finishes this screen.
        Screens.click(activity.findViewById(R.id.iv_back_block_list));
        Screens.assertStarted(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilAShortOne() {
        // Page 1 is full at ten. The answer of two is set after open, so it serves page 2 only.
        server.put(LIST, Forum.ok("{\"list\":" + Forum.threads(10, 1) + "}"));
        WatchBlockListActivity activity = open();
        server.put(LIST, Forum.ok("{\"list\":" + Forum.threads(2, 11) + "}"));

        Screens.scrollToEnd(list(activity));
        Screens.scrollToEnd(list(activity));

        // Two requests in all. The second scroll asks for no page 3, because page 2 held two
        // items.
        assertEquals(2, server.requests(LIST).size());
        assertTrue(server.last(LIST).body.contains("\"page\":2"));
        // Ten plus two items, plus the 没有更多数据 footer row, makes 13.
        assertEquals(13, list(activity).getAdapter().getItemCount());
        assertTrue(Screens.texts(list(activity)).contains("没有更多数据"));
    }

    @Test
    public void anEmptyBlockShowsNoRowsAndABlockThatFailsCannotBeFollowed() {
        server.put(LIST, Forum.ok("{\"list\":[]}"));
        // The block info load fails while the list answer stays empty.
        server.put("/osapi/com/forumGet", 500, "");
        WatchBlockListActivity activity = open();

        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertEquals("网络异常,请稍后再试", Screens.lastToast());
        Screens.click(activity.findViewById(R.id.tv_focus_block_btn));
        // With the block load failed, the follow click sends no request.
        assertNull(server.last("/osapi/Common/followTopic"));
    }
}
