/*
 * Checks the three coupon tabs of StoreCouponActivity (unused, used and expired), each of which
 * asks CouponListMy with its own useType. The helpers find a tab's list by its "type" argument and
 * build coupon answers of any size, so paging can run until a page returns fewer than 20 coupons.
 * The tests also check the detail screen a tap opens and the empty and refused answers.
 */
package com.mimevia.pttlearn.ui.fragment.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.MyCoupon;
import com.mimevia.pttlearn.ui.activity.vip.StoreCouponActivity;
import com.mimevia.pttlearn.ui.activity.vip.WatchCouponDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The unused (StoreCouponUnuseFragment), used and expired (StoreCouponUsedFragment) coupon lists. */
@RunWith(RobolectricTestRunner.class)
public class StoreCouponFragmentsTest {
    private static final String PATH = "/api/Member/CouponListMy";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** The tab's list: 0 unused, 1 used, 2 expired. */
    private static RecyclerView list(StoreCouponActivity activity, int type) {
        // StoreCouponUsedFragment serves both the used and the expired tab, so the type argument,
        // not the class, picks the tab.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if ((fragment instanceof StoreCouponUnuseFragment || fragment instanceof StoreCouponUsedFragment)
                    && fragment.getArguments().getInt("type") == type) {
                return fragment.getView().findViewById(R.id.rv_store_coupon_list);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static String coupon(int i) {
        // All coupons share the same amounts and dates; only the name 券i differs, which lets a
        // test spot the items of a given page.
        return "{\"couponName\":\"券" + i + "\",\"minAmount\":0,\"discount\":5,\"couponType\":2,"
                + "\"validStartDate\":\"2024-01-01\",\"validEndDate\":\"2024-06-30\",\"remark\":\"\"}";
    }

    private static String coupons(int first, int count) {
        StringBuilder items = new StringBuilder();
        // Builds coupons first through first + count - 1 with a comma before all but the first,
        // e.g. coupons(21, 3) gives 券21, 券22 and 券23.
        for (int i = first; i < first + count; i++) {
            items.append(i == first ? "" : ",").append(coupon(i));
        }
        return "{\"code\":0,\"message\":\"ok\",\"data\":[" + items + "]}";
    }

    private static List<String> bodies(StandInServer server) {
        List<String> bodies = new ArrayList<>();
        for (int i = 0; i < server.requests(PATH).size(); i++) {
            // One body for each recorded request to PATH.
            bodies.add(server.requests(PATH).get(i).body);
        }
        return bodies;
    }

    @Test
    public void eachTabListsItsCouponsAndOpensTheirDetails() {
        StoreCouponActivity activity = Screens.launch(StoreCouponActivity.class);
        List<String> sent = bodies(server);
        for (int type = 0; type <= 2; type++) {
            // Bodies are compared as exact strings, so field order and spacing count; a body for
            // each of useType 0, 1 and 2 must be among them.
            assertTrue(sent.toString(), sent.contains("{\"param\":{\"useType\":" + type + "},\"pageIndex\":1,\"pageSize\":20}"));
        }
        String texts = Screens.texts(list(activity, 0));
        assertTrue(texts, texts.contains("课程券") && texts.contains("满100.0减20.0")
                && texts.contains("有效期: 2024-01-01至2024-12-31") && texts.contains("全部课程可用"));

        Screens.tapRow(list(activity, 0), 0);
        Intent unused = Screens.started(activity);
        assertEquals(WatchCouponDetailActivity.class.getName(), unused.getComponent().getClassName());
        // The unused tab marks the detail with from "unuse" and passes the whole coupon as a
        // Serializable dataBean; the expired tab (type 2) marks it "usedOrOutOfDate".
        assertEquals("unuse", unused.getStringExtra("from"));
        assertEquals("课程券", ((MyCoupon.DataBean) unused.getSerializableExtra("dataBean")).getCouponName());
        Screens.tapRow(list(activity, 2), 0);
        assertEquals("usedOrOutOfDate", Screens.started(activity).getStringExtra("from"));
    }

    @Test
    public void pagesUntilAShortPage() {
        // A full first page of 20 coupons, then a page of 3 for the next request; sent counts the
        // requests made up to here.
        server.put(PATH, coupons(1, 20));
        StoreCouponActivity activity = Screens.launch(StoreCouponActivity.class);
        server.put(PATH, coupons(21, 3));
        int sent = server.requests(PATH).size();

        RecyclerView unused = list(activity, 0);
        Screens.scrollToEnd(unused);
        // The second page asks for pageIndex 2 with the same useType and page size.
        assertEquals("{\"param\":{\"useType\":0},\"pageIndex\":2,\"pageSize\":20}", server.last(PATH).body);
        Screens.scrollToEnd(unused);
        // Three coupons is fewer than the page size of 20, so another scroll must not ask again,
        // and the last coupon 券23 must be shown.
        assertEquals(sent + 1, server.requests(PATH).size());
        assertTrue(Screens.texts(unused).contains("券23"));
    }

    @Test
    public void noCouponsShowTheEmptyNoteAndRefusalsTheMessage() {
        server.put(PATH, "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        StoreCouponActivity activity = Screens.launch(StoreCouponActivity.class);
        // With empty data the used tab hides its list and shows tv_no_coupon, which is found
        // through the list's parent view.
        assertEquals(View.GONE, list(activity, 1).getVisibility());
        View tab = (View) list(activity, 1).getParent();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_no_coupon).getVisibility());

        // A code 1 refusal on a fresh launch is shown as a toast.
        server.put(PATH, Screens.answer(1, "优惠券查询失败"));
        Screens.launch(StoreCouponActivity.class);
        assertEquals("优惠券查询失败", Screens.lastToast());
    }
}
