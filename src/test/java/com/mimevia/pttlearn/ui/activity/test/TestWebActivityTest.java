/*
 * Checks the invite web screen. With no url extra it loads the invite page with the login token in
 * the query, and with a url extra it loads that address unchanged. The back icon finishes the
 * screen. The page's bridge call info("invite") opens InviteFriendActivity, and the share icon
 * opens a dialog whose WeChat-friend option ends in the unsupported-version toast.
 */
package com.mimevia.pttlearn.ui.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.InviteFriendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestWebActivityTest {

    @Before
    public void setUp() {
        // The returned server is not kept, since no request is checked in these tests.
        Screens.server();
        Screens.login();
    }

    @Test
    public void opensTheInvitePageWithTheLoginOrTheGivenPage() {
        TestWebActivity activity = Screens.launch(TestWebActivity.class);
        // The token query comes from the login done in setUp.
        assertEquals("http://ptt.example/h5/activity/invite/index.html?token=test-token",
                Screens.web(activity).getLastLoadedUrl());

        activity = Screens.launch(TestWebActivity.class, new Intent().putExtra("url", "http://127.0.0.1/h5/test.html"));
        // A given url is loaded as it is, with no token appended.
        assertEquals("http://127.0.0.1/h5/test.html", Screens.web(activity).getLastLoadedUrl());
        Screens.click(activity.findViewById(R.id.iv_back_invite_gift));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePageOpensInviteFriendsAndItsShareReachesWeChat() {
        TestWebActivity activity = Screens.launch(TestWebActivity.class);
        // Screens.bridge hands back the object the page's script calls, so calling info here acts
        // as the page would.
        TestWebActivity.AndroidtoJs page = Screens.bridge(activity);
        page.info("invite");
        assertEquals(InviteFriendActivity.class.getName(), Screens.started(activity).getComponent().getClassName());

        Screens.click(activity.findViewById(R.id.iv_share_invite_gift));
        Screens.click(Screens.dialog().findViewById(R.id.tv_wx_friend_share_type_select_dialog));
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
    }
}
