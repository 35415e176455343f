/*
 * Opens the "mine" tab through MainTabs.open with the rb_mime button and checks its fields, the
 * requests it sends, and the pages its entries start. setUp serves StartData's default answers and
 * logs in. Tests then swap single routes with server.put before opening the tab, including 500
 * replies for failure paths. Values the tab stores (IS_VIP, NICK_NAME, MEMBER_LEVEL, ACC_ID) are
 * read back through SPUtils, and the action log is read through EntityManager's DAO. EventBus
 * posts check that the exam and message counts refresh after the tab is already shown.
 */
package com.mimevia.pttlearn.ui.fragment;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.StartData;
import com.mimevia.pttlearn.bean.daobean.PttActionLogTable;
import com.mimevia.pttlearn.ui.activity.ExamActivity;
import com.mimevia.pttlearn.ui.activity.IntegralDetailActivity;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.activity.PersonalCenterActivity;
import com.mimevia.pttlearn.ui.activity.VipRightsActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.ShopBackgroundActivity;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StartData.serve();
        Screens.login();
    }

    @Test
    public void showsTheUsersStudyPointsMessagesAndThatHeIsNoMember() {
        MineFragment mine = MainTabs.open(MineFragment.class, R.id.rb_mime);
        View view = mine.getView();

        assertEquals("张三", text(view, R.id.tv_username));
        // These figures come from StartData's defaults: 15 studied today, 3 days in a row, 30
        // points shown as "积分30", no course past 80 %, and 2 unread messages.
        assertEquals("15", text(view, R.id.tv_today_learn));
        assertEquals("3", text(view, R.id.tv_continue_learning));
        assertEquals("积分30", text(view, R.id.tv_integral_mine));
        assertEquals("0", text(view, R.id.tv_course_more_eighty_percent));
        assertEquals("2", text(view, R.id.tv_unread_msg_count_mine));
        assertEquals("充值会员", text(view, R.id.tv_buy_vip));
        // The default of -1 makes the check fail unless the tab actually wrote IS_VIP as 0.
        assertEquals(0, SPUtils.getInt(MyApplication.getContext(), "IS_VIP", -1));
        assertEquals("张三", SPUtils.getString(MyApplication.getContext(), "NICK_NAME", ""));
        // The shop entry is GONE, which takes no space, while the study center is INVISIBLE, which
        // keeps its space.
        assertEquals(View.GONE, view.findViewById(R.id.llt_shop_background).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.llt_study_center).getVisibility());
        // S094 is asked for one item on the first page, and both account queries carry the
        // logged-in account 1001.
        assertEquals("{\"pageSize\":1,\"pageIndex\":1}", server.last("/api/Study/S094").body);
        assertEquals("PttAccountId=1001", server.last("/api/Member/MemberInfoNoToken").query);
        assertEquals("accountId=1001", server.last("/seller/AccountMobile/ShowShop").query);
    }

    @Test
    public void aGoldMemberSeesHisMembershipAndRenewal() {
        // Membership state 2 at level 2 with an end date; the label is expected to combine the
        // level name 黄金会员 with that date.
        server.put("/api/Member/MemberInfoNoToken", "{\"code\":0,\"message\":\"ok\",\"data\":{\"showState\":0,\"state\":2,"
                + "\"memberLevel\":2,\"memberEndDate\":\"2025-01-01\",\"firstUrl\":\"\",\"homeMemberInfo\":{\"url\":\"http://127.0.0.1/h5/renew\"}}}");
        MineFragment mine = MainTabs.open(MineFragment.class, R.id.rb_mime);

        assertEquals("黄金会员至2025-01-01", text(mine.getView(), R.id.tv_vip_valid_time));
        assertEquals("会员续费", text(mine.getView(), R.id.tv_buy_vip));
        // A default of 0 would hide a missing write, but the check needs the stored level 2.
        assertEquals(2, SPUtils.getInt(MyApplication.getContext(), "MEMBER_LEVEL", 0));
    }

    @Test
    public void theEntriesOpenTheirPages() {
        MineFragment mine = MainTabs.open(MineFragment.class, R.id.rb_mime);
        View view = mine.getView();
        MainActivity main = (MainActivity) mine.getActivity();

        Screens.click(view.findViewById(R.id.rlt_head));
        assertEquals(PersonalCenterActivity.class.getName(), Screens.startedClass(main));
        Screens.click(view.findViewById(R.id.tv_buy_vip));
        Intent vip = Screens.started(main);
        assertEquals(VipRightsActivity.class.getName(), vip.getComponent().getClassName());
        // A non-member passes level 0 to the rights page.
        assertEquals(0, vip.getIntExtra("memberLevel", -1));
        Screens.click(view.findViewById(R.id.llt_integral));
        Intent points = Screens.started(main);
        assertEquals(IntegralDetailActivity.class.getName(), points.getComponent().getClassName());
        // The points page receives the same 30 the tab shows.
        assertEquals(30, points.getIntExtra("integral", 0));
        Screens.click(view.findViewById(R.id.llt_error_question));
        Intent wrong = Screens.started(main);
        assertEquals(ExamActivity.class.getName(), wrong.getComponent().getClassName());
        // The wrong-question entry opens ExamActivity with page "2" as a string extra.
        assertEquals("2", wrong.getStringExtra("page"));
    }

    @Test
    public void aShopOwnerSeesTheShopEntryAndItsVisitIsLogged() {
        // ShowShop answering "1" makes the shop entry visible, and the same "1" is passed on as
        // showShopLimit.
        server.put("/seller/AccountMobile/ShowShop", "{\"code\":0,\"message\":\"ok\",\"data\":\"1\"}");
        MineFragment mine = MainTabs.open(MineFragment.class, R.id.rb_mime);
        View shop = mine.getView().findViewById(R.id.llt_shop_background);
        assertEquals(View.VISIBLE, shop.getVisibility());

        Screens.click(shop);
        Intent opened = Screens.started(mine.getActivity());
        assertEquals(ShopBackgroundActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("showShopLimit"));
        // The click writes an action-log row; only the newest row is checked because earlier
        // actions may have logged rows too.
        List<PttActionLogTable> rows = EntityManager.getInstance().getPttActionLogTableDao().queryBuilder().list();
        assertEquals("店铺管理", rows.get(rows.size() - 1).getActionname());
    }

    @Test
    public void whenShowShopFailsNoShopEntryShows() {
        // A 500 with an empty body leaves the entry GONE, the same as the default answer.
        server.put("/seller/AccountMobile/ShowShop", 500, "");
        MineFragment mine = MainTabs.open(MineFragment.class, R.id.rb_mime);
        assertEquals(View.GONE, mine.getView().findViewById(R.id.llt_shop_background).getVisibility());
    }

    @Test
    public void buyingMembershipBeforeItsStateHasLoadedAsksToWait() {
        // When membership info never loads, tapping buy must toast a wait message and start
        // nothing.
        server.put("/api/Member/MemberInfoNoToken", 500, "");
        MineFragment mine = MainTabs.open(MineFragment.class, R.id.rb_mime);

        Screens.click(mine.getView().findViewById(R.id.tv_buy_vip));
        assertEquals("正在加载数据,请稍后", Screens.lastToast());
        assertNull(Screens.started(mine.getActivity()));
    }

    @Test
    public void customerServiceNeedsARecentWeChat() {
        MineFragment mine = MainTabs.open(MineFragment.class, R.id.rb_mime);
        Screens.click(mine.getView().findViewById(R.id.llt_contact_customer_service));

        String asked = Screens.texts(Screens.dialog());
        // The consent dialog is checked by its text before "同意" is pressed.
        assertTrue(asked, asked.contains("将跳转到微信并打开微信客服，您是否同意跳转？"));
        Screens.click(Screens.dialog(), "同意");
        // After consent, the test environment yields the toast asking to upgrade WeChat.
        assertEquals("请将微信升级到最新版本", Screens.lastToast());
    }

    @Test
    public void examAndMessageEventsRefreshTheirCounts() {
        MineFragment mine = MainTabs.open(MineFragment.class, R.id.rb_mime);
        // Routes are replaced after the tab has loaded, so only the refresh triggered by the
        // events can pick them up: two papers give an exam count of 2, and a message count of "0"
        // hides the unread badge.
        server.put("/api/Study/S038", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"testPaperId\":\"1\"},{\"testPaperId\":\"2\"}]}");
        server.put("/api/Study/S048", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"messagetype\":\"1\",\"messageCount\":\"0\"}]}");

        EventBus.getDefault().post("changExamCount");
        EventBus.getDefault().post("setThisTypeMsgAlreadyRead");
        // settle runs the work the events queued before the views are read.
        Screens.settle();
        assertEquals("2", text(mine.getView(), R.id.tv_exam_count));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.tv_unread_msg_count_mine).getVisibility());
    }

    @Test
    public void withoutALoginTheTabSendsTheUserToLogIn() {
        MainActivity main = Screens.launch(MainActivity.class);
        // The token is cleared only after MainActivity has launched, so the check happens when the
        // tab is tapped.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        Screens.click(main.findViewById(R.id.rb_mime));

        assertEquals(LoginActivity.class.getName(), Screens.startedClass(main));
        assertEquals("请先登录", Screens.lastToast());
        // No statistics request is sent, so the login check comes before loading.
        assertNull(server.last("/api/Study/S028"));
    }

    @Test
    public void anExpiredLoginOnTheStatisticsSendsTheUserToLogIn() {
        // An expired login on S028 sends the user to login and clears ACC_ID.
        server.put("/api/Study/S028", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        MineFragment mine = MainTabs.open(MineFragment.class, R.id.rb_mime);

        assertEquals(LoginActivity.class.getName(), Screens.startedClass(mine.getActivity()));
        // The default "x" makes the check fail if ACC_ID is merely missing; it must read back as
        // empty.
        assertEquals("", SPUtils.getString(MyApplication.getContext(), "ACC_ID", "x"));
    }
}
