/*
 * Robolectric tests for the red packet detail screen. It posts the "hbId" extra and the logged-in
 * account id to IM206, then shows the owner, the packet type, the wish, the user's share, a
 * summary line and the log of who took how much. The summary line varies with whether the packet
 * is fully taken, how long that took and whether the user owns it. The packet helper sets a
 * three-share answer with a chosen owner and time; tests that skip it read the server's default
 * answer.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.RobRedPacketRecord;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

/** Who got how much of a red packet, with its owner's totals and how fast it was taken. */
@RunWith(RobolectricTestRunner.class)
public class RobRedPacketDetailActivityTest {
    /**
     * The single call path, shared by every answer these tests set.
     */
    private static final String IM206 = "/api/IM/IM206";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private static RobRedPacketDetailActivity open() {
        return Screens.launch(RobRedPacketDetailActivity.class, new Intent().putExtra("hbId", "hb-1"));
    }

    /** A lucky packet of 3 (5.00 yuan) from owner, taken in second seconds (0: not all taken). */
    private void packet(String owner, int second) {
        // Amounts are divided by 100 for display: 500 shows as 5.0 yuan, and the log's 200, 200
        // and 100 add up to it. The wishing is left empty on purpose.
        server.put(IM206, "{\"code\":0,\"message\":\"ok\",\"data\":{\"nickName\":\"李四\",\"hbType\":\"1\",\"wishing\":\"\","
                + "\"robAmount\":500,\"selfAmount\":0,\"amount\":500,\"hbCount\":3,\"second\":" + second
                + ",\"accountId\":\"" + owner + "\",\"robHbLog\":[{\"amount\":200,\"nickName\":\"甲\",\"createTime\":\"10:01\"},"
                + "{\"amount\":200,\"nickName\":\"乙\",\"createTime\":\"10:02\"},{\"amount\":100,\"nickName\":\"丙\",\"createTime\":\"10:03\"}]}}");
    }

    @Test
    public void showsMyPacketWhatIGotAndWhoGotTheRest() {
        RobRedPacketDetailActivity activity = open();
        // The body is form-encoded with the packet id and the account id 1001 that the login
        // provides.
        assertEquals("hbId=hb-1&accountId=1001", server.last(IM206).body);
        assertEquals("test-token", server.last(IM206).token);
        assertEquals("张三的红包", text(activity, R.id.tv_whos_rob_red_packet_detail));
        assertEquals("拼手气红包", text(activity, R.id.tv_type_rob_red_packet_detail));
        assertEquals("新年快乐", text(activity, R.id.tv_des_rob_red_packet_detail));
        assertEquals("1.5", text(activity, R.id.tv_rob_amount_red_packet_detail));
        // In the default answer two of three shares are taken, so the summary gives taken/total
        // counts and taken/total yuan: 2/3 and 2.5/5.0.
        assertEquals("领取2/3个,共2.5/5.0元", text(activity, R.id.tv_total_red_packet_count_use_time));
        RecyclerView log = activity.findViewById(R.id.rv_detail_rob_msg);
        List<?> rows = ((BaseQuickAdapter<?, ?>) log.getAdapter()).getData();
        assertEquals(2, rows.size());
        // The default log has two rows and the second is marked best luck.
        assertTrue(((RobRedPacketRecord.DataBean.RobHbLogBean) rows.get(1)).isBestLuck());
        assertTrue(Screens.texts(log).contains("李四"));
    }

    @Test
    public void aPacketTakenInFullSaysHowFastAndOnlyItsOwnerSeesTheMoney() {
        packet("2001", 45);
        RobRedPacketDetailActivity activity = open();
        // Owner 2001 is not the logged-in 1001 and all shares are gone, so the summary gives the
        // count and the time only, and the user's amount row is hidden. The empty wishing falls
        // back to a default greeting.
        assertEquals("3个红包,45秒被抢光", text(activity, R.id.tv_total_red_packet_count_use_time));
        assertEquals(View.GONE, activity.findViewById(R.id.rlt_rob_amount_red_packet_detail).getVisibility());
        assertEquals("恭喜发财，大吉大利", text(activity, R.id.tv_des_rob_red_packet_detail));
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_detail_rob_msg)).getAdapter()).getData();
        // Of two equal best amounts the later one is marked.
        assertEquals(false, ((RobRedPacketRecord.DataBean.RobHbLogBean) rows.get(0)).isBestLuck());
        assertEquals(true, ((RobRedPacketRecord.DataBean.RobHbLogBean) rows.get(1)).isBestLuck());

        packet("1001", 120);
        // As owner the summary adds the total. 120 seconds shows as 2 minutes with the zero
        // seconds dropped, and 3725 splits as 3600 + 120 + 5 into 1 hour 2 minutes 5 seconds.
        assertEquals("3个红包,5.0元,2分钟被抢光", text(open(), R.id.tv_total_red_packet_count_use_time));
        packet("1001", 3725);
        assertEquals("3个红包,5.0元,1小时2分钟5秒被抢光", text(open(), R.id.tv_total_red_packet_count_use_time));
        packet("2001", 125);
        // 125 seconds for a packet the user doesn't own gives 2 minutes 5 seconds and no amount.
        assertEquals("3个红包,2分钟5秒被抢光", text(open(), R.id.tv_total_red_packet_count_use_time));
    }

    @Test
    public void theServersMessageIsShownAndAnExpiredLoginGoesBackToLogin() {
        // A nonzero code shows the server's message, a 500 leaves the log without an adapter, and
        // code 3 goes back to login.
        server.put(IM206, Screens.answer(1, "红包不存在"));
        open();
        assertEquals("红包不存在", Screens.lastToast());

        server.put(IM206, 500, "");
        RobRedPacketDetailActivity activity = open();
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.rv_detail_rob_msg)).getAdapter());

        server.put(IM206, Screens.answer(3, "登录已过期"));
        Screens.assertSentToLogin(open());
    }

    @Test
    public void aPacketNobodyHasTakenShowsNoneTaken() {
        // The answer has no robHbLog, nobody has taken a share and 2001 is not the user.
        server.put(IM206, "{\"code\":0,\"message\":\"ok\",\"data\":{\"nickName\":\"李四\",\"hbType\":\"2\",\"wishing\":\"\","
                + "\"robAmount\":0,\"selfAmount\":0,\"amount\":300,\"hbCount\":3,\"second\":0,\"accountId\":\"2001\"}}");
        RobRedPacketDetailActivity activity = open();
        assertEquals("李四的红包", text(activity, R.id.tv_whos_rob_red_packet_detail));
        // The summary shows 0/3 with no amount part, and the log gets an adapter with no rows.
        assertEquals("领取0/3个", text(activity, R.id.tv_total_red_packet_count_use_time));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_detail_rob_msg)).getAdapter().getItemCount());
    }
}
