/*
 * Opens one tag's e-book list as a logged-in user, with tag id 7 and the tag's name. It checks the
 * first request, the books shown, opening a book, paging on scroll, the empty list and the
 * logged-out case. book(i) builds one free book whose id and name both carry i.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * When no answer is put, the list comes from the server's default answer. The first test expects
 * that answer to hold two named books and a line saying 12 people studied.
 */
@RunWith(RobolectricTestRunner.class)
public class VipZoneEbookListActivityTest {
    private static final String PATH = "/api/Member/EBookListMore";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private VipZoneEbookListActivity launch() {
        return Screens.launch(VipZoneEbookListActivity.class,
                new Intent().putExtra("tagId", "7").putExtra("tagName", "养殖技术"));
    }

    private static String book(int i) {
        return "{\"eBookId\":\"" + i + "\",\"eBookName\":\"书" + i + "\",\"price\":\"0\",\"isMemberBook\":\"0\"}";
    }

    @Test
    public void listsTheTagsBooksAndOpensOne() {
        VipZoneEbookListActivity activity = launch();

        String texts = Screens.texts(activity);
        assertTrue(texts.contains("养殖技术"));
        assertTrue(texts.contains("科学养猪"));
        assertTrue(texts.contains("猪病防治"));
        assertTrue(texts.contains("12人学习过"));
        String body = server.last(PATH).body;
        // Fields are matched one by one rather than as a whole body, so their order in the JSON is
        // not checked.
        assertTrue(body, body.contains("\"pageSize\":20") && body.contains("\"pageIndex\":1")
                && body.contains("\"tagId\":\"7\""));
        assertEquals("test-token", server.last(PATH).token);

        // Row 1 is the second default book, and tapping it opens EbookDetailActivityNew with the
        // ebookId 32 as a string.
        Screens.tapRow(activity.findViewById(R.id.rv_vip_zone_course_list), 1);
        Intent detail = Screens.started(activity);
        assertEquals(EbookDetailActivityNew.class.getName(), detail.getComponent().getClassName());
        assertEquals("32", detail.getStringExtra("ebookId"));
    }

    @Test
    public void pagesUntilTheLastShortPage() {
        server.put(PATH, Screens.page(25, 1, 20, VipZoneEbookListActivityTest::book));
        VipZoneEbookListActivity activity = launch();
        // As with the course list, the opening load takes 20 of 25 books, the first scroll asks
        // for page 2 and gets 5, and after that short page a second scroll sends nothing.
        server.put(PATH, Screens.page(25, 21, 5, VipZoneEbookListActivityTest::book));

        RecyclerView list = activity.findViewById(R.id.rv_vip_zone_course_list);
        Screens.scrollToEnd(list);
        assertTrue(server.last(PATH).body.contains("\"pageIndex\":2"));
        Screens.scrollToEnd(list);
        assertEquals(2, server.requests(PATH).size());
        assertEquals(26, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyListIsHiddenAndNoLoginAsksForOne() {
        server.put(PATH, Screens.page(0, 1, 0, VipZoneEbookListActivityTest::book));
        assertEquals(View.GONE, launch().findViewById(R.id.rv_vip_zone_course_list).getVisibility());

        // reset is what lets last return null below, since the empty-list launch above had already
        // sent a request.
        server.reset();
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        Screens.assertSentToLogin(launch());
        assertEquals("请登录", Screens.lastToast());
        assertNull(server.last(PATH));
    }
}
