/*
 * Tests the full company-news list. It loads pages of ten by pageIndex with the login token, opens
 * an article on tap, and loads the next page when scrolled to the end until a short page arrives.
 * A failed page shows a retry footer that asks again on tap, and an empty first page shows the
 * no-data text. page() builds answers with numbered essays, so tests can set exactly which items
 * each request returns.
 */
package com.mimevia.pttlearn.ui.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleCompanyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WatchAllGroupInfoActivityTest {
    private static final String NEWS = "/api/Merge/EAEssayMore";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private static RecyclerView list(WatchAllGroupInfoActivity activity) {
        return activity.findViewById(R.id.rv_all_everyday_headline);
    }

    private static String page(int total, int first, int count) {
        // Builds count items numbered from first, each with essayId "e<i>" and title "简报<i>",
        // within a total of total.
        return Screens.page(total, first, count, i -> "{\"essayId\":\"e" + i + "\",\"title\":\"简报" + i + "\",\"thumbnail\":\"\"}");
    }

    @Test
    public void listsTheCompanyNewsAndOpensAnArticle() {
        WatchAllGroupInfoActivity activity = Screens.launch(WatchAllGroupInfoActivity.class);

        StandInServer.Request sent = server.last(NEWS);
        assertEquals("test-token", sent.token);
        assertTrue(sent.body, sent.body.contains("\"pageIndex\":1") && sent.body.contains("\"pageSize\":10"));
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("分院月度简报") && texts.contains("三月生产情况") && texts.contains("2024-03-05"));

        Screens.tapRow(list(activity), 0);
        assertEquals("e9", Screens.assertStarted(activity, WatchAticleCompanyActivity.class).getStringExtra("articleId"));
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilAShortOne() {
        // The first page holds items 0–9 of 15. The next answer is set after launch, so only the
        // second request receives items 10–14.
        server.put(NEWS, page(15, 0, 10));
        WatchAllGroupInfoActivity activity = Screens.launch(WatchAllGroupInfoActivity.class);
        server.put(NEWS, page(15, 10, 5));

        Screens.scrollToEnd(list(activity));
        // The second page has 5 items, fewer than 10, so the second scroll sends nothing. That
        // gives 2 requests, and 15 items plus the no-more footer make 16 rows.
        Screens.scrollToEnd(list(activity));

        assertTrue(server.last(NEWS).body.contains("\"pageIndex\":2"));
        assertEquals(2, server.requests(NEWS).size());
        assertEquals(16, list(activity).getAdapter().getItemCount());
        assertTrue(Screens.texts(list(activity)).contains("没有更多数据"));
    }

    @Test
    public void aFailedNextPageIsAskedForAgainOnATap() {
        server.put(NEWS, page(15, 0, 10));
        WatchAllGroupInfoActivity activity = Screens.launch(WatchAllGroupInfoActivity.class);
        // The failed second page leaves a retry footer instead of the no-more text.
        server.put(NEWS, 500, "");
        Screens.scrollToEnd(list(activity));
        assertTrue(Screens.texts(list(activity)).contains("加载失败，点击重试"));

        server.put(NEWS, page(15, 10, 5));
        // Tapping the retry footer asks for pageIndex 2 again. That makes three requests in all
        // and 15 items plus footer, ending with 简报14.
        Screens.click(list(activity), "加载失败，点击重试");
        Screens.scrollToEnd(list(activity));

        assertTrue(server.last(NEWS).body.contains("\"pageIndex\":2"));
        assertEquals(3, server.requests(NEWS).size());
        assertEquals(16, list(activity).getAdapter().getItemCount());
        assertTrue(Screens.texts(list(activity)).contains("简报14"));
    }

    @Test
    public void noNewsShowsTheEmptyText() {
        // A total of 0 shows the empty text and hides the list.
        server.put(NEWS, page(0, 0, 0));
        WatchAllGroupInfoActivity activity = Screens.launch(WatchAllGroupInfoActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_all_everyday_headline).getVisibility());
        assertEquals(View.GONE, list(activity).getVisibility());
    }

    @Test
    public void anExpiredLoginGoesToLoginAndARefusalIsToasted() {
        server.put(NEWS, Screens.answer(3, "请重新登录"));
        Screens.assertSentToLogin(Screens.launch(WatchAllGroupInfoActivity.class));

        Screens.login();
        server.put(NEWS, Screens.answer(1, "资讯维护中"));
        Screens.launch(WatchAllGroupInfoActivity.class);
        assertEquals("资讯维护中", Screens.lastToast());
    }

    @Test
    public void aFailedRequestShowsNothing() {
        server.put(NEWS, 500, "");
        // A failed first page leaves the adapter in place but empty, unlike the screens above that
        // have no adapter at all.
        assertEquals(0, list(Screens.launch(WatchAllGroupInfoActivity.class)).getAdapter().getItemCount());
    }
}
