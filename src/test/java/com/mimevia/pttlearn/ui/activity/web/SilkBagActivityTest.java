/*
 * Tests SilkBagActivity, a web screen whose page calls back into the app through its AndroidtoJs
 * bridge. setUp primes the server and logs in as account 1001 with token test-token. Each test
 * launches the screen and then does one of three things: inspects the loaded URL and loading
 * dialog, calls bridge methods as the page would and checks the intent started, or reads the row a
 * bridge call wrote to the local ContentTable store.
 */
package com.mimevia.pttlearn.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.ui.activity.IntegralRuleActivity;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SilkBagActivityTest {

    @Before
    public void setUp() {
        Screens.server();
        Screens.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Every test opens the screen the same way, with no intent extras.
     */
    private SilkBagActivity open() {
        return Screens.launch(SilkBagActivity.class);
    }

    /**
     * Screens.bridge finds the JavaScript interface the activity registered; the return type fixes
     * it as SilkBagActivity.AndroidtoJs.
     */
    private static SilkBagActivity.AndroidtoJs bridge(SilkBagActivity activity) {
        return Screens.bridge(activity);
    }

    @Test
    public void loadsTheEncyclopediaForTheUserUntilThePageHasLoaded() {
        SilkBagActivity activity = open();

        String url = Screens.web(activity).getLastLoadedUrl();
        assertEquals("https://learn.example/H5/SilkBag/#/Home?token=test-token&accountId=1001", url);
        // The loading dialog is up right after launch and is gone once pageFinished reports the
        // loaded URL.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Screens.pageFinished(activity, url);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutALoginItAsksForOne() {
        // An empty TOKEN sends the user to LoginActivity with the login prompt toast, and nothing
        // is loaded.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");

        SilkBagActivity activity = open();

        assertEquals(LoginActivity.class.getName(), Screens.startedClass(activity));
        assertEquals("请登录", Screens.lastToast());
        assertNull(Screens.web(activity).getLastLoadedUrl());
    }

    @Test
    public void thePageOpensCoursesProductsAndTheRules() {
        SilkBagActivity activity = open();
        SilkBagActivity.AndroidtoJs page = bridge(activity);

        // hello takes the course id as a string and passes it on as the int extra merchandiseId,
        // here "33" becoming 33.
        page.hello("33");
        Intent course = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(33, course.getIntExtra("merchandiseId", 0));
        // An empty product link starts nothing, so Screens.started returns null. A non-empty link
        // is handed unchanged to IntegralShopActivity in the url extra.
        page.Productjump("");
        assertNull(Screens.started(activity));
        page.Productjump("http://mall.example/H5/PttOrderNewH5/#/goods?id=8");
        Intent product = Screens.started(activity);
        assertEquals(IntegralShopActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("http://mall.example/H5/PttOrderNewH5/#/goods?id=8", product.getStringExtra("url"));
        page.jiFenGuiZe();
        assertEquals(IntegralRuleActivity.class.getName(), Screens.startedClass(activity));
    }

    @Test
    public void leavingATipIsRecordedLocally() {
        SilkBagActivity activity = open();

        // The JSON carries its own category, but the stored row's category is pigEncyclopedia.
        // contentId and second are stored as strings ("41", "30"), and accountId comes from the
        // login (1001) rather than from the JSON.
        bridge(activity).jinnangLeavePage("{\"category\":\"疾病\",\"contentId\":41,\"contentName\":\"仔猪腹泻\",\"second\":30}");

        List<ContentTable> rows = EntityManager.getInstance().getContentTableDao().loadAll();
        // Reads the last row loaded, the one this bridge call added.
        ContentTable row = rows.get(rows.size() - 1);
        assertEquals("pigEncyclopedia", row.getCategory());
        assertEquals("41", row.getContentId());
        assertEquals("仔猪腹泻", row.getContentName());
        assertEquals("30", row.getSecond());
        assertEquals("1001", row.getAccountId());
    }

    @Test
    public void shareNeedsANewerWeChatAndBackStepsThroughThePages() {
        SilkBagActivity activity = open();
        // The detail page with its percent-encoded title is the current page when share is tapped.
        Screens.pageFinished(activity, "https://learn.example/H5/SilkBag/#/detail?id=41&title=%E4%BB%94%E7%8C%AA");

        Screens.click(activity.findViewById(R.id.iv_share_silk_bag));
        // The friends option ends at the upgrade toast. Cancel then closes the share dialog before
        // the back-arrow checks.
        Screens.click(Screens.dialog(), "微信好友");
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        Screens.click(Screens.dialog(), "取消");

        // One back tap with history calls goBack once. With history turned off, the next tap
        // finishes the screen.
        Screens.web(activity).setCanGoBack(true);
        Screens.click(activity.findViewById(R.id.iv_back_silk_bag));
        assertEquals(1, Screens.web(activity).getGoBackInvocations());
        Screens.web(activity).setCanGoBack(false);
        Screens.click(activity.findViewById(R.id.iv_back_silk_bag));
        assertTrue(activity.isFinishing());
    }
}
