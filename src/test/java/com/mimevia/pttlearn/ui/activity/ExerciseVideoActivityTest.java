/*
 * Tests the practical-video home screen. It loads a banner from S002 and video groups from
 * MemberMerchandiseInfoGet, then routes taps to their screens. The group's watch-more link opens
 * the group list and a nested course row opens the video player. A banner page opens its intro web
 * page, and three entry views open search, new videos and categories. Other tests cover a null or
 * empty banner, a missing login that stops every request, and refused groups.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.vip.VipZoneCourseListActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExerciseVideoActivityTest {
    private static final String BANNER = "/api/Study/S002";
    private static final String GROUPS = "/api/Member/MemberMerchandiseInfoGet";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // One banner entry with no picture file and an intro link; tapping its page opens that
        // link.
        server.put(BANNER, "{\"code\":0,\"message\":\"ok\",\"data\":{\"adPics\":["
                + "{\"Obj_Type\":2,\"Obj_ID\":0,\"Shp_File\":\"\",\"Shp_Intro\":\"http://127.0.0.1/intro\"}]}}");
        // One group with tag 20 holding one course, 802, whose study count of 6 appears in the row
        // text.
        server.put(GROUPS, "{\"code\":0,\"message\":\"ok\",\"data\":[{\"tagId\":\"20\",\"tagName\":\"实操视频\",\"isMember\":0,"
                + "\"memberMerchandiseInfo\":[{\"merchandiseId\":802,\"merchandiseName\":\"打耳号\",\"merchandiseLogo\":\"\","
                + "\"teacherName\":\"周老师\",\"teacherTitle\":\"技术员\",\"studyPercentage\":\"0%\",\"studyCount\":\"6\","
                + "\"isMemberCourse\":\"0\",\"price\":\"0\"}]}]}");
    }

    @Test
    public void showsTheGroupsAndOpensWhatIsTapped() {
        ExerciseVideoActivity activity = Screens.launch(ExerciseVideoActivity.class);

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("实操视频") && texts.contains("打耳号") && texts.contains("6人学习过"));
        // The banner request sends a form body that starts with VersionNumber=.
        assertTrue(server.last(BANNER).body, server.last(BANNER).body.startsWith("VersionNumber="));
        // The last groups request asks for tagId=20, the same id the answer's only group carries.
        assertEquals("tagId=20", server.last(GROUPS).query);

        RecyclerView groups = activity.findViewById(R.id.rv_exercise_video);
        // Watch-more passes the group's tag id and name and turns needPercent off.
        Screens.tapInRow(groups, 0, R.id.tv_watch_more_vip_zone_exercise_video);
        Intent more = Screens.started(activity);
        assertEquals(VipZoneCourseListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("20", more.getStringExtra("tagId"));
        assertEquals("实操视频", more.getStringExtra("tagName"));
        assertFalse(more.getBooleanExtra("needPercent", true));

        // Courses sit in a list nested inside the group row; tapping one passes its id as an int
        // extra.
        RecyclerView courses = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_vip_zone_exercise_video_child);
        Screens.tapRow(courses, 0);
        Intent video = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(802, video.getIntExtra("merchandiseId", 0));

        View page = Screens.bannerPage(activity.findViewById(R.id.banner_exercise_video), 0);
        assertNotNull(page);
        Screens.click(page);
        Intent web = Screens.started(activity);
        assertEquals(WatchWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/intro", web.getStringExtra("introUrl"));

        // started returns the latest intent, so each click is checked right after it.
        Screens.click(activity.findViewById(R.id.tv_search_exercise_video));
        assertEquals(SearchExerciseVideoActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        Screens.click(activity.findViewById(R.id.rlt_new_video));
        assertEquals(NewExerciseVideoActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        Screens.click(activity.findViewById(R.id.rlt_video_type));
        assertEquals(ExerciseVideoClassifyActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void anEmptyBannerEntryIsLeftOutAndThePictureShownOpensItsPage() {
        // The null entry is skipped, so page 0 is the real entry and opens its intro link.
        server.put(BANNER, "{\"code\":0,\"message\":\"ok\",\"data\":{\"adPics\":[null,"
                + "{\"Obj_Type\":2,\"Obj_ID\":0,\"Shp_File\":\"\",\"Shp_Intro\":\"http://127.0.0.1/intro\"}]}}");
        ExerciseVideoActivity activity = Screens.launch(ExerciseVideoActivity.class);

        Screens.click(Screens.bannerPage(activity.findViewById(R.id.banner_exercise_video), 0));
        Intent web = Screens.started(activity);
        assertEquals(WatchWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/intro", web.getStringExtra("introUrl"));
    }

    @Test
    public void bannerWithoutPicturesIsHidden() {
        // An empty picture list hides the banner.
        server.put(BANNER, "{\"code\":0,\"message\":\"ok\",\"data\":{\"adPics\":[]}}");
        ExerciseVideoActivity activity = Screens.launch(ExerciseVideoActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.banner_exercise_video).getVisibility());
    }

    @Test
    public void withoutALoginNothingLoadsAndTheUserIsAskedToLogIn() {
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        ExerciseVideoActivity activity = Screens.launch(ExerciseVideoActivity.class);

        Screens.assertSentToLogin(activity);
        assertEquals("请登录", Screens.lastToast());
        // With an empty token the screen makes no request at all; it prompts for login and goes to
        // the login screen instead.
        assertEquals(0, server.requests().size());
    }

    @Test
    public void refusedGroupsShowTheMessage() {
        // A refusal shows its message and leaves an adapter with no items, rather than no adapter.
        server.put(GROUPS, Screens.answer(2, "暂无实操视频"));
        ExerciseVideoActivity activity = Screens.launch(ExerciseVideoActivity.class);
        assertEquals("暂无实操视频", Screens.lastToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_exercise_video)).getAdapter().getItemCount());
    }
}
