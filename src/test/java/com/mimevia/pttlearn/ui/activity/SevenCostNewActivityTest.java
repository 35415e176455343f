/*
 * Tests the seven cost home page. One GET to HOME with the token gives the intro video and the
 * course and case lists, and links open the two topic pages, the big picture and the full lists
 * tagged sevenCost. The video test checks what the page handed BigFullControlVideo: the URL, an
 * empty title, and the Exo2 manager set in PlayerFactory. The customer service link opens a
 * confirm dialog each time; either answer closes it, and neither starts an activity nor finishes
 * the page.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.view.BigFullControlVideo;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

@RunWith(RobolectricTestRunner.class)
public class SevenCostNewActivityTest {
    /**
     * Its answer supplies the intro video URL and both lists.
     */
    private static final String HOME = "/api/Particular/GetSevenMakingHome";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void playsTheIntroVideoAndOpensTheTappedCourseAndCase() {
        SevenCostNewActivity activity = Screens.launch(SevenCostNewActivity.class);

        assertEquals("GET", server.last(HOME).method);
        assertEquals("test-token", server.last(HOME).token);
        // MediaPlayer plays nothing here: what counts is what the page handed the player.
        BigFullControlVideo player = activity.findViewById(R.id.video_player);
        // The URL comes from the HOME answer, and the title is left empty.
        assertEquals("http://127.0.0.1/video/seven-cost.mp4", player.getUrl());
        assertEquals("", player.getTitle());
        // PlayerFactory holds one manager for the whole app, so this shows the page set Exo2 as
        // the player.
        assertTrue(PlayerFactory.getPlayManager() instanceof Exo2PlayerManager);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("7元造肉成本拆解\n88人学习过\n王老师  高级兽医"));
        assertTrue(texts, texts.contains("某猪场降本案例"));

        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_seven_cost_course), 0);
        Intent course = Screens.assertStarted(activity, WatchVideoNewActivity.class);
        assertEquals(601, course.getIntExtra("merchandiseId", 0));
        assertEquals("7元造肉成本拆解", course.getStringExtra("name"));
        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_seven_cost_case), 0);
        assertEquals("701", Screens.assertStarted(activity, WatchAticleActivity.class).getStringExtra("articleId"));
    }

    @Test
    public void linksLeadToTheTopicPagesThePictureAndTheFullLists() {
        SevenCostNewActivity activity = Screens.launch(SevenCostNewActivity.class);

        Screens.click(activity, "watch promote sow");
        Screens.assertStarted(activity, SevenCostPromoteSowActivity.class);
        Screens.click(activity, "watch promote fat pig");
        Screens.assertStarted(activity, SevenCostPromoteFatPigActivity.class);
        // The big picture image opens the picture viewer.
        Screens.click(activity.findViewById(R.id.iv_watch_seven_cost_big_picture));
        Screens.assertStarted(activity, WatchPictureActivity.class);
        Screens.click(activity, "more course seven cost");
        assertEquals("sevenCost", Screens.assertStarted(activity, SevenCostMoreCourseActivity.class).getStringExtra("tagName"));
        Screens.click(activity, "more case seven cost");
        assertEquals("sevenCost", Screens.assertStarted(activity, MoreSevenCostCaseActivity.class).getStringExtra("tagName"));
    }

    @Test
    public void customerServiceAsksBeforeHandingOverToWeChat() {
        SevenCostNewActivity activity = Screens.launch(SevenCostNewActivity.class);

        Screens.click(activity, "seven cost call customer service");
        // Kept before 拒绝 is clicked so the dialog's state can be checked once it closes.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(Screens.dialog()).contains("将跳转到微信并打开微信客服，您是否同意跳转？"));
        Screens.click(Screens.dialog(), "拒绝");
        assertFalse(ask.isShowing());

        Screens.click(activity, "seven cost call customer service");
        ask = ShadowDialog.getLatestDialog();
        // The request goes to the WeChat SDK, which finds no WeChat app here; the page stays.
        Screens.click(Screens.dialog(), "同意");
        assertFalse(ask.isShowing());
        assertNull(Screens.started(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedAnswerShowsTheMessageAndPlaysNothing() {
        server.put(HOME, Screens.answer(1, "活动已结束"));
        SevenCostNewActivity activity = Screens.launch(SevenCostNewActivity.class);

        assertEquals("活动已结束", Screens.lastToast());
        // A refused answer gives the player no URL and the course list no adapter.
        assertNull(((BigFullControlVideo) activity.findViewById(R.id.video_player)).getUrl());
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_seven_cost_course)).getAdapter());
    }
}
