/*
 * Checks the list of further cases. The tagName extra picks the source: sevenCost posts to
 * SevenMakingEssayMore and leanProduction to LeanProductionEssayMore. Tests cover the rows and the
 * article a row opens, paging until a short page ends the list, the empty view, a refused answer
 * and an expired login.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MoreSevenCostCaseActivityTest {
    private static final String SEVEN = "/api/Particular/SevenMakingEssayMore";
    private static final String LEAN = "/api/Particular/LeanProductionEssayMore";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private MoreSevenCostCaseActivity open(String tagName) {
        return Screens.launch(MoreSevenCostCaseActivity.class, new Intent().putExtra("tagName", tagName));
    }

    @Test
    public void listsTheCasesUnderTheirCategoryAndOpensTheTappedOne() {
        MoreSevenCostCaseActivity activity = open("sevenCost");

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("7元造肉案例集"));
        assertTrue(texts, texts.contains("保育阶段降本"));
        assertTrue(texts, texts.contains("35阅读"));
        // sevenCost maps to tagId 3 under param, and the first page asks for 10 items.
        assertEquals("{\"pageSize\":10,\"pageIndex\":1,\"param\":{\"tagId\":3}}", server.last(SEVEN).body);

        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_more_seven_cost_case), 0);
        // The row's essay id is passed on as the articleId string.
        assertEquals("721", Screens.assertStarted(activity, WatchAticleActivity.class).getStringExtra("articleId"));
    }

    @Test
    public void leanProductionCasesWithoutACategoryKeepTheirOwnTitle() {
        MoreSevenCostCaseActivity activity = open("leanProduction");

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("精益生产案例"));
        assertTrue(texts, texts.contains("精益看板"));
        // With leanProduction only the lean production path is asked, once.
        assertTrue(server.requests(SEVEN).isEmpty());
        assertEquals(1, server.requests(LEAN).size());
    }

    @Test
    public void asksForTheNextPageUntilAShortPageEndsTheList() {
        // Each page answers one item out of a claimed total of 11.
        server.put(SEVEN, Screens.ok("{\"totalItems\":11,\"items\":[{\"essayId\":\"721\",\"title\":\"保育阶段降本\"}]}"));
        MoreSevenCostCaseActivity activity = open("sevenCost");

        assertEquals(2, server.requests(SEVEN).size());
        assertTrue(server.last(SEVEN).body.contains("\"pageIndex\":2"));
        RecyclerView list = activity.findViewById(R.id.rv_more_seven_cost_case);
        // Two one-item pages give 2 rows, plus the end row, for 3. The second page is short of 10
        // and ends the list, so no third request is made.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("没有更多数据", Screens.texts(Screens.row(list, 2)).trim());
    }

    @Test
    public void noCasesShowTheEmptyTextAndRefusalsAreReported() {
        server.put(SEVEN, Screens.ok("{\"totalItems\":0,\"items\":[]}"));
        MoreSevenCostCaseActivity empty = open("sevenCost");
        // A total of 0 shows the empty text and hides the list.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_no_data_more_seven_cost_case).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rv_more_seven_cost_case).getVisibility());

        // Code 1 only toasts the server's message, while code 3 sends the user to log in.
        server.put(SEVEN, Screens.answer(1, "栏目已关闭"));
        open("sevenCost");
        assertEquals("栏目已关闭", Screens.lastToast());

        server.put(SEVEN, Screens.answer(3, "请重新登录"));
        Screens.assertSentToLogin(open("sevenCost"));
    }
}
