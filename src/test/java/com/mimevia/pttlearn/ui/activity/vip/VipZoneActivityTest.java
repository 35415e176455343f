/*
 * Covers the VIP zone screen. With the logged-in token it fetches the tag list and the member
 * info, then builds one tab per tag. It writes the member state into SPUtils and records entering
 * and leaving as rows in the PageTable database. It also links to coupons, messages and search.
 * setUp puts one member answer for every test, while the tag answer stays the server default
 * unless a test puts its own.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.MsgCenterActivity;
import com.mimevia.pttlearn.ui.activity.SearchAllActivity;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The VIP zone: tabs from the server with the e-book tab always there, the VIP state, the links. */
@RunWith(RobolectricTestRunner.class)
public class VipZoneActivityTest {
    private static final String TAGS = "/api/Member/MemberTagGet";
    private static final String VIP = "/api/Member/MemberInfoNoToken";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // This member answer is shared by the whole class: state 0, jumpCard 1 and firstUrl. The
        // first test expects to find all three saved in SPUtils.
        server.put(VIP, "{\"code\":0,\"message\":\"ok\",\"data\":{\"state\":0,\"showState\":0,\"memberLevel\":0,\"jumpCard\":1,"
                + "\"firstUrl\":\"http://127.0.0.1/vip\",\"memberEndDate\":\"\",\"homeMemberInfo\":{\"url\":\"http://127.0.0.1/renew\"}}}");
    }

    /**
     * Joins the tab titles with commas and no trailing comma, so three tabs read "a,b,c" and no
     * tabs read as the empty string.
     */
    private static String tabs(VipZoneActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tab_vip_zone);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        }
        return out.toString();
    }

    private static int rows(String className, String status) {
        PageTableDao dao = EntityManager.getInstance().getPageTableDao();
        // detachAll drops the entities greenDAO has cached, so the query counts the rows as now
        // stored rather than objects held from an earlier read.
        dao.detachAll();
        return dao.queryBuilder().where(PageTableDao.Properties.ClassName.eq(className),
                PageTableDao.Properties.Status.eq(status)).list().size();
    }

    @Test
    public void showsTheServersTabsWithTheEbookTabAndStoresTheVipState() {
        ActivityController<VipZoneActivity> controller = Screens.open(VipZoneActivity.class, new Intent());
        VipZoneActivity activity = controller.get();
        // With the default tags, the e-book tab comes last after the server's two, and the pager
        // starts on the first tab.
        assertEquals("实操视频,四大训练营,电子书", tabs(activity));
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp_vip_zone)).getCurrentItem());
        assertEquals("test-token", server.last(TAGS).token);
        assertEquals("PttAccountId=1001", server.last(VIP).query);
        // The read default of -1 for IS_VIP proves the 0 was written. The default of 0 for
        // jumpCard likewise shows the 1 came from the answer.
        assertEquals(0, SPUtils.getInt(activity, "IS_VIP", -1));
        assertEquals(1, SPUtils.getInt(activity, "jumpCard", 0));
        assertEquals("http://127.0.0.1/vip", SPUtils.getString(activity, "buyVipUrl", ""));

        Screens.click(activity.findViewById(R.id.tv_watch_coupon));
        assertEquals(StoreCouponActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        Screens.click(activity.findViewById(R.id.rlt_msg_vip_zone));
        assertEquals(MsgCenterActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        Screens.click(activity.findViewById(R.id.llt_search_vip_buyed));
        assertEquals(SearchAllActivity.class.getName(), Screens.started(activity).getComponent().getClassName());

        // While the screen is open there is one entering row. The leaving row only appears after
        // the controller runs pause, stop and destroy, which needs the controller kept from
        // Screens.open.
        assertEquals(1, rows("VipZoneActivity", "进入"));
        controller.pause().stop().destroy();
        assertEquals(1, rows("VipZoneActivity", "离开"));
    }

    @Test
    public void theRightsPagesEbookCardOpensTheEbookTab() {
        // Here the server lists the e-book tag itself, with tagId 0, second of three. The tabs
        // keep that order and gain no extra e-book tab, and the page extra "ebook" selects it at
        // index 1.
        server.put(TAGS, "{\"code\":0,\"message\":\"ok\",\"data\":[{\"tagId\":20,\"tagName\":\"实操视频\"},"
                + "{\"tagId\":0,\"tagName\":\"电子书\"},{\"tagId\":31,\"tagName\":\"四大训练营\"}]}");
        VipZoneActivity activity = Screens.launch(VipZoneActivity.class, new Intent().putExtra("page", "ebook"));
        assertEquals("实操视频,电子书,四大训练营", tabs(activity));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_vip_zone)).getCurrentItem());
    }

    @Test
    public void withoutALoginNothingLoads() {
        // An empty TOKEN counts as logged out: the screen sends the user to login with the login
        // toast and asks for no tags.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        VipZoneActivity activity = Screens.launch(VipZoneActivity.class);
        Screens.assertSentToLogin(activity);
        assertEquals("请登录", Screens.lastToast());
        assertTrue(server.requests(TAGS).isEmpty());
    }

    @Test
    public void refusedOrFailedTagsLeaveNoTabs() {
        // A code 1 answer shows its message as a toast and leaves the tab bar empty, and a 500
        // leaves it empty as well.
        server.put(TAGS, Screens.answer(1, "会员专区维护中"));
        VipZoneActivity refused = Screens.launch(VipZoneActivity.class);
        assertEquals("会员专区维护中", Screens.lastToast());
        assertEquals("", tabs(refused));

        server.put(TAGS, 500, "");
        assertEquals("", tabs(Screens.launch(VipZoneActivity.class)));
    }
}
