/*
 * Checks the practice-video tab that VipZoneActivity opens on: its banner from ShowPicAll, its
 * sections from MemberMerchandiseInfoGet, and where each tap leads. setUp loads a two-entry banner
 * and one section holding one priced, unbought member course; most tests keep these answers and
 * some replace one before launching. studyButton reads that course's study button, so tests can
 * check when it offers only a trial and when full study.
 */
package com.mimevia.pttlearn.ui.fragment.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.ExerciseVideoClassifyActivity;
import com.mimevia.pttlearn.ui.activity.NewExerciseVideoActivity;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.vip.VipZoneActivity;
import com.mimevia.pttlearn.ui.activity.vip.VipZoneCourseListActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The VIP zone's practice-video tab (the zone's first tab). */
@RunWith(RobolectricTestRunner.class)
public class VipZoneExerciseVideoFragmentTest {
    static final String BANNER = "/api/Member/ShowPicAll";
    private static final String SECTIONS = "/api/Member/MemberMerchandiseInfoGet";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Entry 0 has obj_Type 1 and points at merchandise 802, entry 1 has obj_Type 5 and points
        // at id 31; the first test expects them to open a video and a topic.
        server.put(BANNER, "{\"code\":0,\"message\":\"ok\",\"data\":[{\"shp_Url\":\"\",\"obj_Type\":1,\"obj_ID\":802,\"shp_Intro\":\"\"},"
                + "{\"shp_Url\":\"\",\"obj_Type\":5,\"obj_ID\":31,\"shp_Intro\":\"\"}]}");
        // One section, tag 20, with video 802 marked isMemberCourse 1, price 2.6 and isBuy 0.
        server.put(SECTIONS, "{\"code\":0,\"message\":\"ok\",\"data\":[{\"tagId\":\"20\",\"tagName\":\"母猪管理\",\"isMember\":0,"
                + "\"memberMerchandiseInfo\":[{\"merchandiseId\":802,\"merchandiseName\":\"打耳号\",\"merchandiseLogo\":\"\","
                + "\"teacherName\":\"周老师\",\"teacherTitle\":\"技术员\",\"studyPercentage\":\"0%\",\"studyCount\":\"6\","
                + "\"isMemberCourse\":\"1\",\"price\":\"2.6\",\"isBuy\":0}]}]}");
    }

    static Intent tapBanner(VipZoneActivity activity, Fragment tab, int position) {
        // The null check fails with the entry's position instead of a NullPointerException from
        // the click.
        View page = Screens.bannerPage(tab.getView().findViewById(R.id.banner_vip_fragment_top), position);
        assertNotNull("banner entry " + position, page);
        Screens.click(page);
        return Screens.started(activity);
    }

    /** The study button of the first video of the first section: 学习 (in full) or 试学 (a trial). */
    private static String studyButton(VipZoneActivity activity) {
        // Adapter position 1 of the outer list is the first section row; both holders must be laid
        // out, or findViewHolderForAdapterPosition gives null and this throws.
        RecyclerView list = Screens.fragment(activity, VipZoneExerciseVideoFragment.class).getView().findViewById(R.id.rv_vip_zone_exercise_video);
        RecyclerView videos = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_vip_zone_exercise_video_child);
        return ((TextView) videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_study_btn)).getText().toString();
    }

    @Test
    public void showsTheSectionsAndOpensWhatIsTapped() {
        VipZoneActivity activity = Screens.launch(VipZoneActivity.class);
        VipZoneExerciseVideoFragment tab = Screens.fragment(activity, VipZoneExerciseVideoFragment.class);
        String texts = Screens.texts(tab.getView());
        assertTrue(texts, texts.contains("母猪管理") && texts.contains("打耳号") && texts.contains("6人学习过")
                && texts.contains(" ¥2.6"));
        // With no member level stored and isBuy 0, the member course offers only a trial.
        assertEquals("试学", studyButton(activity));
        // The section request carries tagId=20 in its query and the login token.
        assertEquals("tagId=20", server.last(SECTIONS).query);
        assertEquals("test-token", server.last(SECTIONS).token);

        RecyclerView list = tab.getView().findViewById(R.id.rv_vip_zone_exercise_video);
        Screens.tapInRow(list, 1, R.id.tv_watch_more_vip_zone_exercise_video);
        Intent more = Screens.started(activity);
        assertEquals(VipZoneCourseListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("20", more.getStringExtra("tagId"));
        assertEquals("母猪管理", more.getStringExtra("tagName"));
        // The more-link passes the section's tag id and name and sets needPercent to true.
        assertTrue(more.getBooleanExtra("needPercent", false));

        RecyclerView videos = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_vip_zone_exercise_video_child);
        Screens.tapRow(videos, 0);
        // Tapping the video passes its merchandiseId 802.
        assertEquals(802, Screens.started(activity).getIntExtra("merchandiseId", 0));

        // The two header entries open the new-video list and the video classification screen.
        Screens.click(tab.getView().findViewById(R.id.rlt_new_video_vip_zone));
        assertEquals(NewExerciseVideoActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        Screens.click(tab.getView().findViewById(R.id.rlt_video_type_vip_zone));
        assertEquals(ExerciseVideoClassifyActivity.class.getName(), Screens.started(activity).getComponent().getClassName());

        // Banner entry 0 (obj_Type 1) opens video 802, and entry 1 (obj_Type 5) opens the topic
        // with tagId "31".
        Intent video = tapBanner(activity, tab, 0);
        assertEquals(WatchVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(802, video.getIntExtra("merchandiseId", 0));
        Intent topic = tapBanner(activity, tab, 1);
        assertEquals(SpecialSubjectDetailNewActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("31", topic.getStringExtra("tagId"));
    }

    @Test
    public void membersStudyInFullAndBuyersToo() {
        // MEMBER_LEVEL 2 is stored before the launch; with it, the same unbought course reads 学习.
        SPUtils.putInt(MyApplication.getContext(), "MEMBER_LEVEL", 2);
        assertEquals("学习", studyButton(Screens.launch(VipZoneActivity.class)));

        SPUtils.putInt(MyApplication.getContext(), "MEMBER_LEVEL", 0);
        // Back at level 0, the course is answered as bought (isBuy 1, no teacher fields) and must
        // still read 学习.
        server.put(SECTIONS, "{\"code\":0,\"message\":\"ok\",\"data\":[{\"tagId\":\"20\",\"tagName\":\"母猪管理\",\"isMember\":0,"
                + "\"memberMerchandiseInfo\":[{\"merchandiseId\":802,\"merchandiseName\":\"打耳号\",\"merchandiseLogo\":\"\","
                + "\"studyCount\":\"6\",\"isMemberCourse\":\"1\",\"price\":\"2.6\",\"isBuy\":1}]}]}");
        assertEquals("学习", studyButton(Screens.launch(VipZoneActivity.class)));
    }

    @Test
    public void anEmptyBannerIsHiddenAndRefusalsAreShown() {
        // An empty banner list hides the banner view.
        server.put(BANNER, "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        VipZoneActivity activity = Screens.launch(VipZoneActivity.class);
        View tab = Screens.fragment(activity, VipZoneExerciseVideoFragment.class).getView();
        assertEquals(View.GONE, tab.findViewById(R.id.banner_vip_fragment_top).getVisibility());

        // A code 1 refusal of the sections is shown as a toast, and the outer list keeps only one
        // item.
        server.put(SECTIONS, Screens.answer(1, "暂无实操视频"));
        VipZoneActivity refused = Screens.launch(VipZoneActivity.class);
        assertEquals("暂无实操视频", Screens.lastToast());
        RecyclerView list = Screens.fragment(refused, VipZoneExerciseVideoFragment.class).getView().findViewById(R.id.rv_vip_zone_exercise_video);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
