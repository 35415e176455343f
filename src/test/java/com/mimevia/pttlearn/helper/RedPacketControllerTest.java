package com.mimevia.pttlearn.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.PrePayParam;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.RobRedPacketDetailActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** A red packet message in the course chat, drawn as the chat tab's custom message drawer draws it. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketControllerTest {
    private StandInServer server;
    private BaseActivity chat;
    private FrameLayout row;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // These are the values the IM201 open request is later checked to carry: nickname 小王 and
        // org id 12.
        SPUtils.putString(MyApplication.getContext(), "NICK_NAME", "小王");
        SPUtils.putString(MyApplication.getContext(), "ORG_ID", "12");
        // A bare BaseActivity whose content is the FrameLayout gives the drawer a parent for the
        // bubble and a context for dialogs and started activities.
        chat = Robolectric.buildActivity(BaseActivity.class).setup().get();
        row = new FrameLayout(chat);
        chat.setContentView(row);
    }

    /**
     * Builds a successful answer whose data holds only a status number. For example, status(2)
     * gives code 0 with data.status 2, which these tests use for an already received packet; 3 is
     * used for taken out and 4 for expired.
     */
    private static String status(int status) {
        return "{\"code\":0,\"message\":\"ok\",\"data\":{\"status\":" + status + "}}";
    }

    /** The message as it arrives: a lucky packet from 李老师 with a wish. */
    private View draw() {
        PrePayParam packet = new PrePayParam();
        packet.setHbId("hb-7");
        packet.setHbType("1");
        packet.setNickName("李老师");
        packet.setDesc("恭喜发财");
        packet.setOrgId("12");
        // The drawer gets row::addView as its sink, so the bubble becomes the row's first child;
        // settle lets the IM205 status request finish before the bubble is returned.
        new RedPacketController().onDraw(row::addView, packet, chat);
        Screens.settle();
        return row.getChildAt(0);
    }

    private String detailOpened() {
        Intent detail = Screens.started(chat);
        assertEquals(RobRedPacketDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getStringExtra("hbId");
    }

    @Test
    public void anOpenablePacketIsOpenedAndItsDetailShown() {
        View bubble = draw();
        String texts = Screens.texts(bubble);
        assertTrue(texts, texts.contains("拼手气红包") && texts.contains("李老师") && texts.contains("恭喜发财"));
        // The status query is sent while drawing, before any tap, and carries the packet id with
        // the logged-in account id.
        String asked = server.last("/api/IM/IM205").body;
        assertTrue(asked, asked.contains("\"hbId\":\"hb-7\"") && asked.contains("\"accountId\":\"1001\""));

        Screens.click(bubble);
        assertTrue(Screens.texts(Screens.dialog()).contains("李老师的红包"));
        // Tapping 开 sends IM201 with the reader's own nickname and org id, then opens the detail
        // with the packet id and relabels the bubble 已领取.
        Screens.click(Screens.dialog(), "开");

        String opened = server.last("/api/IM/IM201").body;
        assertTrue(opened, opened.contains("\"hbId\":\"hb-7\"") && opened.contains("\"nickName\":\"小王\"")
                && opened.contains("\"orgId\":\"12\""));
        assertEquals("hb-7", detailOpened());
        assertTrue(Screens.texts(bubble).contains("已领取"));
    }

    @Test
    public void aPacketAlreadyReceivedOpensItsDetailDirectly() {
        // Status 2 from IM205 makes the tap skip the open dialog, and no IM200 request is
        // expected.
        server.put("/api/IM/IM205", status(2));
        View bubble = draw();

        Screens.click(bubble);

        assertEquals("hb-7", detailOpened());
        assertTrue(server.requests("/api/IM/IM200").isEmpty());
    }

    @Test
    public void aTakenOutPacketOffersItsDetail() {
        server.put("/api/IM/IM205", status(3));
        View bubble = draw();
        assertTrue(Screens.texts(bubble).contains("已被领完"));

        Screens.click(bubble);
        Screens.click(Screens.dialog(), "查看领取详情");

        assertEquals("hb-7", detailOpened());
    }

    @Test
    public void anExpiredPacketIsToldAndNotOpened() {
        // Here IM205 keeps its default answer and IM200 reports status 4, so the tap ends in an
        // expiry toast and IM201 is never sent.
        server.put("/api/IM/IM200", status(4));
        View bubble = draw();

        Screens.click(bubble);

        assertEquals("红包已过期", Screens.lastToast());
        assertTrue(server.requests("/api/IM/IM201").isEmpty());
    }

    @Test
    public void aRefusedStatusShowsTheServerMessage() {
        // A nonzero code with a message makes the drawer toast that message right after drawing,
        // with no tap.
        server.put("/api/IM/IM205", "{\"code\":1,\"message\":\"红包不存在\",\"data\":null}");
        draw();

        assertEquals("红包不存在", Screens.lastToast());
    }
}
