/*
 * Tests UserPostThreadListActivity for uid 2002, whose three tab fragments each load the posts
 * path with their own type: thread, weibo or video. Every request asks for page 1 with row 10 and
 * carries the token. The tabs page on their own until an answer shorter than ten items. The
 * FORUM_VIEW_COUNT preference goes from 5 to 8 across the three loads.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.fragment.forum.MyThreadFragment;
import com.mimevia.pttlearn.ui.fragment.forum.MyVideoFragment;
import com.mimevia.pttlearn.ui.fragment.forum.MyWeiboFragment;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** A user's posts in three tabs: MyThreadFragment, MyWeiboFragment, MyVideoFragment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class UserPostThreadListActivityTest {
    private static final String POSTS = "/osapi/User/myPost";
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

    private UserPostThreadListActivity open() {
        // As UserPersonalCenterActivity opens it.
        return Screens.launch(UserPostThreadListActivity.class, new Intent().putExtra("uid", "2002"));
    }

    /**
     * All three fragments use the same list id. The lookup goes through the fragment's view so it
     * finds the right tab's list.
     */
    private static RecyclerView list(UserPostThreadListActivity activity, Class<? extends Fragment> tab) {
        return Screens.fragment(activity, tab).getView().findViewById(R.id.rv_my_thread);
    }

    @Test
    public void theTabsLoadTheUsersThreadsPostsAndVideos() {
        // Seeds the counter so the later check at 676 sees it rise from 5.
        SPUtils.putInt(MyApplication.getContext(), "FORUM_VIEW_COUNT", 5);
        UserPostThreadListActivity activity = open();

        List<String> types = new ArrayList<>();
        // Checks every recorded posts request, not only the last one.
        for (StandInServer.Request request : server.requests(POSTS)) {
            JSONObject sent = Forum.json(request.body);
            types.add(sent.optString("type"));
            assertEquals("2002", sent.optString("uid"));
            assertEquals(1, sent.optInt("page"));
            assertEquals(10, sent.optInt("row"));
            assertEquals(Forum.TOKEN, request.token);
        }
        // Exactly three requests, one per type.
        assertTrue(types.toString(), types.containsAll(Arrays.asList("thread", "weibo", "video")) && types.size() == 3);
        assertEquals(8, SPUtils.getInt(MyApplication.getContext(), "FORUM_VIEW_COUNT", 0));
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("帖子") && texts.contains("动态") && texts.contains("视频"));

        RecyclerView threads = list(activity, MyThreadFragment.class);
        assertTrue(Screens.texts(threads).contains("今天出栏了一批育肥猪"));
        Screens.click(Screens.row(threads, 0).findViewById(R.id.llt_give_like_forum_center_thread_item));
        assertEquals("{\"model\":\"thread\",\"row\":\"601\"}", server.last("/osapi/Common/doSupport").body);
        Screens.click(Screens.row(threads, 0));
        assertEquals("601", Screens.assertStarted(activity, WatchThreadVideoOrNormalActivity.class).getStringExtra("thread_id"));

        // The back icon finishes the activity.
        Screens.click(activity.findViewById(R.id.iv_back_user_post_thread_list));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTabPagesUntilAShortPage() {
        // Every tab gets a full page of ten at open. The four-item answer set afterwards only
        // reaches later page requests.
        server.put(POSTS, Forum.ok("{\"list\":" + Forum.threads(10, 1) + "}"));
        UserPostThreadListActivity activity = open();
        server.put(POSTS, Forum.ok("{\"list\":" + Forum.threads(4, 11) + "}"));

        RecyclerView threads = list(activity, MyThreadFragment.class);
        Screens.scrollToEnd(threads);
        Screens.scrollToEnd(threads);

        // Three first pages plus one page 2 for the thread tab make four requests. The second
        // scroll adds none, since page 2 had only four items.
        assertEquals(4, server.requests(POSTS).size());
        JSONObject sent = Forum.json(server.last(POSTS).body);
        assertEquals("thread", sent.optString("type"));
        assertEquals(2, sent.optInt("page"));
        // Ten plus four items, plus the 没有更多数据 footer, gives 15. The footer is row 14.
        assertEquals(15, threads.getAdapter().getItemCount());
        assertEquals("没有更多数据", Screens.texts(Screens.row(threads, 14)).trim());
    }

    @Test
    public void anEmptyTabSaysSoAndAFailedOneShowsWhy() {
        server.put(POSTS, Forum.ok("{\"list\":[]}"));
        UserPostThreadListActivity activity = open();
        // The empty text sits outside the list, so it is searched from the list's root view.
        assertTrue(Screens.texts(list(activity, MyThreadFragment.class).getRootView()).contains("暂无数据"));
        assertEquals(0, list(activity, MyWeiboFragment.class).getAdapter().getItemCount());
        Screens.closeAll();

        // With every posts request failing, the error toast shows and the video tab stays empty.
        server.put(POSTS, 500, "");
        activity = open();
        assertEquals("网络异常,请稍后再试", Screens.lastToast());
        assertEquals(0, list(activity, MyVideoFragment.class).getAdapter().getItemCount());
    }
}
