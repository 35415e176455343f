/*
 * Tests the list of the user's past evaluations. The list is loaded from S047 with an empty
 * request body and shows a count header plus one row per evaluation with course, teacher,
 * satisfaction label, tags and words. Entering and leaving the screen each write a page-visit row.
 * Other tests cover a missing data field, an expired login, a refusal and an HTTP failure.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.sp;
import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class EvaluateResultActivityTest {
    private static final String S047 = "/api/Study/S047";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private static RecyclerView list(EvaluateResultActivity activity) {
        return activity.findViewById(R.id.rv_evaluate_result);
    }

    /**
     * Splits a row's collected texts into single lines, so the checks below can ignore order and
     * extra lines.
     */
    private static List<String> lines(View row) {
        return Arrays.asList(Screens.texts(row).split("\n"));
    }

    @Test
    public void pastEvaluationsAreListedWithTheirStarsTagsAndWords() {
        // A controller is used instead of launch so the test can later drive the screen through
        // pause, stop and destroy.
        ActivityController<EvaluateResultActivity> controller = Screens.open(EvaluateResultActivity.class, new Intent());
        EvaluateResultActivity activity = controller.get();

        // The header counts the entries in the default answer: two.
        assertEquals("已评价2个课程", text(activity, R.id.tv_already_evaluate_count));
        List<String> first = lines(list(activity).findViewHolderForAdapterPosition(0).itemView);
        // containsAll ignores order and extra lines; the joined lines are the failure message.
        assertTrue(first.toString(), first.containsAll(Arrays.asList("母猪饲养管理", "李老师", "满意", "讲解清楚", "内容实用", "希望多讲案例")));
        List<String> second = lines(list(activity).findViewHolderForAdapterPosition(1).itemView);
        assertTrue(second.toString(), second.containsAll(Arrays.asList("仔猪断奶", "王老师", "不满意")));
        assertEquals("test-token", server.last(S047).token);
        // The request goes out with an empty body.
        assertEquals("", server.last(S047).body);

        // Destroying the screen adds the leaving row after the entering row, so exactly two rows
        // exist in that order.
        controller.pause().stop().destroy();
        List<PageTable> rows = EntityManager.getInstance().getPageTableDao().loadAll();
        assertEquals(2, rows.size());
        assertEquals("我的评价", rows.get(0).getPageName());
        assertEquals("进入", rows.get(0).getStatus());
        assertEquals("离开", rows.get(1).getStatus());
    }

    @Test
    public void noEvaluationsShowACountOfNone() {
        // With no data field, the header shows a count of zero and no adapter is set on the list.
        server.put(S047, "{\"code\":0,\"message\":\"ok\"}");
        EvaluateResultActivity activity = Screens.launch(EvaluateResultActivity.class);
        assertEquals("已评价0个课程", text(activity, R.id.tv_already_evaluate_count));
        assertNull(list(activity).getAdapter());
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() {
        server.put(S047, "{\"code\":3,\"message\":\"登录已过期\"}");
        EvaluateResultActivity activity = Screens.launch(EvaluateResultActivity.class);

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", sp("TOKEN"));
        // On an expired login this screen also finishes, in addition to opening login and clearing
        // the token.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusalIsToldAndAFailureShowsNothing() {
        server.put(S047, "{\"code\":1,\"message\":\"服务繁忙\"}");
        Screens.launch(EvaluateResultActivity.class);
        assertEquals("服务繁忙", Screens.lastToast());

        server.put(S047, 500, "");
        EvaluateResultActivity activity = Screens.launch(EvaluateResultActivity.class);
        // The toast count stays at the refusal's one, so the 500 adds no toast, leaves the header
        // empty and sets no adapter.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", text(activity, R.id.tv_already_evaluate_count));
        assertNull(list(activity).getAdapter());
    }
}
