/*
 * Checks the purchases screen, whose three tabs each send a page query to the same endpoint,
 * differing only in orderType 1 to 3. The single test first records the request count. It then
 * performs a search, clear, filter confirm or reset, and expects exactly three new bodies, one per
 * tab. All three carry the same keywords, purchaseType and studyState.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** My purchases: three tabs, and the search and filter that every tab queries again with. */
@RunWith(RobolectricTestRunner.class)
public class AlreadyBuyActivityTest {
    static final String PATH = "/api/Member/MyMemberOrderPage";
    private StandInServer server;
    /**
     * Kept so tearDown can drive the activity through pause, stop and destroy.
     */
    private ActivityController<AlreadyBuyActivity> controller;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        controller = Screens.open(AlreadyBuyActivity.class, new Intent());
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** The bodies sent since the count-th request, one per tab. */
    private List<String> sentSince(int count) {
        // Collects request bodies in send order from index count onward. Callers check membership
        // rather than position, so the order in which the tabs ask does not matter.
        List<String> bodies = new ArrayList<>();
        for (int i = count; i < server.requests(PATH).size(); i++) {
            bodies.add(server.requests(PATH).get(i).body);
        }
        return bodies;
    }

    private static String query(String keywords, int purchaseType, int studyState, int orderType) {
        // Builds the exact expected body. A null keywords leaves the key out, while "" sends it
        // empty, as after clearing the search. For example, query("x", 3, 1, 2) gives
        // {"pageIndex":1,"pageSize":20,"param":{"keywords":"x","purchaseType":3,"studyState":1,"orderType":2}}.
        return "{\"pageIndex\":1,\"pageSize\":20,\"param\":{" + (keywords == null ? "" : "\"keywords\":\"" + keywords + "\",")
                + "\"purchaseType\":" + purchaseType + ",\"studyState\":" + studyState + ",\"orderType\":" + orderType + "}}";
    }

    private void assertEveryTabAsked(int since, String keywords, int purchaseType, int studyState) {
        List<String> sent = sentSince(since);
        // Exactly three are required, so an extra or repeated request from any tab fails here.
        assertEquals(sent.toString(), 3, sent.size());
        for (int orderType = 1; orderType <= 3; orderType++) {
            assertTrue(sent.toString(), sent.contains(query(keywords, purchaseType, studyState, orderType)));
        }
    }

    private static View popup() {
        // The filter is a popup window, so its views come from the application's latest popup, not
        // from the activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void searchAndFilterAskEveryTabAgain() {
        AlreadyBuyActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tab_search_all);
        assertEquals("课程", tabs.getTabAt(0).getText().toString());
        assertEquals("电子书", tabs.getTabAt(1).getText().toString());
        assertEquals("专题", tabs.getTabAt(2).getText().toString());
        // The first load has no keywords key at all and both filters at 0.
        assertEveryTabAsked(0, null, 0, 0);
        assertEquals("test-token", server.last(PATH).token);

        int sent = server.requests(PATH).size();
        ((EditText) activity.findViewById(R.id.et_search)).setText(" 配种 ");
        Screens.click(activity.findViewById(R.id.tv_search_btn));
        assertEveryTabAsked(sent, "配种", 0, 0);

        sent = server.requests(PATH).size();
        Screens.click(activity.findViewById(R.id.tv_filter_btn_already_buy));
        Screens.click(popup().findViewById(R.id.tv_studying_already_buy_filter));
        Screens.click(popup().findViewById(R.id.tv_earliest_buy_already_buy_filter));
        // Picking options in the popup sends nothing by itself; only the confirm button queries.
        assertEquals(sent, server.requests(PATH).size());
        Screens.click(popup().findViewById(R.id.tv_sure_already_buy_filter));
        // Together the two picks give purchaseType 3 and studyState 1, and the earlier keywords
        // are kept.
        assertEveryTabAsked(sent, "配种", 3, 1);

        sent = server.requests(PATH).size();
        Screens.click(activity.findViewById(R.id.iv_delete_search));
        assertEquals("", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
        // Clearing the search empties the field and queries again with empty keywords, keeping the
        // filter.
        assertEveryTabAsked(sent, "", 3, 1);

        sent = server.requests(PATH).size();
        Screens.click(activity.findViewById(R.id.tv_filter_btn_already_buy));
        Screens.click(popup().findViewById(R.id.tv_reset_already_buy_filter));
        // Reset returns both filter values to 0 and queries at once, with no confirm tap.
        assertEveryTabAsked(sent, "", 0, 0);
    }
}
