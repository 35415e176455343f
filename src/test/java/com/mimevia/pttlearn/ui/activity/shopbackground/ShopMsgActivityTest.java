/*
 * Checks the shop-details screen against the server from Screens.server(). Launched with isDealer
 * true, it posts an empty body to ShopInfo with a bearer authorization header, then shows the shop
 * name and the ID validity range. Launched with a role and id lists instead, it posts that filter
 * to the ShopInfoLook path. A code 3 answer shows its message as a toast and starts no other
 * screen.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import standin.StandInServer;

/** The shop's own details (name, legal person, ID validity, certificates). */
@RunWith(RobolectricTestRunner.class)
public class ShopMsgActivityTest {
    private static final String PATH = "/seller/AccountMobile/ShopInfo";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Shop.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aDealerSeesItsShop() {
        ShopMsgActivity activity = Screens.launch(ShopMsgActivity.class, new Intent().putExtra("isDealer", true));

        // A dealer sends no filter, so the request body is the empty string.
        assertEquals("", server.last(PATH).body);
        assertEquals("Bearer st-1", server.last(PATH).authorization);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("郑州金水养殖服务店") && texts.contains("2020-01-01至2040-01-01"));
    }

    @Test
    public void otherRolesLookUpTheShopByTheirFilterAndARefusalShowsTheMessage() {
        server.put(PATH + "Look", "{\"code\":3,\"message\":\"请先选择学习中心\",\"data\":null}");
        // The company and manager lists go in empty; only the dealer list holds a value.
        ShopMsgActivity activity = Screens.launch(ShopMsgActivity.class, new Intent().putExtra("roleName", "客户经理")
                .putExtra("roleCode", "R2").putExtra("companyIds", new ArrayList<String>())
                .putExtra("managerIds", new ArrayList<String>()).putExtra("dealerIds", new ArrayList<>(Arrays.asList("G2"))));

        String body = server.last(PATH + "Look").body;
        // The intent's dealerIds list goes out under the key dearIds, so both the key and its one
        // id are checked here.
        assertTrue(body, body.contains("\"roleName\":\"客户经理\"") && body.contains("\"dearIds\":[\"G2\"]"));
        assertEquals("请先选择学习中心", Screens.lastToast());
        assertEquals(null, Screens.started(activity));
    }
}
