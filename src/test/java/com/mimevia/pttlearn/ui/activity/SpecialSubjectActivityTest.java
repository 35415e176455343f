/*
 * Checks the paged list of special subjects: the first request's body, the price labels, the tap
 * that opens a subject's detail, paging, and the login and failure cases. Pages ask for 20 items.
 * In the paging test, totalItems exceeds the first page's items, so the list asks for page 2, and
 * a footer row marks the end. Each test sets the server answer before launch, since the list loads
 * as the screen starts.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

@RunWith(RobolectricTestRunner.class)
public class SpecialSubjectActivityTest {
    private static final String PATH = "/api/Study/GetSpecialMerchandiseList";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void listsTheSubjectsWithTheirPricesAndOpensTheTappedOne() {
        SpecialSubjectActivity activity = Screens.launch(SpecialSubjectActivity.class);

        String texts = Screens.texts(activity);
        // The default payload holds a member-free subject, one priced at 99 and a free one, so a
        // single launch checks all three price labels.
        assertTrue(texts, texts.contains("母猪精细化管理\n会员免费"));
        assertTrue(texts, texts.contains("¥99"));
        assertTrue(texts, texts.contains("猪场生物安全\n免费"));
        StandInServer.Request sent = server.last(PATH);
        assertEquals("test-token", sent.token);
        // The first request asks for page 1 with 20 per page and an empty filter.
        assertEquals("{\"pageIndex\":1,\"pageSize\":20,\"param\":{}}", sent.body);

        // Row 1 is the second subject, so its tagId 22 and its name must reach the detail screen.
        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_all_special_subject), 1);
        Intent detail = Screens.assertStarted(activity, SpecialSubjectDetailNewActivity.class);
        assertEquals("22", detail.getStringExtra("tagId"));
        assertEquals("猪场生物安全", detail.getStringExtra("tagName"));
    }

    @Test
    public void asksForTheNextPageUntilAShortPageEndsTheList() {
        // One more subject than the first page holds: the list asks for page 2, whose short answer ends it.
        server.put(PATH, Screens.ok("{\"totalItems\":3,\"items\":["
                + "{\"tagId\":\"21\",\"tagName\":\"母猪精细化管理\",\"allPrice\":\"99\"},"
                + "{\"tagId\":\"22\",\"tagName\":\"猪场生物安全\",\"allPrice\":\"\"}]}"));
        SpecialSubjectActivity activity = Screens.launch(SpecialSubjectActivity.class);

        // Page 1 plus page 2; a third request would mean the end-of-list check failed.
        assertEquals(2, server.requests(PATH).size());
        assertTrue(server.last(PATH).body.contains("\"pageIndex\":2"));
        RecyclerView list = activity.findViewById(R.id.rv_all_special_subject);
        // The same two-item answer is served for both pages, plus the footer row: 2 + 2 + 1 = 5.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("没有更多数据", Screens.texts(Screens.row(list, 4)).trim());
    }

    @Test
    public void withoutALoginItAsksToLogInAndLoadsNothing() {
        // An empty token means no login, and the screen must send nothing to the server.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        SpecialSubjectActivity activity = Screens.launch(SpecialSubjectActivity.class);

        Screens.assertSentToLogin(activity);
        assertEquals("请登录", Screens.lastToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void anExpiredLoginSendsTheUserToLogIn() {
        server.put(PATH, Screens.answer(3, "登录已过期"));
        SpecialSubjectActivity activity = Screens.launch(SpecialSubjectActivity.class);

        Screens.assertSentToLogin(activity);
        assertEquals("登录已过期", Screens.lastToast());
    }

    @Test
    public void anEmptyFirstPageOrAFailedRequestShowsNoGrid() {
        // totalItems 0 hides the grid, while a 500 leaves its adapter with no rows and no price
        // text on screen.
        server.put(PATH, Screens.ok("{\"totalItems\":0,\"items\":[]}"));
        SpecialSubjectActivity empty = Screens.launch(SpecialSubjectActivity.class);
        assertEquals(View.GONE, empty.findViewById(R.id.rv_all_special_subject).getVisibility());

        server.put(PATH, 500, "");
        SpecialSubjectActivity failed = Screens.launch(SpecialSubjectActivity.class);
        assertEquals(0, ((RecyclerView) failed.findViewById(R.id.rv_all_special_subject)).getAdapter().getItemCount());
        assertFalse(Screens.texts(failed).contains("免费"));
    }
}
