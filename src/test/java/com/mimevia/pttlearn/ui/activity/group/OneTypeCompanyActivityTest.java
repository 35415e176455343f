/*
 * Drives the branch home screen (OneTypeCompanyActivity) under Robolectric against a local test
 * server. Each test opens the screen with couId "c7". The screen first saves that id, then fetches
 * the home data that fills the banner, menu, courses and news lists. The tests check that the save
 * comes before the home request, which screen each tapped row or link starts and with which
 * extras, and how empty lists and refused, failed or expired answers are handled. setUp gives each
 * test a fresh server and a logged-in user, and server.put overrides a canned answer before open()
 * launches the screen.
 */
package com.mimevia.pttlearn.ui.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.SearchActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleCompanyActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OneTypeCompanyActivityTest {
    /**
     * The save is sent before HOME. The expired-login and failed-save tests rely on HOME never
     * being requested when this call does not succeed.
     */
    private static final String SAVE = "/api/Merge/SaveCouId";
    private static final String HOME = "/api/Merge/EA_HomeGet";
    private StandInServer server;

    @Before
    public void setUp() {
        // Both steps must run before any launch, since the activity sends the logged-in token with
        // its requests.
        server = Screens.server();
        Screens.login();
    }

    private OneTypeCompanyActivity open() {
        return Screens.launch(OneTypeCompanyActivity.class, new Intent().putExtra("couId", "c7"));
    }

    /** The banner page shown first. */
    private static View bannerPage(OneTypeCompanyActivity activity) {
        // Page 0 is the first banner page; with the default home answer it points at merchandise
        // 77.
        return Screens.bannerPage(activity.findViewById(R.id.banner_branch_index), 0);
    }

    @Test
    public void savesTheBranchThenShowsItsHome() {
        OneTypeCompanyActivity activity = open();

        assertEquals("cou_Id=c7", server.last(SAVE).query);
        assertEquals("test-token", server.last(HOME).token);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("专栏") && texts.contains("学习排行") && texts.contains("猪场生物安全")
                && texts.contains("35人学习过") && texts.contains("分院月度简报"));
    }

    @Test
    public void eachMenuOpensItsScreen() {
        OneTypeCompanyActivity activity = open();
        RecyclerView menu = activity.findViewById(R.id.rv_menu_branch_index);
        Class<?>[] screens = {SpecialColumnActivity.class, PrincesCampActivity.class, ComanyVideoActivity.class,
                ExperienceListActivity.class, StudyRankCompanyActivity.class};
        // Rows are tapped in menu order, so index i must match screens[i]. Only the second row,
        // the camp, is checked for its "name" extra, which PrincesCampActivity shows as its title.
        for (int i = 0; i < screens.length; i++) {
            Screens.tapRow(menu, i);
            Intent next = Screens.assertStarted(activity, screens[i]);
            if (i == 1) {
                assertEquals("将帅营", next.getStringExtra("name"));
            }
        }
    }

    @Test
    public void coursesNewsAndTheirMoreLinksOpenTheirPages() {
        OneTypeCompanyActivity activity = open();

        Screens.tapRow(activity.findViewById(R.id.rv_exclusive_course), 0);
        // 61 is the id of the first course in the default home answer. The fallback 0 makes a
        // missing extra fail the assertion.
        assertEquals(61, Screens.assertStarted(activity, WatchVideoNewActivity.class).getIntExtra("merchandiseId", 0));
        Screens.tapRow(activity.findViewById(R.id.rv_company_info), 0);
        assertEquals("e9", Screens.assertStarted(activity, WatchAticleCompanyActivity.class).getStringExtra("articleId"));

        Screens.click(activity, "watch more exclusive course");
        Intent more = Screens.assertStarted(activity, ComanyVideoListActivity.class);
        // The more-courses link sends an empty tagId and a fixed title, plus a list URL on port
        // 8021 that ComanyVideoListActivity loads.
        assertEquals("", more.getStringExtra("tagId"));
        assertEquals("专属课程", more.getStringExtra("tagName"));
        assertTrue(more.getStringExtra("url").endsWith(":8021/api/Merge/EAMerchandiseMore"));
        Screens.click(activity, "watch more company info");
        Screens.assertStarted(activity, WatchAllGroupInfoActivity.class);
        Screens.click(activity, "search find");
        Screens.assertStarted(activity, SearchActivity.class);
        Screens.click(activity.findViewById(R.id.iv_integral_store_text));
        // The store icon opens IntegralShopActivity with no url extra, unlike the obj_Type 7
        // banner below.
        assertFalse(Screens.assertStarted(activity, IntegralShopActivity.class).hasExtra("url"));
    }

    @Test
    public void aBannerOpensWhatItPointsToButOnlyForALoggedInUser() {
        OneTypeCompanyActivity activity = open();
        Screens.click(bannerPage(activity));
        assertEquals(77, Screens.assertStarted(activity, WatchVideoNewActivity.class).getIntExtra("merchandiseId", 0));

        // A banner with obj_Type 7 and obj_ID 0 opens the shop at the accessLogin page instead of
        // a video.
        server.put(HOME, Screens.ok("{\"showPictureList\":[{\"shp_Url\":\"\",\"obj_Type\":7,\"obj_ID\":0,\"shp_Intro\":\"\"}]}"));
        activity = open();
        Screens.click(bannerPage(activity));
        assertEquals("https://app.example/H5/OrderNewH5/#/accessLogin",
                Screens.assertStarted(activity, IntegralShopActivity.class).getStringExtra("url"));

        // An empty TOKEN makes the user a guest, so the same banner tap sends the user to login
        // with a toast.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        OneTypeCompanyActivity guest = open();
        Screens.click(bannerPage(guest));
        Screens.assertSentToLogin(guest);
        assertEquals("请先登录", Screens.lastToast());
    }

    @Test
    public void aHomeWithoutMenuOrNewsHidesThem() {
        server.put(HOME, Screens.ok("{\"menuList\":[],\"essayList\":[]}"));
        OneTypeCompanyActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.rv_menu_branch_index).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_company_info).getVisibility());
    }

    @Test
    public void anExpiredLoginStopsBeforeTheHome() {
        // A code-3 answer to the save is treated as an expired login.
        server.put(SAVE, Screens.answer(3, "请重新登录"));
        OneTypeCompanyActivity activity = open();

        Screens.assertSentToLogin(activity);
        assertTrue(server.requests(HOME).isEmpty());
    }

    @Test
    public void aRefusedHomeIsShownAndAFailedSaveLoadsNothing() {
        // A code-1 answer to HOME has its message toasted.
        server.put(HOME, Screens.answer(1, "分院未开通"));
        open();
        assertEquals("分院未开通", Screens.lastToast());

        // The reset drops the override and earlier requests, so requests(HOME) counts only the
        // second launch.
        server.reset();
        server.put(SAVE, 500, "");
        OneTypeCompanyActivity activity = open();
        assertTrue(server.requests(HOME).isEmpty());
        // A null adapter shows that the course list never received data.
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_exclusive_course)).getAdapter());
    }
}
