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
    private final WebHosts hosts = new WebHosts();

    @Before
    public void setUp() {
        Screens.server();
    }

    @After
    public void tearDown() {
        hosts.closeAll();
    }

    @Test
    public void showsTheSharingListAndItsLinksInPlaceThenGoesBack() {
        DiSanFangShareActivity activity = hosts.open(DiSanFangShareActivity.class);
        assertEquals("http://app.example/privacy/diSanF.html", WebHosts.page(activity).getLastLoadedUrl());

        WebHosts.page(activity).getWebViewClient().shouldOverrideUrlLoading(WebHosts.web(activity),
                "http://app.example/privacy/sdk-list.html");
        assertEquals("http://app.example/privacy/sdk-list.html", WebHosts.page(activity).getLastLoadedUrl());

        Screens.click(activity.findViewById(R.id.iv_back_di_san_fang_share));
        assertTrue(activity.isFinishing());
    }
}
