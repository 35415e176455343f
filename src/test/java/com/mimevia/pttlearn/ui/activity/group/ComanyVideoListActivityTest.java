/*
 * Checks the paged list of one tag's practice videos, opened with the tag id, the tag name and the
 * endpoint address that the tag screen passes. Pages of 20 are posted with pageIndex counted from
 * 1. More are fetched when the list is scrolled to its end, and paging stops after a page shorter
 * than 20. Empty, refused, expired-login and failed answers each get their own test.
 */
package com.mimevia.pttlearn.ui.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.utils.HttpConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ComanyVideoListActivityTest {
    private static final String MORE = "/api/Merge/EA_PracticeVideoListMore";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** Opened from a tag of the practice videos, as ComanyVideoActivity does. */
    private ComanyVideoListActivity open() {
        return Screens.launch(ComanyVideoListActivity.class, new Intent().putExtra("tagId", "t5")
                .putExtra("tagName", "接产操作").putExtra("url", HttpConstant.COMPANY_VIDEO_MORE));
    }

    /**
     * The arguments are the total, the first index and the count. Each item i that Screens.page
     * asks for gets merchandiseId 700 + i and a name of 视频 followed by i.
     */
    private static String page(int total, int first, int count) {
        return Screens.page(total, first, count, i -> "{\"merchandiseId\":" + (700 + i) + ",\"merchandiseName\":\"视频" + i
                + "\",\"teacherName\":\"赵老师\",\"teacherTitle\":\"技术员\",\"studyTime\":0,\"lookCount\":\"3\"}");
    }

    @Test
    public void listsTheTagsVideosAndOpensOne() {
        ComanyVideoListActivity activity = open();

        StandInServer.Request sent = server.last(MORE);
        assertEquals("test-token", sent.token);
        assertTrue(sent.body, sent.body.contains("\"pageIndex\":1") && sent.body.contains("\"pageSize\":20")
                && sent.body.contains("\"tagId\":\"t5\""));
        String texts = Screens.texts(activity);
        // The default answer has one video with a study count of 18 and 2 minutes studied, shown
        // on one line split by a bar.
        assertTrue(texts, texts.contains("接产操作") && texts.contains("母猪接产") && texts.contains("18人学习过 | 已学2分钟"));

        Screens.tapRow(activity.findViewById(R.id.rv_company_video_list), 0);
        assertEquals(71, Screens.assertStarted(activity, WatchVideoNewActivity.class).getIntExtra("merchandiseId", 0));
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilAShortOne() {
        server.put(MORE, page(25, 0, 20));
        ComanyVideoListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_company_video_list);
        // This is queued before scrolling, so the next request gets the short page of 5.
        server.put(MORE, page(25, 20, 5));

        Screens.scrollToEnd(list);
        // The second scroll to the end sends no third request because the last page was short. The
        // list then holds 26 rows: the 25 videos plus one row with the no-more-data text.
        Screens.scrollToEnd(list);

        assertTrue(server.last(MORE).body.contains("\"pageIndex\":2"));
        assertEquals(2, server.requests(MORE).size());
        assertEquals(26, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(list).contains("没有更多数据"));
    }

    @Test
    public void anEmptyFirstPageHidesTheList() {
        server.put(MORE, page(0, 0, 0));
        assertEquals(View.GONE, open().findViewById(R.id.rv_company_video_list).getVisibility());
    }

    @Test
    public void anExpiredLoginGoesToLoginAndARefusalIsToasted() {
        server.put(MORE, Screens.answer(3, "请重新登录"));
        Screens.assertSentToLogin(open());

        Screens.login();
        server.put(MORE, Screens.answer(1, "标签不存在"));
        open();
        assertEquals("标签不存在", Screens.lastToast());
    }

    @Test
    public void aFailedRequestShowsNothing() {
        server.put(MORE, 500, "");
        ComanyVideoListActivity activity = open();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_company_video_list)).getAdapter().getItemCount());
    }
}
