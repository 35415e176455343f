/*
 * Drives VipZoneActivity under Robolectric and checks its training-camp fragment against canned
 * JSON replies registered on the server from Screens.server(). The tests cover what the camp reply
 * renders, which activity and extras each tap starts, how the member state and the jumpCard flag
 * change the buy area, and how a refused camp reply is shown. setUp logs in and registers the
 * banner, camp and member replies. Each test launches the activity only after that, so the screen
 * loads those replies when it starts.
 */
package com.mimevia.pttlearn.ui.fragment.vip;

import static com.mimevia.pttlearn.ui.fragment.vip.VipZoneExerciseVideoFragmentTest.tapBanner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.vip.BuySpecialActivity;
import com.mimevia.pttlearn.ui.activity.vip.VipZoneActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** A training-camp tab of the VIP zone (the fixture's "四大训练营", tag 31). */
@RunWith(RobolectricTestRunner.class)
public class VipZoneTrainingCampFragmentTest {
    /**
     * Camp endpoint whose reply fills the fragment; the last test swaps its reply for a refusal.
     */
    private static final String CAMP = "/api/Member/MemberMerchandiseInfoGet0418";
    /**
     * Member-info endpoint; vip() rewrites its reply so a test can change the member state and the
     * jumpCard flag.
     */
    private static final String VIP = "/api/Member/MemberInfoNoToken";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // One banner whose obj_Type is 2 and whose intro is a URL; the first test expects a tap on
        // it to open WatchWebActivity with that URL as introUrl.
        server.put(VipZoneExerciseVideoFragmentTest.BANNER, "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"shp_Url\":\"\",\"obj_Type\":2,\"obj_ID\":0,\"shp_Intro\":\"http://127.0.0.1/camp\"}]}");
        // Camp reply with a latest course (id 905), one topic (tag 41, price 599, not bought) and
        // one member area (tag 42) holding course 906; the first test checks each of these values
        // on screen or in an intent.
        server.put(CAMP, "{\"code\":0,\"message\":\"ok\",\"data\":{"
                + "\"lastestSpecial\":{\"createTime\":\"2024-05-06 08:30:00\",\"merchandiseId\":905,\"merchandiseLogo\":\"\","
                + "\"merchandiseName\":\"产房管理第3讲\",\"tagName\":\"母猪强化班\"},"
                + "\"contentView\":[{\"tagId\":\"41\",\"tagName\":\"母猪强化班\",\"allPrice\":\"599\",\"tagLogo\":\"\",\"customLogo\":\"\","
                + "\"tagIntro\":\"三十天练成\",\"buyCount\":\"12\",\"studyCount\":\"30\",\"isBuy\":0}],"
                + "\"memberAreaResult\":[{\"tagId\":\"42\",\"tagName\":\"会员课程\",\"isMember\":0,\"memberMerchandiseInfo\":["
                + "{\"merchandiseId\":906,\"merchandiseName\":\"断奶管理\",\"merchandiseLogo\":\"\",\"teacherName\":\"李老师\","
                + "\"teacherTitle\":\"\",\"studyPercentage\":\"0%\",\"studyCount\":\"5\",\"isMemberCourse\":\"1\",\"price\":\"9.9\",\"isBuy\":0}]}]}}");
        // Default member reply: state 0 and jumpCard 0, that is a non-member for whom buying VIP
        // shows only a tip.
        vip(0, 0);
    }

    /**
     * The reply only matters for activities launched afterwards, which is why the second test
     * launches a new activity after calling vip(0, 1). A state of 1 pairs with the stored IS_VIP
     * flag in the members test.
     */
    private void vip(int state, int jumpCard) {
        server.put(VIP, "{\"code\":0,\"message\":\"ok\",\"data\":{\"state\":" + state + ",\"showState\":0,\"memberLevel\":0,"
                + "\"jumpCard\":" + jumpCard + ",\"firstUrl\":\"http://127.0.0.1/vip\",\"memberEndDate\":\"\",\"homeMemberInfo\":null}}");
    }

    /**
     * Returns the first row of the topic list; findViewHolderForAdapterPosition gives null for a
     * row that is not bound, so this is only used after launch has laid the list out.
     */
    private static View topic(VipZoneActivity activity) {
        RecyclerView topics = Screens.fragment(activity, VipZoneTrainingCampFragment.class).getView().findViewById(R.id.rv_vip_training_top);
        return topics.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Clicks the view and returns the intent that click started; the second test expects null when
     * the click opens nothing.
     */
    private static Intent tap(VipZoneActivity activity, View view) {
        Screens.click(view);
        return Screens.started(activity);
    }

    @Test
    public void showsTheCampAndOpensWhatIsTapped() {
        VipZoneActivity activity = Screens.launch(VipZoneActivity.class);
        VipZoneTrainingCampFragment camp = Screens.fragment(activity, VipZoneTrainingCampFragment.class);
        String texts = Screens.texts(camp.getView());
        // The latest update's time is shown after the "最近更新" prefix without year or seconds, next
        // to the course name and the topic's intro.
        assertTrue(texts, texts.contains("最近更新 05-06 08:30") && texts.contains("产房管理第3讲")
                && texts.contains("三十天练成"));
        // The fragment asks for its camp by tag 31 in the query string.
        assertEquals("tagId=31", server.last(CAMP).query);

        // The latest-course block opens the course by its merchandiseId, 905 in this reply.
        assertEquals(905, tap(activity, camp.getView().findViewById(R.id.llt_latest_vip_training_course)).getIntExtra("merchandiseId", 0));

        View topic = topic(activity);
        // The buy button passes the topic's tag id, its allPrice as amount, its tag name and the
        // fixed source "special".
        Intent buy = tap(activity, topic.findViewById(R.id.tv_buy_special_training_top));
        assertEquals(BuySpecialActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("41", buy.getStringExtra("tagId"));
        assertEquals("599", buy.getStringExtra("amount"));
        assertEquals("母猪强化班", buy.getStringExtra("name"));
        assertEquals("special", buy.getStringExtra("from"));
        // "Study now" opens the topic detail without a page extra; the detail button and a tap on
        // the whole row both pass page "intro".
        Intent study = tap(activity, topic.findViewById(R.id.tv_study_right_now_training_top));
        assertEquals(SpecialSubjectDetailNewActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("41", study.getStringExtra("tagId"));
        assertNull(study.getStringExtra("page"));
        assertEquals("intro", tap(activity, topic.findViewById(R.id.tv_watch_detail_training_top)).getStringExtra("page"));
        assertEquals("intro", tap(activity, topic).getStringExtra("page"));

        // tapBanner is shared with the exercise-video fragment test and taps banner item 0.
        Intent web = tapBanner(activity, camp, 0);
        assertEquals(WatchWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/camp", web.getStringExtra("introUrl"));

        // Row 0 of this list exists even when the camp request is refused, as the last test shows,
        // so the member area arrives at row 1. scrollToEnd makes sure that row is bound before its
        // text is read.
        RecyclerView sections = camp.getView().findViewById(R.id.rv_training_camp);
        Screens.scrollToEnd(sections);
        texts = Screens.texts(sections);
        assertTrue(texts, texts.contains("会员课程") && texts.contains("断奶管理") && texts.contains("试学"));
        // "Watch more" on the member area opens the topic detail with the area's tagId and
        // tagName.
        Screens.tapInRow(sections, 1, R.id.tv_watch_more_vip_zone);
        Intent more = Screens.started(activity);
        assertEquals(SpecialSubjectDetailNewActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("42", more.getStringExtra("tagId"));
        assertEquals("会员课程", more.getStringExtra("tagName"));
        // Each member-area row holds its own nested course list; tapping its first course opens
        // the video screen for merchandiseId 906.
        RecyclerView courses = sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_vip_zone_child);
        Screens.tapRow(courses, 0);
        Intent course = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(906, course.getIntExtra("merchandiseId", 0));
    }

    @Test
    public void buyingVipIsOnlyATipUnlessTheServerOffersTheShop() {
        VipZoneActivity activity = Screens.launch(VipZoneActivity.class);
        View topic = topic(activity);
        // With state 0 the buy bar is shown and the free-learn bar is hidden.
        assertEquals(View.VISIBLE, topic.findViewById(R.id.llt_buy_special_training_top).getVisibility());
        assertEquals(View.GONE, topic.findViewById(R.id.llt_vip_free_learn_training_top).getVisibility());
        // With jumpCard 0, buying VIP starts no activity and only opens a dialog that says members
        // must be opened through customer service.
        assertNull(tap(activity, topic.findViewById(R.id.tv_buy_vip_training_top)));
        assertTrue(Screens.texts(Screens.dialog()).contains("暂不支持在APP内开通会员，请联系客服开通"));

        // With jumpCard 1 the same button opens IntegralShopActivity with the reply's firstUrl as
        // url.
        vip(0, 1);
        VipZoneActivity shop = Screens.launch(VipZoneActivity.class);
        Intent url = tap(shop, topic(shop).findViewById(R.id.tv_buy_vip_training_top));
        assertEquals(IntegralShopActivity.class.getName(), url.getComponent().getClassName());
        assertEquals("http://127.0.0.1/vip", url.getStringExtra("url"));
    }

    @Test
    public void membersGetTheTopicsFree() {
        // Both the server's state and the locally stored IS_VIP flag are set, so this test does
        // not show which of the two the fragment reads.
        vip(1, 0);
        SPUtils.putInt(MyApplication.getContext(), "IS_VIP", 1);
        View topic = topic(Screens.launch(VipZoneActivity.class));
        assertEquals(View.GONE, topic.findViewById(R.id.llt_buy_special_training_top).getVisibility());
        assertEquals(View.VISIBLE, topic.findViewById(R.id.llt_vip_free_learn_training_top).getVisibility());
    }

    @Test
    public void aRefusedCampShowsTheMessage() {
        // A code of 1 is a refusal; its message is expected as a toast, and the section list keeps
        // only its one fixed row.
        server.put(CAMP, Screens.answer(1, "训练营已下线"));
        VipZoneActivity activity = Screens.launch(VipZoneActivity.class);
        assertEquals("训练营已下线", Screens.lastToast());
        RecyclerView sections = Screens.fragment(activity, VipZoneTrainingCampFragment.class).getView().findViewById(R.id.rv_training_camp);
        assertEquals(1, sections.getAdapter().getItemCount());
    }
}
