/*
 * Tests TopicThreadListActivity for topic 41 against a StandInServer. On open it loads the topic
 * detail and page 1 of the topic's threads. The topic name from the detail is what the post and
 * question buttons pass on as the "topic" extra. Paging stops after a page shorter than ten rows.
 * A refused detail leaves follow doing nothing.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TopicThreadListActivityTest {
    /**
     * This path serves the thread pages. Each of its rows is itself a list, as rows() builds.
     */
    private static final String LIST = "/osapi/com/topic_weibo_list";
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
     * The id goes in as a string and comes back quoted in every request body.
     */
    private TopicThreadListActivity open() {
        return Screens.launch(TopicThreadListActivity.class, new Intent().putExtra("topic_id", "41"));
    }

    private static RecyclerView list(TopicThreadListActivity activity) {
        return activity.findViewById(R.id.rv_topic_thread_list);
    }

    /** Each row of the list answer is a list whose first thread is shown. */
    private static String rows(int count, int first) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            out.append(i == 0 ? "" : ",").append('[').append(Forum.thread(first + i)).append(']');
        }
        return out.append(']').toString();
    }

    @Test
    public void aTopicShowsItselfAndItsThreadsAndIsFollowed() {
        TopicThreadListActivity activity = open();

        String head = Screens.texts(activity);
        // Every value comes from the server's own answers. The failure message prints the whole
        // screen text for the missing item.
        for (String shown : new String[]{"#冬季保温", "张场长", "2024-02-01", "说说你家猪场怎么保温", "300", "25", "60", "保温灯挂多高"}) {
            assertTrue(shown + " in\n" + head, head.contains(shown));
        }
        assertEquals("{\"topic_id\":\"41\"}", server.last("/osapi/com/topic_detail").body);
        // The first list request asks for page 1 of this topic.
        assertTrue(server.last(LIST).body.contains("\"topic_id\":\"41\"") && server.last(LIST).body.contains("\"page\":1"));

        TextView follow = activity.findViewById(R.id.tv_focus_topic_btn);
        Screens.click(follow);
        assertEquals("{\"topic_id\":\"41\"}", server.last("/osapi/Common/followTopic").body);
        // The button's text changes once the follow request is answered.
        assertEquals("已关注", follow.getText().toString());

        // Liking row 0 sends the model and the thread id, here 511, as strings.
        Screens.click(Screens.row(list(activity), 0).findViewById(R.id.llt_give_like_forum_latest_item));
        assertEquals("{\"model\":\"thread\",\"row\":\"511\"}", server.last("/osapi/Common/doSupport").body);
        // After the like, the row's count reads 3.
        assertTrue(Screens.texts(Screens.row(list(activity), 0)).contains("3\n"));
        Screens.click(Screens.row(list(activity), 0));
        assertEquals("511", Screens.assertStarted(activity, WatchThreadVideoOrNormalActivity.class).getStringExtra("thread_id"));
    }

    @Test
    public void postingInTheTopicOpensTheEditorOrTheChosenKindOfQuestion() {
        TopicThreadListActivity activity = open();

        // The plain post button opens the editor with the topic's name, not its id.
        Screens.click(activity.findViewById(R.id.iv_post_a_msg_thread_list));
        assertEquals("冬季保温", Screens.assertStarted(activity, EditVideoThreadActivity.class).getStringExtra("topic"));

        // Dialog index 0, 1 and 2 open these three screens in this order.
        Class<?>[] screens = {ThreadQuizActivity.class, ThreadQuizNewActivity.class, ThreadQuizVideoTypeActivity.class};
        for (int which = 0; which < screens.length; which++) {
            Screens.click(activity.findViewById(R.id.iv_inquiry_thread_list));
            ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // The item view is built from the adapter, so performItemClick gets a real view for
            // that position.
            View item = choices.getAdapter().getView(which, null, choices);
            choices.performItemClick(item, which, which);
            Screens.settle();
            assertEquals("冬季保温", Screens.assertStarted(activity, screens[which]).getStringExtra("topic"));
        }
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilAShortOne() {
        // A full first page of ten rows. The answer for page 2 is set only after open, so page 1
        // keeps the full answer.
        server.put(LIST, Forum.ok(rows(10, 1)));
        TopicThreadListActivity activity = open();
        server.put(LIST, Forum.ok(rows(1, 11)));

        // Two scrolls to the end: the first loads page 2, which has one row. That row is short of
        // ten, so the second scroll must request nothing.
        Screens.scrollToEnd(list(activity));
        Screens.scrollToEnd(list(activity));

        assertEquals(2, server.requests(LIST).size());
        assertTrue(server.last(LIST).body.contains("\"page\":2"));
        // Ten rows plus one, plus a footer row reading 没有更多数据, makes 12.
        assertEquals(12, list(activity).getAdapter().getItemCount());
        assertTrue(Screens.texts(list(activity)).contains("没有更多数据"));
    }

    @Test
    public void aTopicWithoutThreadsShowsNoRowsAndARefusalIsShown() {
        server.put(LIST, Forum.ok("[]"));
        // This answer is not wrapped by Forum.ok. Its code 404 is refused and its msg is shown as
        // the toast.
        server.put("/osapi/com/topic_detail", "{\"code\":404,\"msg\":\"话题不存在\"}");
        TopicThreadListActivity activity = open();

        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertEquals("话题不存在", Screens.lastToast());
        Screens.click(activity.findViewById(R.id.tv_focus_topic_btn));
        // With the detail refused, the follow click sends no request.
        assertEquals(null, server.last("/osapi/Common/followTopic"));
    }
}
