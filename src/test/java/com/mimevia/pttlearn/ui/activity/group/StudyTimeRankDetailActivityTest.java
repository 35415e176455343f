/*
 * Tests the study-time rank detail screen opened from a ranking row. The screen posts the row's
 * rankType, dateType and tagId with the login token and lists the courses behind the ranked time
 * under the row's title. The other tests check that an expired login goes to login, that a refusal
 * is toasted, and that an HTTP failure leaves the list without an adapter.
 */
package com.mimevia.pttlearn.ui.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudyTimeRankDetailActivityTest {
    private static final String DETAIL = "/api/Merge/EA_StudyRankingDetail";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** Opened from a row of the yearly study-time ranking, as MonthYearStudyTimeRankFragment does. */
    private static StudyTimeRankDetailActivity open() {
        // The extras are copied into the request body. The title "华南分院" is shown as the heading.
        return Screens.launch(StudyTimeRankDetailActivity.class, new Intent().putExtra("dateType", 2)
                .putExtra("title", "华南分院").putExtra("rankType", 5).putExtra("tagId", "2001"));
    }

    @Test
    public void showsTheCoursesBehindTheRankedTime() {
        StudyTimeRankDetailActivity activity = open();

        StandInServer.Request sent = server.last(DETAIL);
        assertEquals("test-token", sent.token);
        // rankType and dateType go out as JSON numbers, and tagId as a string.
        assertTrue(sent.body, sent.body.contains("\"rankType\":5") && sent.body.contains("\"dateType\":2")
                && sent.body.contains("\"tagId\":\"2001\""));
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("华南分院") && texts.contains("母猪接产") && texts.contains("45分钟")
                && texts.contains("18人学习过"));
    }

    @Test
    public void anExpiredLoginGoesToLoginAndARefusalIsToasted() {
        server.put(DETAIL, Screens.answer(3, "请重新登录"));
        Screens.assertSentToLogin(open());

        // Logs in again so the refusal case starts from a logged-in state like the first.
        Screens.login();
        server.put(DETAIL, Screens.answer(1, "暂无数据"));
        open();
        assertEquals("暂无数据", Screens.lastToast());
    }

    @Test
    public void aFailedRequestShowsNothing() {
        server.put(DETAIL, 500, "");
        // An HTTP 500 answer leaves the list with no adapter.
        assertNull(((RecyclerView) open().findViewById(R.id.rv_study_time_rank_detail)).getAdapter());
    }
}
