/*
 * Exercises TrainingCampActivity, whose page is built from two answers: the camp content (latest
 * lesson, paid columns, member area) and the banner list. setUp logs in and registers full answers
 * for both paths. Tests that need other states replace them before open, since the activity
 * requests both while launching. Views are reached through the main list rv_training_camp, where
 * row 1 holds the member area, and the column list rv_vip_training_top. Each click is checked by
 * the intent it starts. Stored preferences (jumpCard, buyVipUrl, TOKEN) steer the VIP purchase and
 * banner tests.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.vip.BuySpecialActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.dialog.BuyVipTipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TrainingCampActivityTest {
    private static final String CONTENT = "/api/Member/MemberMerchandiseInfoGet0418";
    private static final String BANNER = "/api/Member/ShowPicAll";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // The createTime 2024-05-06 19:30:00 is expected as "05-06 19:30" in the latest-update
        // header. The course with isMemberCourse "0" is expected under the free-course label.
        server.put(CONTENT, Screens.ok("{"
                + "\"lastestSpecial\":{\"createTime\":\"2024-05-06 19:30:00\",\"merchandiseId\":501,\"merchandiseLogo\":\"\","
                + "\"merchandiseName\":\"母猪分娩管理\",\"tagName\":\"产房训练营\"},"
                + "\"contentView\":[{\"tagId\":\"41\",\"tagName\":\"产房强化班\",\"allPrice\":\"199\",\"tagLogo\":\"\",\"customLogo\":\"\","
                + "\"tagIntro\":\"21天\",\"buyCount\":\"12人已购\",\"studyCount\":\"30人在学\",\"isBuy\":0}],"
                + "\"memberAreaResult\":[{\"tagId\":\"42\",\"tagName\":\"会员专区课程\",\"isMember\":0,\"memberMerchandiseInfo\":["
                + "{\"merchandiseId\":502,\"merchandiseName\":\"仔猪断奶\",\"teacherName\":\"李老师\",\"teacherTitle\":\"兽医\","
                + "\"studyPercentage\":\"0%\",\"studyCount\":\"9\",\"isMemberCourse\":\"0\",\"isBuy\":0}]}]}"));
        // The banner test expects this banner, obj_Type 5 with obj_ID 43, to open
        // SpecialSubjectDetailNewActivity with tagId "43".
        server.put(BANNER, Screens.ok("[{\"shp_Url\":\"\",\"obj_Type\":5,\"obj_ID\":43,\"shp_Intro\":\"\"}]"));
    }

    private TrainingCampActivity open() {
        // tagId is put as an int 40, yet both requests are expected to send it as the query
        // tagId=40.
        return Screens.launch(TrainingCampActivity.class, new Intent().putExtra("tagId", 40).putExtra("title", "产房训练营"));
    }

    private RecyclerView list(TrainingCampActivity activity) {
        return activity.findViewById(R.id.rv_training_camp);
    }

    @Test
    public void showsTheLatestUpdateTheColumnAndTheMemberAreaAndOpensTheLatestLesson() {
        TrainingCampActivity activity = open();

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("最近更新 05-06 19:30\n母猪分娩管理\n产房训练营"));
        // The column name appears twice in the expected run before its intro and its two counts.
        assertTrue(texts, texts.contains("产房强化班\n产房强化班\n21天\n12人已购\n30人在学"));
        View area = Screens.row(list(activity), 1);
        String areaTexts = Screens.texts(area);
        assertTrue(areaTexts, areaTexts.contains("会员专区课程"));
        assertTrue(areaTexts, areaTexts.contains("9人学习过\n李老师 兽医\n免费课程\n仔猪断奶"));
        // Both requests carry the page's tagId in the query; only the content request is checked
        // for the token.
        assertEquals("tagId=40", server.last(CONTENT).query);
        assertEquals("test-token", server.last(CONTENT).token);
        assertEquals("tagId=40", server.last(BANNER).query);

        Screens.click(activity.findViewById(R.id.llt_latest_vip_training_course));
        assertEquals(501, Screens.assertStarted(activity, WatchVideoNewActivity.class).getIntExtra("merchandiseId", 0));
        // Row 0 of the nested rv_vip_zone_child list is the member area's only course, merchandise
        // 502.
        Screens.tapRow((RecyclerView) area.findViewById(R.id.rv_vip_zone_child), 0);
        Intent lesson = Screens.assertStarted(activity, WatchVideoNewActivity.class);
        assertEquals(502, lesson.getIntExtra("merchandiseId", 0));
        assertEquals("仔猪断奶", lesson.getStringExtra("name"));
    }

    @Test
    public void aColumnNotBoughtOffersBuyingItAndItsDetails() {
        TrainingCampActivity activity = open();
        View column = Screens.row((RecyclerView) activity.findViewById(R.id.rv_vip_training_top), 0);
        // With isBuy 0 the free-learn block is hidden. The buy and detail actions are then reached
        // by the labels passed to Screens.click.
        assertEquals(View.GONE, column.findViewById(R.id.llt_vip_free_learn_training_top).getVisibility());

        Screens.click(column, "buy special");
        Intent buy = Screens.assertStarted(activity, BuySpecialActivity.class);
        // tagId stays the string "41" and the price travels as the string amount "199". The empty
        // tagLogo arrives as an empty logo extra.
        assertEquals("41", buy.getStringExtra("tagId"));
        assertEquals("199", buy.getStringExtra("amount"));
        assertEquals("产房强化班", buy.getStringExtra("name"));
        assertEquals("special", buy.getStringExtra("from"));
        assertEquals("", buy.getStringExtra("logo"));

        Screens.click(column, "watch detail");
        Intent detail = Screens.assertStarted(activity, SpecialSubjectDetailNewActivity.class);
        assertEquals("41", detail.getStringExtra("tagId"));
        assertEquals("intro", detail.getStringExtra("page"));
        // Tapping the column itself opens the same intro page as the detail button.
        Screens.click(column);
        assertEquals("intro", Screens.assertStarted(activity, SpecialSubjectDetailNewActivity.class).getStringExtra("page"));

        // The member area's more link passes its own tagId 42 and name, not the camp's.
        Screens.click(Screens.row(list(activity), 1), "watch more vip zone");
        Intent more = Screens.assertStarted(activity, SpecialSubjectDetailNewActivity.class);
        assertEquals("42", more.getStringExtra("tagId"));
        assertEquals("会员专区课程", more.getStringExtra("tagName"));
    }

    @Test
    public void buyingVipGoesToTheCardShopOrShowsTheTipAsTheStoredStateSays() {
        TrainingCampActivity activity = open();
        View column = Screens.row((RecyclerView) activity.findViewById(R.id.rv_vip_training_top), 0);
        // With no stored jumpCard, the buy-vip button shows BuyVipTipDialog and starts nothing.
        // Once jumpCard 1 and buyVipUrl are stored, the same button opens IntegralShopActivity on
        // that URL.
        Screens.click(column, "buy vip");
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyVipTipDialog);
        assertNull(Screens.started(activity));

        SPUtils.putInt(MyApplication.getContext(), "jumpCard", 1);
        SPUtils.putString(MyApplication.getContext(), "buyVipUrl", "http://127.0.0.1/vip/card");
        Screens.click(column, "buy vip");
        assertEquals("http://127.0.0.1/vip/card",
                Screens.assertStarted(activity, IntegralShopActivity.class).getStringExtra("url"));
    }

    @Test
    public void aBoughtOrVipColumnOffersStudyingAtOnce() {
        // This content answer has only a bought column and no lastestSpecial. It must hide both
        // the buy block and the latest-lesson header.
        server.put(CONTENT, Screens.ok("{\"contentView\":[{\"tagId\":\"41\",\"tagName\":\"产房强化班\",\"isBuy\":1}]}"));
        TrainingCampActivity activity = open();
        View column = Screens.row((RecyclerView) activity.findViewById(R.id.rv_vip_training_top), 0);
        assertEquals(View.GONE, column.findViewById(R.id.llt_buy_special_training_top).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llt_latest_vip_training_course).getVisibility());

        Screens.click(column, "study right now");
        Intent study = Screens.assertStarted(activity, SpecialSubjectDetailNewActivity.class);
        assertEquals("41", study.getStringExtra("tagId"));
        // Studying a bought column opens the detail page without the "page" extra used for the
        // intro.
        assertNull(study.getStringExtra("page"));
    }

    @Test
    public void aBannerOpensWhatItPointsToButOnlyForALoggedInUser() {
        TrainingCampActivity activity = open();
        Screens.click(bannerPage(activity));
        assertEquals("43", Screens.assertStarted(activity, SpecialSubjectDetailNewActivity.class).getStringExtra("tagId"));

        // Blanking TOKEN makes the next launch a guest. A banner tap then goes to login with a
        // toast instead of opening its target.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        TrainingCampActivity guest = open();
        Screens.click(bannerPage(guest));
        Screens.assertSentToLogin(guest);
        assertEquals("请先登录", Screens.lastToast());
    }

    @Test
    public void aRefusedAnswerShowsTheMessageAndNoBannerHidesIt() {
        // Code 1 toasts its message, and the empty banner list hides the banner. The main list
        // still holds exactly one row.
        server.put(CONTENT, Screens.answer(1, "训练营已下架"));
        server.put(BANNER, Screens.ok("[]"));
        TrainingCampActivity activity = open();

        assertEquals("训练营已下架", Screens.lastToast());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_vip_fragment_top).getVisibility());
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    /** The banner page shown first. */
    private View bannerPage(TrainingCampActivity activity) {
        return Screens.bannerPage(activity.findViewById(R.id.banner_vip_fragment_top), 0);
    }
}
