package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

import static com.mimevia.pttlearn.ui.activity.test.TestResultActivityTest.assertRow;
import static com.mimevia.pttlearn.ui.activity.test.TestResultActivityTest.rows;

@RunWith(RobolectricTestRunner.class)
public class WrongQuestionActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private WrongQuestionActivity open() {
        // Both extras are passed as strings.
        return Screens.launch(WrongQuestionActivity.class,
                new Intent().putExtra("testPaperId", "9001").putExtra("merchandiseId", "7"));
    }

    @Test
    public void showsEachWrongQuestionWithItsOptionsTheRightOptionAndTheAnalysis() {
        WrongQuestionActivity activity = open();

        // The paper id is sent as the query parameter logtestpaperId.
        assertEquals("logtestpaperId=9001", server.last("/api/Study/S040").query);
        // The count label matches the number of rows listed, two here.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_wrong_question_count)).getText().toString());
        List<String> rows = rows(activity.findViewById(R.id.rv_wrong_question_book));
        assertEquals(2, rows.size());
        // A multiple-choice row shows its number and title, its type and score, options A to C,
        // the right letters "A,B" and the analysis.
        assertRow(rows.get(0), "1. 初生仔猪要做哪些护理?", "【多选题】40分", "A.吃初乳", "B.保温", "C.立即断奶",
                "A,B", "吃初乳并保温");
        // A true/false question is shown as 正确 / 错误; its answer "0" makes 错误 (B) right.
        assertRow(rows.get(1), "2. 产房温度越高越好。", "【判断题】40分", "A.正确", "B.错误", "B");
        // The raw answer value must not appear as option text.
        assertTrue(rows.get(1), !rows.get(1).contains("A.0"));

        // The back arrow finishes the screen.
        Screens.click(activity.findViewById(R.id.iv_back_wrong_question_book));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // Code 3 on the load sends the user to LoginActivity and shows the server's message.
        server.put("/api/Study/S040", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        WrongQuestionActivity activity = open();
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("登录已过期", Screens.lastToast());
    }
}
