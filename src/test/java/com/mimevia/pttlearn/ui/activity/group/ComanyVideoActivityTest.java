/*
 * Checks the practice-video screen, which groups videos by tag. It requests the list with the
 * login token, shows a section for each tag with a nested row of videos, and hands either a tapped
 * video or the tag's full list to the next screen. Further tests cover an empty answer, an expired
 * login and a failure answer.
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ComanyVideoActivityTest {
    private static final String VIDEOS = "/api/Merge/EA_PracticeVideoList";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void showsTheVideosByTagAndOpensAVideoOrTheTagsWholeList() {
        ComanyVideoActivity activity = Screens.launch(ComanyVideoActivity.class);

        // Screens.login() stores the token that the list request is expected to carry.
        assertEquals("test-token", server.last(VIDEOS).token);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("接产操作") && texts.contains("母猪接产") && texts.contains("赵老师 技术员")
                && texts.contains("18人学习过"));
        // Row 0 is the first tag's section; its inner list holds that tag's videos.
        View section = Screens.row(activity.findViewById(R.id.rv_company_video), 0);

        Screens.tapRow(section.findViewById(R.id.rv_vip_zone_exercise_video_child), 0);
        Intent video = Screens.assertStarted(activity, WatchVideoNewActivity.class);
        assertEquals(71, video.getIntExtra("merchandiseId", 0));
        assertEquals("母猪接产", video.getStringExtra("name"));

        // The whole-list link passes the tag's id and name and the address of the paged list
        // endpoint, which ComanyVideoListActivity posts to.
        Screens.click(section.findViewById(R.id.tv_watch_more_company_video));
        Intent more = Screens.assertStarted(activity, ComanyVideoListActivity.class);
        assertEquals("t5", more.getStringExtra("tagId"));
        assertEquals("接产操作", more.getStringExtra("tagName"));
        assertTrue(more.getStringExtra("url").endsWith(":8021/api/Merge/EA_PracticeVideoListMore"));
    }

    @Test
    public void noVideosShowsTheEmptyText() {
        server.put(VIDEOS, Screens.ok("[]"));
        ComanyVideoActivity activity = Screens.launch(ComanyVideoActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_company_video).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_company_video).getVisibility());
    }

    @Test
    public void anExpiredLoginGoesToLoginAndAFailureIsToasted() {
        // An answer code of 3 means the login has expired, and it sends the user to the login
        // screen.
        server.put(VIDEOS, Screens.answer(3, "请重新登录"));
        Screens.assertSentToLogin(Screens.launch(ComanyVideoActivity.class));

        Screens.login();
        server.put(VIDEOS, 500, "");
        ComanyVideoActivity activity = Screens.launch(ComanyVideoActivity.class);
        assertEquals("服务器开小差了,请稍后再使用", Screens.lastToast());
        // After a server error, only a toast is shown and the list gets no adapter.
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.rv_company_video)).getAdapter());
    }
}
