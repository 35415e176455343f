/*
 * Opens a course page from Tabs.page(), switches to its 评价 tab and checks the EvaluateFragment
 * shown there. It covers the comment list from /api/Member/MerchandiseCommentsGet with its count,
 * the empty state, the toast for a refused answer, and the reload after a new comment. tearDown
 * calls Screens.closeAll after each test.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.EvaluateNewActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EvaluateFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Clicks the view labelled 评价 anywhere in the page's window. It then looks up the
     * EvaluateFragment the page now hosts and returns its root view, where the tests search for
     * texts and ids.
     */
    private static View comments(WatchVideoNewActivity page) {
        Screens.click(page.getWindow().getDecorView(), "评价");
        return Screens.fragment(page, EvaluateFragment.class).getView();
    }

    @Test
    public void listsTheCourseCommentsWithTheirCount() {
        View tab = comments(Tabs.page());

        String texts = Screens.texts(tab);
        assertTrue(texts, texts.contains("评论(1条)") && texts.contains("王场长") && texts.contains("讲得很实用"));
        // The request query carries merchandiseId=301, the course that Tabs.page() opens; the
        // editor intent below carries the same id.
        assertEquals("merchandiseId=301", server.last("/api/Member/MerchandiseCommentsGet").query);
    }

    @Test
    public void writingACommentOpensTheEditorAndAPostedOneIsListed() {
        WatchVideoNewActivity page = Tabs.page();
        View tab = comments(page);

        Screens.click(tab, "写评论");
        Intent editor = Screens.started(page);
        assertEquals(EvaluateNewActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(301, editor.getIntExtra("merchandiseId", 0));

        // The two-comment answer is put before the event is posted, so the reload that the event
        // triggers finds two comments instead of one.
        server.put("/api/Member/MerchandiseCommentsGet", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"ac_name\":\"王场长\",\"commentContent\":\"讲得很实用\",\"commentId\":\"c1\",\"score\":5},"
                + "{\"ac_name\":\"赵技术员\",\"commentContent\":\"温度讲得清楚\",\"commentId\":\"c2\",\"score\":4}]}");
        // What the editor posts once the comment is saved.
        EventBus.getDefault().post("evaluateSuccess");
        // Screens.settle is called so the event and the reload it causes finish before 评论(2条) and
        // the adapter's two items are checked.
        Screens.settle();

        assertTrue(Screens.texts(tab).contains("评论(2条)"));
        RecyclerView list = tab.findViewById(R.id.rv_comment_course);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void noCommentsShowTheEmptyText() {
        // An empty data array with code 0 shows the no-comment text and leaves the count view
        // hidden.
        server.put("/api/Member/MerchandiseCommentsGet", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        View tab = comments(Tabs.page());

        assertTrue(tab.findViewById(R.id.tv_no_evaluate_course).isShown());
        assertFalse(tab.findViewById(R.id.tv_comment_count_course).isShown());
    }

    @Test
    public void aRefusedListShowsTheServerMessage() {
        // A nonzero code with null data shows the server's message as a toast.
        server.put("/api/Member/MerchandiseCommentsGet", "{\"code\":1,\"message\":\"评论暂不可见\",\"data\":null}");
        comments(Tabs.page());

        assertEquals("评论暂不可见", Screens.lastToast());
    }
}
