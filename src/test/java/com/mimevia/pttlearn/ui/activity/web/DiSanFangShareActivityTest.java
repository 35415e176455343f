/*
 * Opens the third-party sharing page and checks the address it loads first. It also checks that a
 * link inside the page loads in the same WebView, and that the back arrow finishes the screen.
 */
package com.mimevia.pttlearn.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiSanFangShareActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @After
    public void tearDown() {
        // Screens.closeAll runs after each test, whether or not it passed.
        Screens.closeAll();
    }

    @Test
    public void showsTheSharingListAndItsLinksInPlaceThenGoesBack() {
        DiSanFangShareActivity activity = Screens.launch(DiSanFangShareActivity.class);
        assertEquals("http://app.example/privacy/diSanF.html", Screens.web(activity).getLastLoadedUrl());

        // The client is called directly, as WebView would on a link tap. The link then becoming
        // the last loaded address shows that it loaded inside this screen.
        Screens.web(activity).getWebViewClient().shouldOverrideUrlLoading(Screens.webView(activity),
                "http://app.example/privacy/sdk-list.html");
        assertEquals("http://app.example/privacy/sdk-list.html", Screens.web(activity).getLastLoadedUrl());

        Screens.click(activity.findViewById(R.id.iv_back_di_san_fang_share));
        assertTrue(activity.isFinishing());
    }
}
