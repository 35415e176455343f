package com.mimevia.pttlearn.ui.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ForumActivityTest {
    /**
     * Latest-threads path; the paging tests replace its answer between pages.
     */
    private static final String LATEST = "/osapi/channel/getChannelDataList";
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

    private ForumActivity open() {
        return Screens.launch(ForumActivity.class);
    }

    private static RecyclerView threads(ForumActivity activity) {
        return activity.findViewById(R.id.rv_thread_forum);
    }

    @Test
    public void homeShowsNavigationHotBlocksAndLatestThreadsAndOpensThem() {
        ForumActivity activity = open();

        String texts = Screens.texts(activity);
        for (String shown : new String[]{"养殖技术", "母猪管理", "饲料营养", "产房温度怎么控制", "老王", "#保温 #母猪管理", "保育猪腹泻"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
        StandInServer.Request sent = server.last(LATEST);
        assertEquals(Forum.TOKEN, sent.token);
        // The first request asks for page 1 with 10 rows per page.
        assertTrue(sent.body, sent.body.contains("\"page\":1") && sent.body.contains("\"row\":10"));

        Screens.click(Screens.row(threads(activity), 0));
        // Tapping the first latest row opens that thread, id 501.
        assertEquals("501", Screens.assertStarted(activity, WatchThreadVideoOrNormalActivity.class).getStringExtra("thread_id"));
        // Row 1 of the hot blocks opens block 32.
        Screens.click(Screens.row((RecyclerView) activity.findViewById(R.id.rv_block_top_forum), 1));
        assertEquals("32", Screens.assertStarted(activity, WatchBlockListActivity.class).getStringExtra("blockId"));
        Screens.click(activity.findViewById(R.id.tv_personal_center_forum));
        Screens.assertStarted(activity, ForumPersonalCenterActivity.class);
    }

    @Test
    public void eachTabLoadsItsOwnList() {
        ForumActivity activity = open();

        // Tabs are found by their visible label, and each tap loads that tab's list into the same
        // RecyclerView.
        Screens.click(activity.getWindow().getDecorView(), "关注");
        assertTrue(Screens.texts(threads(activity)).contains("今天出栏了一批育肥猪"));
        Screens.click(activity.getWindow().getDecorView(), "推荐");
        assertTrue(Screens.texts(threads(activity)).contains("育肥猪饲喂方案"));
        Screens.click(activity.getWindow().getDecorView(), "精品");
        assertTrue(Screens.texts(threads(activity)).contains("非洲猪瘟防控要点"));
        // The 精品 list replaces the latest threads instead of being added to them.
        assertFalse(Screens.texts(threads(activity)).contains("产房温度怎么控制"));
        // Each tab asked its own path for page 1.
        for (String path : new String[]{"/osapi/User/be_recommend", "/osapi/com/indexThread", "/osapi/com/specialPost"}) {
            assertTrue(path, server.last(path).body.contains("\"page\":1"));
        }
    }

    @Test
    public void likingAThreadAndFollowingItsAuthorUpdateTheRow() {
        ForumActivity activity = open();

        Screens.click(Screens.row(threads(activity), 0).findViewById(R.id.llt_give_like_forum_latest_item));
        // The like is sent as the thread model and its id, and the row's count then shows 6.
        assertEquals("{\"model\":\"thread\",\"row\":\"501\"}", server.last("/osapi/Common/doSupport").body);
        assertTrue(Screens.texts(Screens.row(threads(activity), 0)).contains("6\n"));

        Screens.click(activity.getWindow().getDecorView(), "关注");
        Screens.click(Screens.row(threads(activity), 0).findViewById(R.id.tv_focus_btn_forum_foucs_item));
        // Following sends the uid of the first 关注 row's author, and the button changes to 已关注.
        assertEquals("{\"uid\":2002}", server.last("/osapi/User/follow").body);
        assertTrue(Screens.texts(Screens.row(threads(activity), 0)).contains("已关注"));
    }

    @Test
    public void searchShowsBlocksUsersThreadsAndPostsAndBackReturnsHome() {
        ForumActivity activity = open();

        // An empty search box only shows a toast and sends nothing.
        Screens.click(activity.findViewById(R.id.tv_search_forum));
        assertEquals("请输入搜索内容", Screens.lastToast());
        assertEquals(null, server.last("/osapi/Common/search"));

        ((EditText) activity.findViewById(R.id.et_search_forum)).setText(" 母猪 ");
        // The keyword is trimmed before sending: " 母猪 " goes out as "母猪".
        Screens.click(activity.findViewById(R.id.tv_search_forum));
        assertEquals("{\"keywords\":\"母猪\"}", server.last("/osapi/Common/search").body);
        // The results panel shows blocks, users and matching threads and posts.
        assertTrue(activity.findViewById(R.id.sv_search_forum).isShown());
        String texts = Screens.texts(activity.findViewById(R.id.sv_search_forum));
        for (String shown : new String[]{"母猪管理", "张场长", "母猪产房温度", "母猪今天产了12头"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }

        RecyclerView blocks = activity.findViewById(R.id.rv_search_block_forum);
        Screens.click(Screens.row(blocks, 0).findViewById(R.id.tv_focus_btn_search_block_item));
        // Following a block from the results sends its forum_id as a number.
        assertEquals("{\"forum_id\":31}", server.last("/osapi/Common/followTopic").body);
        assertTrue(Screens.texts(blocks).contains("已关注"));
        Screens.click(Screens.row((RecyclerView) activity.findViewById(R.id.rv_search_user_forum), 0));
        assertEquals("2002", Screens.assertStarted(activity, UserPersonalCenterActivity.class).getStringExtra("uid"));

        // Back while searching returns to the home list without finishing the screen.
        Screens.click(activity.findViewById(R.id.iv_back_forum));
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.llt_index_forum).isShown());
    }

    @Test
    public void scrollingToTheEndAsksForPagesUntilTheServiceHasNoMore() {
        // Page 1 says has_more 1 with threads 1–10; page 2 below says has_more 0 with threads
        // 11–13.
        server.put(LATEST, Forum.ok("{\"has_more\":1,\"thread_list\":" + Forum.threads(10, 1) + "}"));
        ForumActivity activity = open();
        server.put(LATEST, Forum.ok("{\"has_more\":0,\"thread_list\":" + Forum.threads(3, 11) + "}"));

        Screens.scrollToEnd(threads(activity));
        // The second scroll comes after has_more 0, so it asks nothing, which leaves two requests.
        Screens.scrollToEnd(threads(activity));

        assertEquals(2, server.requests(LATEST).size());
        assertTrue(server.last(LATEST).body.contains("\"page\":2"));
        // 14 counts the 13 threads from both pages plus one more item; with has_more 0 the list
        // shows 没有更多数据.
        assertEquals(14, threads(activity).getAdapter().getItemCount());
        assertTrue(Screens.texts(threads(activity)).contains("没有更多数据"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgainFromTheFooter() {
        server.put(LATEST, Forum.ok("{\"has_more\":1,\"thread_list\":" + Forum.threads(10, 1) + "}"));
        ForumActivity activity = open();
        // Page 2 fails with HTTP 500, which puts the retry text at the end of the list.
        server.put(LATEST, 500, "");
        Screens.scrollToEnd(threads(activity));
        assertTrue(Screens.texts(threads(activity)).contains("加载失败，点击重试"));

        server.put(LATEST, Forum.ok("{\"has_more\":0,\"thread_list\":" + Forum.threads(3, 11) + "}"));
        // Tapping the retry text asks for page 2 again; the scroll after it finds has_more 0 and
        // sends nothing, which makes three requests.
        Screens.click(threads(activity), "加载失败，点击重试");
        Screens.scrollToEnd(threads(activity));

        assertEquals(3, server.requests(LATEST).size());
        assertTrue(server.last(LATEST).body.contains("\"page\":2"));
        assertEquals(14, threads(activity).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyListShowsNoRowsAndARefusalOrFailureIsToldToTheUser() {
        // An empty thread list gives no rows, and the nav refusal's msg is shown as a toast.
        server.put(LATEST, Forum.ok("{\"has_more\":0,\"thread_list\":[]}"));
        server.put("/osapi/adv/nav", "{\"code\":401,\"msg\":\"请先登录论坛\"}");
        ForumActivity activity = open();

        assertEquals(0, threads(activity).getAdapter().getItemCount());
        assertEquals("请先登录论坛", Screens.lastToast());

        // A failed tab load shows the network toast and leaves the list empty.
        server.put("/osapi/User/be_recommend", 500, "");
        Screens.click(activity.getWindow().getDecorView(), "关注");
        assertEquals("网络异常,请稍后再试", Screens.lastToast());
        assertEquals(0, threads(activity).getAdapter().getItemCount());
    }

    @Test
    public void openedFromWeChatBackOpensTheHomePage() {
        // With from set to WX, back starts MainActivity and finishes the forum screen.
        ForumActivity activity = Screens.launch(ForumActivity.class, new Intent().putExtra("from", "WX"));

        Screens.click(activity.findViewById(R.id.iv_back_forum));
        Screens.assertStarted(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }
}
