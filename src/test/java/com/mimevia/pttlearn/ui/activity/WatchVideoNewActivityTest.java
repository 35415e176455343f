/*
 * Tests the course video page. It loads the course, member state, coupon and exam answers from the
 * server, plays a lesson through the player and reports watch time. Each test puts its answers on
 * the server first, then launches the page and drives it through its views, clicks and the looper
 * clock. The tests cover playback and resume, the paywall and its purchase paths, free chances,
 * the tabs, casting, exams, the study coupon, live courses, sharing, and refused or failed loads.
 * Local state is kept in greenDAO tables for account "1001" and course 301.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.daobean.CourseLearnTime;
import com.mimevia.pttlearn.bean.daobean.StudyTime;
import com.mimevia.pttlearn.greendao.dao.CourseLearnTimeDao;
import com.mimevia.pttlearn.greendao.dao.StudyTimeDao;
import com.mimevia.pttlearn.ui.activity.test.TestListActivity;
import com.mimevia.pttlearn.ui.activity.vip.BuyCourseActivity;
import com.mimevia.pttlearn.ui.activity.vip.BuySpecialActivity;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.BigFullControlVideo;
import com.mimevia.pttlearn.view.CustomViewPager;
import com.mimevia.pttlearn.view.EmptyControlVideo;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoNewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Every test starts as a non-member; the VIP tests replace this answer and also store
        // MEMBER_LEVEL locally.
        server.put("/api/Member/MemberInfoNoToken", VideoPage.vip(0));
    }

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or not.
        Screens.closeAll();
    }

    private WatchVideoNewActivity open() {
        return Screens.launch(WatchVideoNewActivity.class, VideoPage.opened());
    }

    /**
     * The view with this id is a BigFullControlVideo for recorded lessons; the live test reads the
     * same id as an EmptyControlVideo.
     */
    private static BigFullControlVideo player(WatchVideoNewActivity activity) {
        return activity.findViewById(R.id.video_player);
    }

    /**
     * Runs the main looper clock on by the given seconds, so timers fire, and then lets pending
     * work settle.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Screens.settle();
    }

    /**
     * Looks up the single CourseLearnTime row for account "1001" and course 301, where the play
     * position is kept.
     */
    private static CourseLearnTime learnTime() {
        return EntityManager.getInstance().getCourseLearnTimeDao().queryBuilder()
                .where(CourseLearnTimeDao.Properties.AccId.eq("1001"))
                .where(CourseLearnTimeDao.Properties.CourseId.eq(301)).build().unique();
    }

    @Test
    public void opensTheCourseAndPlaysTheLessonThroughThePlayer() {
        WatchVideoNewActivity activity = open();

        BigFullControlVideo player = player(activity);
        assertEquals(VideoPage.LESSON, player.getUrl());
        assertEquals("母猪分娩管理", player.getTitle());
        assertTrue(player.isShown());
        assertFalse(activity.findViewById(R.id.llt_buy_vip_or_course).isShown());
        // The watch count 128 comes from the course answer.
        assertEquals("128", ((TextView) activity.findViewById(R.id.tv_watch_times)).getText().toString());
        assertEquals("test-token", server.last("/api/Study/S012").token);

        // The media duration must be set before playback starts, so the player sees a 600 s
        // lesson.
        VideoPage.media(VideoPage.LESSON, 600_000);
        VideoPage.tapStart(player);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void savesTheWatchTimeEveryMinuteAndKeepsThePositionLocally() {
        WatchVideoNewActivity activity = open();
        VideoPage.media(VideoPage.LESSON, 600_000);
        VideoPage.tapStart(player(activity));

        // Sixty-one seconds is just past the one-minute save interval, so one O02 save has been
        // sent.
        idle(61);

        StandInServer.Request saved = server.last("/api/Study/O02");
        assertNotNull(saved);
        assertEquals("test-token", saved.token);
        // The 600 000 ms lesson is reported as "duration":600, in seconds.
        assertTrue(saved.body, saved.body.contains("\"mId\":301") && saved.body.contains("\"duration\":600"));
        // The content must begin with a number from 50 to 59, followed by "|2".
        assertTrue(saved.body, saved.body.matches(".*\"content\":\"5[0-9]\\|2\".*"));
        // The answer is the course's new watch count.
        assertEquals("129", ((TextView) activity.findViewById(R.id.tv_watch_times)).getText().toString());
        // The local row holds the position in milliseconds, at least 50 000.
        assertTrue(learnTime().getStudyProgress() >= 50_000);
    }

    @Test
    public void aSavedPositionIsWhereTheLessonResumes() {
        // A saved position of 120 000 ms for the course means playback should start at or after
        // that point.
        EntityManager.getInstance().getCourseLearnTimeDao().insert(new CourseLearnTime(null, "1001", 301, 120_000L, 1));
        WatchVideoNewActivity activity = open();
        VideoPage.media(VideoPage.LESSON, 600_000);

        VideoPage.tapStart(player(activity));

        assertTrue(player(activity).getGSYVideoManager().getCurrentPosition() >= 120_000);
    }

    @Test
    public void aFailedWatchTimeSaveIsToasted() {
        server.put("/api/Study/O02", 500, "");
        WatchVideoNewActivity activity = open();
        VideoPage.media(VideoPage.LESSON, 600_000);
        VideoPage.tapStart(player(activity));

        idle(61);

        // A failed O02 save is shown as this toast.
        assertEquals("记录学习情况错误", Screens.lastToast());
    }

    @Test
    public void anUnboughtMemberCourseShowsThePaywallAndBuyOpensTheOrder() {
        // A member course with no free seconds that is not bought shows the paywall instead of the
        // player.
        server.put("/api/Study/S011", VideoPage.memberCourse(0));
        WatchVideoNewActivity activity = open();

        assertTrue(activity.findViewById(R.id.llt_buy_vip_or_course_video).isShown());
        assertFalse(player(activity).isShown());
        // For an ordinary member course, the free-chance check is sent with freeType 1.
        assertTrue(server.last("/api/Member/IsHaveFree0418").body.contains("\"freeType\":1"));

        Screens.click(activity.findViewById(R.id.llt_buy_vip_or_course), "9.9元购买");
        Intent order = Screens.started(activity);
        assertEquals(BuyCourseActivity.class.getName(), order.getComponent().getClassName());
        // The order gets the course id as a string, the price as "amount" and orderType 1.
        assertEquals("301", order.getStringExtra("id"));
        assertEquals("9.9", order.getStringExtra("amount"));
        assertEquals(1, order.getIntExtra("orderType", 0));
        assertEquals("李老师", order.getStringExtra("teacher"));
    }

    @Test
    public void theTrialStopsAtTheFreeSecondsAndShowsThePaywall() {
        // With 30 free seconds the lesson plays first, and the paywall stays hidden until the
        // trial ends.
        server.put("/api/Study/S011", VideoPage.memberCourse(30));
        WatchVideoNewActivity activity = open();
        BigFullControlVideo player = player(activity);
        assertFalse(activity.findViewById(R.id.llt_buy_vip_or_course_video).isShown());
        VideoPage.media(VideoPage.LESSON, 600_000);
        VideoPage.tapStart(player);

        // After 31 seconds the 30-second trial is over: the player stops and is hidden, and the
        // paywall is shown.
        idle(31);

        assertFalse(player.isShown());
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.getCurrentState());
        assertTrue(activity.findViewById(R.id.llt_buy_vip_or_course_video).isShown());
    }

    @Test
    public void aFullVipWatchesAMemberCourseWithoutBuying() {
        SPUtils.putInt(MyApplication.getContext(), "MEMBER_LEVEL", 1);
        server.put("/api/Member/MemberInfoNoToken", VideoPage.vip(1));
        server.put("/api/Study/S011", VideoPage.memberCourse(0));
        WatchVideoNewActivity activity = open();

        assertTrue(player(activity).isShown());
        assertFalse(activity.findViewById(R.id.llt_buy_vip_or_course).isShown());
        // A level-1 member skips the free-chance check entirely.
        assertTrue(server.requests("/api/Member/IsHaveFree0418").isEmpty());
    }

    @Test
    public void aBoughtCourseNeedsNoPaywall() {
        server.put("/api/Study/S011", VideoPage.course(data -> {
            data.getAsJsonObject("outline").addProperty("isMemberCourse", "1");
            // isBuy 1 lifts the paywall even on a member course.
            data.getAsJsonObject("outline").addProperty("isBuy", 1);
        }));
        WatchVideoNewActivity activity = open();

        assertTrue(player(activity).isShown());
        assertFalse(activity.findViewById(R.id.llt_buy_vip_or_course).isShown());
    }

    @Test
    public void aLevelTwoVipBuysASpecialAsAWholeSet() {
        SPUtils.putInt(MyApplication.getContext(), "MEMBER_LEVEL", 2);
        server.put("/api/Member/MemberInfoNoToken", VideoPage.vip(2));
        server.put("/api/Study/S011", VideoPage.course(data -> {
            data.getAsJsonObject("outline").addProperty("isMemberCourse", "1");
            data.getAsJsonObject("outline").addProperty("isSpecial", 1);
            data.getAsJsonObject("outline").addProperty("tagId", "55");
            data.getAsJsonObject("outline").addProperty("tagName", "产房管理专题");
            data.getAsJsonObject("outline").addProperty("allPrice", "99");
        }));
        WatchVideoNewActivity activity = open();

        // For a level-2 member watching a special, the check uses freeType 3 and the paywall
        // offers the whole set.
        assertTrue(server.last("/api/Member/IsHaveFree0418").body.contains("\"freeType\":3"));
        Screens.click(activity.findViewById(R.id.llt_buy_vip_or_course), "整套购买");
        Intent order = Screens.started(activity);
        assertEquals(BuySpecialActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("55", order.getStringExtra("tagId"));
        assertEquals("99", order.getStringExtra("amount"));
        // The set order uses tagId, takes allPrice "99" as the amount and marks where it came
        // from.
        assertEquals("course", order.getStringExtra("from"));
    }

    @Test
    public void aFreeChanceIsOfferedAndRedeemed() {
        server.put("/api/Study/S011", VideoPage.memberCourse(0));
        // A "1" from the free-chance check makes the page offer a free lesson.
        server.put("/api/Member/IsHaveFree0418", "{\"code\":0,\"message\":\"ok\",\"data\":\"1\"}");
        server.put("/api/Member/SingleFreeAdd0418", "{\"code\":0,\"message\":\"ok\",\"data\":null}");
        WatchVideoNewActivity activity = open();
        assertTrue(Screens.texts(activity), Screens.texts(activity).contains("你可以免费听课1堂,加入会员解锁全部内容"));
        int loads = server.requests("/api/Study/S011").size();

        Screens.click(Screens.dialog(), "免费观看");

        String body = server.last("/api/Member/SingleFreeAdd0418").body;
        assertTrue(body, body.contains("\"freeType\":1") && body.contains("\"merchandiseId\":301"));
        assertEquals("您已兑换成功,可以免费观看", Screens.lastToast());
        // Redeeming reloads the course, so S011 has been requested again.
        assertTrue(server.requests("/api/Study/S011").size() > loads);
    }

    @Test
    public void theTabsSwitchBetweenChatIntroductionRecommendationsAndComments() {
        WatchVideoNewActivity activity = open();
        CustomViewPager pages = activity.findViewById(R.id.vp_video_detail_or_chat);
        // Without a picture live tag there are four tabs, indexed 0 to 3 in the order interaction,
        // introduction, recommendations, comments.
        assertEquals(4, pages.getAdapter().getCount());
        assertFalse(activity.findViewById(R.id.rb_picture_live).isShown());

        Screens.click(activity.getWindow().getDecorView(), "评价");
        assertEquals(3, pages.getCurrentItem());
        assertTrue(Screens.texts(pages).contains("评论(1条)"));
        Screens.click(activity.getWindow().getDecorView(), "推荐");
        assertEquals(2, pages.getCurrentItem());
        Screens.click(activity.getWindow().getDecorView(), "简介");
        assertEquals(1, pages.getCurrentItem());
        Screens.click(activity.getWindow().getDecorView(), "互动");
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void aPictureLiveTagAddsThePictureLiveTab() {
        server.put("/api/Study/LiveTagList", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"tagName\":\"图片直播\"}]}");
        server.put("/api/Study/L06", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        // One request at a time, so the tag's answer is handled before the course's.
        OkGo.getInstance().getOkHttpClient().dispatcher().setMaxRequests(1);
        WatchVideoNewActivity activity = open();

        assertEquals("merchandiseId=301", server.last("/api/Study/LiveTagList").query);
        CustomViewPager pages = activity.findViewById(R.id.vp_video_detail_or_chat);
        // The picture live tag adds a fifth page at index 4, and it loads L06 for course 301.
        assertEquals(5, pages.getAdapter().getCount());
        Screens.click(activity.getWindow().getDecorView(), "图片直播");
        assertEquals(4, pages.getCurrentItem());
        assertTrue(server.last("/api/Study/L06").body.contains("\"merchandiseId\":301"));
    }

    @Test
    public void theCastButtonHandsTheLessonToTheDeviceList() {
        WatchVideoNewActivity activity = open();

        Screens.click(player(activity).getProjectionScreenButton());

        Intent cast = Screens.started(activity);
        assertEquals(DlnaEquipmentActivity.class.getName(), cast.getComponent().getClassName());
        // The device list receives the lesson URL and course name.
        assertEquals(VideoPage.LESSON, cast.getStringExtra("url"));
        assertEquals("母猪分娩管理", cast.getStringExtra("courseName"));
    }

    @Test
    public void theExamOpensTheTestListOrTheFinishedExam() {
        WatchVideoNewActivity activity = open();
        // With no exam taken, the button reads "考试" and opens the test list for course 301.
        Screens.click(activity.getWindow().getDecorView(), "考试");
        Intent tests = Screens.started(activity);
        assertEquals(TestListActivity.class.getName(), tests.getComponent().getClassName());
        assertEquals(301, tests.getIntExtra("merchandiseId", 0));

        // LogTestPaperType 1 changes the button to "已考试", which opens the finished exam instead.
        server.put("/api/Study/S058", "{\"code\":0,\"message\":\"ok\",\"data\":{\"LogTestPaperType\":1}}");
        activity = open();
        Screens.click(activity.getWindow().getDecorView(), "已考试");
        assertEquals(ExamActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void theStudyCouponCountsDownWhilePlayingAndIsThenClaimed() {
        server.put("/api/Study/CouponGet", "{\"code\":0,\"message\":\"ok\",\"data\":{\"discount\":\"5\",\"isGet\":0,"
                + "\"isShowCloseButton\":\"是\",\"isShowGet\":\"是\",\"couponActivityId\":\"ca7\",\"jumpMinutes\":1}}");
        server.put("/api/Study/CouponAdd", Screens.answer(0, "ok"));
        WatchVideoNewActivity activity = open();
        String texts = Screens.texts(activity);
        // jumpMinutes 1 shows a countdown of 00:01:00 next to the ¥5 discount.
        assertTrue(texts, texts.contains("¥5") && texts.contains("00:01:00"));
        VideoPage.media(VideoPage.LESSON, 600_000);
        VideoPage.tapStart(player(activity));

        // Sixty-one seconds of play finishes the one-minute countdown, so the coupon can be
        // claimed.
        idle(61);
        Screens.click(activity.findViewById(R.id.rlt_course_coupon), "领取");

        // The claim carries the activity id and the course id as a query.
        assertEquals("couponActivityId=ca7&merchandiseId=301", server.last("/api/Study/CouponAdd").query);
        assertTrue(Screens.texts(Screens.dialog()).contains("领取成功，继续观看还能继续领取"));
        assertTrue(activity.findViewById(R.id.tv_already_get_coupon).isShown());
    }

    @Test
    public void theStudyTimeStillNeededForTheCouponIsKeptForTheNextVisit() {
        server.put("/api/Study/CouponGet", "{\"code\":0,\"message\":\"ok\",\"data\":{\"discount\":\"5\",\"isGet\":0,"
                + "\"isShowCloseButton\":\"否\",\"isShowGet\":\"是\",\"couponActivityId\":\"ca7\",\"jumpMinutes\":10}}");
        // Opened through a controller, so the page can be taken through pause, stop and destroy.
        ActivityController<WatchVideoNewActivity> first = Screens.open(WatchVideoNewActivity.class, VideoPage.opened());
        VideoPage.media(VideoPage.LESSON, 600_000);
        VideoPage.tapStart(player(first.get()));
        idle(60);
        first.pause().stop().destroy();

        StudyTime left = EntityManager.getInstance().getStudyTimeDao().queryBuilder()
                .where(StudyTimeDao.Properties.AccId.eq("1001"))
                .where(StudyTimeDao.Properties.CourseId.eq(301)).build().unique();
        // jumpMinutes 10 is 600 000 ms; after 60 s of play about 540 000 ms remain, within 2 000
        // ms.
        assertTrue("" + left.getStudyTime(), Math.abs(left.getStudyTime() - 540_000) <= 2_000);
        long seconds = left.getStudyTime() / 1000;
        // The next visit shows the remainder as 00:MM:SS; 540 000 ms becomes 540 s, shown as
        // "00:09:00".
        assertTrue(Screens.texts(open()).contains(String.format(Locale.ROOT, "00:%02d:%02d", seconds / 60, seconds % 60)));
    }

    @Test
    public void aLiveCourseFetchesItsStreamAndPlaysIt() {
        server.put("/api/Study/S011", VideoPage.course(data -> {
            data.addProperty("living", 1);
            data.getAsJsonObject("outline").addProperty("Ol_LiveID", "stream-9");
        }));
        // The stream's media is set up before opening, because a live course starts playing
        // without a tap.
        VideoPage.media("http://127.0.0.1/live/stream-9.m3u8", 3_600_000);
        WatchVideoNewActivity activity = open();

        // A course with living 1 asks L01 for its stream by the Ol_LiveID key.
        assertEquals("streamKey=stream-9", server.last("/api/Study/L01").query);
        EmptyControlVideo live = activity.findViewById(R.id.video_player);
        assertEquals("http://127.0.0.1/live/stream-9.m3u8", live.getUrl());
        assertTrue(live.isInPlayingState());
    }

    @Test
    public void aLiveNotStartedShowsTheIntroductionAndReloadsOnceTheStreamStarts() {
        server.put("/api/Study/S011", VideoPage.course(data -> {
            data.addProperty("living", 2);
            data.getAsJsonObject("outline").addProperty("Ol_LiveID", "stream-9");
            // With living 2 and a live time in the future, the page waits for the live.
            data.getAsJsonObject("outline").addProperty("Ol_LiveTime", "2099-01-01 10:00:00");
        }));
        WatchVideoNewActivity activity = open();
        // Before the live starts, the page shows the introduction tab, index 1, and the pre-live
        // logo instead of the player.
        assertEquals(1, ((CustomViewPager) activity.findViewById(R.id.vp_video_detail_or_chat)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.iv_pre_live_logo).isShown());
        assertFalse(activity.findViewById(R.id.video_player).isShown());
        Screens.click(activity.getWindow().getDecorView(), "考试");
        assertEquals("直播还未开始,不能考试", Screens.lastToast());
        int loads = server.requests("/api/Study/S011").size();

        // L04 is given this "1" answer only after the page is open, so the reload below follows
        // from it.
        server.put("/api/Study/L04", "{\"code\":0,\"message\":\"ok\",\"data\":\"1\"}");
        idle(30);

        assertEquals("streamKey=stream-9", server.last("/api/Study/L04").query);
        // Within 30 seconds the page polls L04 with the stream key, then reloads the course.
        assertTrue(server.requests("/api/Study/S011").size() > loads);
    }

    @Test
    public void shareFetchesTheCourseLinkAndOffersWeChat() {
        WatchVideoNewActivity activity = open();

        Screens.click(activity.findViewById(R.id.iv_share_course_video));
        // Sharing first asks for a share link for course 301, then offers the share dialog.
        assertEquals("merchandiseId=301", server.last("/api/Study/MerchandiseShareGenerateLink").query);
        Screens.click(Screens.dialog(), "微信好友");

        // No WeChat is installed here.
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
    }

    @Test
    public void aRefusedCourseIsToastedAndAFailedOneShowsNoPlayer() {
        // A refused course is toasted, and no player view is added.
        server.put("/api/Study/S011", "{\"code\":1,\"message\":\"课程已下架\",\"data\":null}");
        WatchVideoNewActivity activity = open();
        assertEquals("课程已下架", Screens.lastToast());
        assertNull(activity.findViewById(R.id.video_player));

        server.put("/api/Study/S011", 500, "");
        activity = open();
        assertNull(activity.findViewById(R.id.video_player));
        // A failed course load leaves both the player and the pager adapter missing.
        assertNull(((CustomViewPager) activity.findViewById(R.id.vp_video_detail_or_chat)).getAdapter());
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // Code 3 on the exam check ends the login.
        server.put("/api/Study/S058", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        WatchVideoNewActivity activity = open();

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        // Ending the login clears the stored TOKEN and opens the login page.
        assertEquals("", SPUtils.getString(activity, "TOKEN", ""));
    }

    @Test
    public void aMissingCourseIdIsToldAndBackReturnsHome() {
        server.put("/api/Study/S011", 404, "");
        // With no course id in the intent, the page toasts an error instead of playing.
        ActivityController<WatchVideoNewActivity> controller = Screens.open(WatchVideoNewActivity.class, new Intent());
        WatchVideoNewActivity activity = controller.get();
        assertEquals("课程信息出错,无法观看", Screens.lastToast());

        Screens.click(activity.findViewById(R.id.iv_back_watch_video));

        // Back from a page with no course goes to MainActivity and finishes this page.
        assertEquals(MainActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Gone for good: a page without a course must not answer later events.
        controller.pause().stop().destroy();
    }
}
