/*
 * Checks the result screen for the regular test paper. submittedPaper runs the TestListActivity
 * flow and returns the intent it starts. Each test launches TestResultActivity with that intent,
 * sometimes after replacing the TP07 display settings or the TP04 certificate response. The tests
 * cover the score and answer rows, the wrong and all tabs, teacher settings that hide parts,
 * saving and sharing the certificate, a missing certificate, and an expired login. rows and
 * assertRow are public static so the training result test can reuse them.
 */
package com.mimevia.pttlearn.ui.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TestResultActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Takes the fixture paper as a user does (1 right; 2 only half ticked; 3 answered 正确 where
     * 错误 is right) and returns the result screen the paper starts.
     */
    static Intent submittedPaper() {
        // Tests that override TP07 or TP04 do so after this call, so the override reaches only
        // requests made once the result screen is launched.
        TestListActivity paper = TestListActivityTest.open();
        TestListActivityTest.answerAll(paper.getWindow().getDecorView());
        Screens.click(paper.findViewById(R.id.btn_submit_test));
        return Screens.started(paper);
    }

    /** The shown texts of each row of a list, one string per row. */
    public static List<String> rows(View list) {
        List<String> rows = new ArrayList<>();
        // The cast fails with ClassCastException if the view is not a ViewGroup. Only children the
        // list has laid out are read, so the row count is the number of rows it built.
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            rows.add(Screens.texts(group.getChildAt(i)));
        }
        return rows;
    }

    public static void assertRow(String row, String... parts) {
        for (String part : parts) {
            // Each part must be followed by a newline in the row text, so it has to match a whole
            // line of Screens.texts output. A prefix of a longer line does not count.
            assertTrue(part + " not in:\n" + row, row.contains(part + "\n"));
        }
    }

    @Test
    public void showsTheScoreAndWhetherEachAnswerWasRight() {
        TestResultActivity activity = Screens.launch(TestResultActivity.class, submittedPaper());

        // Merchandise 7 and paper 501 belong to the fixture paper and reach the result screen only
        // through the intent the paper started.
        assertEquals("merchandiseId=7", server.last("/api/Study/TP07").query);
        assertEquals("testpaperId=501", server.last("/api/Study/TP04").query);
        assertEquals("60", ((TextView) activity.findViewById(R.id.tv_test_score)).getText().toString());
        List<String> rows = rows(activity.findViewById(R.id.rv_answer_analyze));
        assertEquals(3, rows.size());
        // For each row this checks the numbered stem, the type and marks, the chosen option, the
        // verdict, the points earned, the right letters and the analysis.
        assertRow(rows.get(0), "1. 母猪妊娠期约为多少天?", "【单选题】20.0分", "A.114天", "回答正确", "(得分:20.0分)",
                "正确答案: A", "解析: 约114天");
        // A multiple-choice question only half ticked earns 0 points. Its empty analysis is shown
        // as 无.
        assertRow(rows.get(1), "2. 初生仔猪要做哪些护理?", "回答错误", "(得分:0分)", "正确答案: A,B", "解析: 无");
        assertRow(rows.get(2), "3. 产房温度越高越好。", "A.正确", "B.错误", "回答错误", "正确答案: B");
        assertFalse(activity.findViewById(R.id.tv_teacher_hide_answer).isShown());
    }

    @Test
    public void theWrongTabListsOnlyTheWrongAnswers() {
        TestResultActivity activity = Screens.launch(TestResultActivity.class, submittedPaper());
        // The wrong tab numbers its rows again from 1, so question 2 of the paper appears as "1."
        // here.
        Screens.click(activity.findViewById(R.id.btn_wrong_question));

        List<String> rows = rows(activity.findViewById(R.id.rv_answer_analyze));
        assertEquals(2, rows.size());
        assertRow(rows.get(0), "1. 初生仔猪要做哪些护理?", "回答错误");
        assertRow(rows.get(1), "2. 产房温度越高越好。", "回答错误");

        // Going back to the all tab restores all three rows and their original numbers.
        Screens.click(activity.findViewById(R.id.btn_all_question));
        rows = rows(activity.findViewById(R.id.rv_answer_analyze));
        assertEquals(3, rows.size());
        assertRow(rows.get(0), "1. 母猪妊娠期约为多少天?", "回答正确");
    }

    @Test
    public void theTeachersSettingsHideTheScoreTheMarksOrTheAnalysis() {
        Intent paper = submittedPaper();
        // The flags are the strings "0" and "1", not booleans. isShowWrong "0" hides the verdicts
        // and right answers but still shows the stems and options.
        server.put("/api/Study/TP07",
                "{\"code\":0,\"message\":\"ok\",\"data\":{\"isShowScore\":\"1\",\"isShowAnalyse\":\"1\",\"isShowWrong\":\"0\"}}");
        TestResultActivity activity = Screens.launch(TestResultActivity.class, paper);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("1. 母猪妊娠期约为多少天?") && texts.contains("A.114天"));
        assertFalse(texts, texts.contains("回答错误") || texts.contains("正确答案"));

        // The same intent is launched again so that the new TP07 flags are read. With score and
        // analysis at "0", the score, the list and the tab bar are hidden and the teacher notice
        // is shown.
        server.put("/api/Study/TP07",
                "{\"code\":0,\"message\":\"ok\",\"data\":{\"isShowScore\":\"0\",\"isShowAnalyse\":\"0\",\"isShowWrong\":\"1\"}}");
        activity = Screens.launch(TestResultActivity.class, paper);
        assertFalse(activity.findViewById(R.id.tv_test_score).isShown());
        assertTrue(activity.findViewById(R.id.tv_teacher_hide_answer).isShown());
        assertFalse(activity.findViewById(R.id.rv_answer_analyze).isShown());
        assertFalse(activity.findViewById(R.id.llt_all_question_or_wrong_question).isShown());
    }

    @Test
    public void theTabsKeepTheMarksHiddenWhenTheTeacherHidesThem() {
        Intent paper = submittedPaper();
        server.put("/api/Study/TP07",
                "{\"code\":0,\"message\":\"ok\",\"data\":{\"isShowScore\":\"1\",\"isShowAnalyse\":\"1\",\"isShowWrong\":\"0\"}}");
        TestResultActivity activity = Screens.launch(TestResultActivity.class, paper);
        // Switching tabs rebuilds the list, and the hidden verdicts must stay hidden after the
        // rebuild.
        Screens.click(activity.findViewById(R.id.btn_wrong_question));
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("产房温度越高越好。"));
        assertFalse(texts, texts.contains("回答错误") || texts.contains("正确答案"));

        Screens.click(activity.findViewById(R.id.btn_all_question));
        texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("1. 母猪妊娠期约为多少天?"));
        // Both verdict texts are checked here because question 1 was answered right and the other
        // two wrong.
        assertFalse(texts, texts.contains("回答正确") || texts.contains("回答错误") || texts.contains("正确答案"));
    }

    @Test
    public void theCertificateIsSavedToThePhoneAndSharedToWeChat() {
        TestResultActivity activity = Screens.launch(TestResultActivity.class, submittedPaper());
        Screens.click(activity.findViewById(R.id.btn_watch_certificate));
        View dialog = Screens.dialog();

        Screens.click(dialog.findViewById(R.id.tv_save_certificate_dialog));
        // Saving fetches the image with a GET and writes it to a file. The path is the tail of the
        // toast, which is cut out to check that the file is not empty.
        assertEquals("GET", server.last("/img/certificate.png").method);
        String toast = Screens.lastToast();
        assertTrue(toast, toast.startsWith("图片保存成功,保存在") && toast.endsWith("certificate.png"));
        assertTrue(new File(toast.substring("图片保存成功,保存在".length())).length() > 0);
        List<Intent> broadcasts = shadowOf((Application) MyApplication.getContext()).getBroadcastIntents();
        // The media scan is expected to be the most recent broadcast, and its data path must point
        // at the saved file.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(scan.getData().getPath().endsWith("certificate.png"));

        Screens.click(dialog.findViewById(R.id.tv_wx_square_certificate_dialog));
        // Sharing to WeChat ends in the unsupported-version toast in this environment. The dialog
        // stays usable after saving.
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
    }

    @Test
    public void aCertificateNotYetGivenAsksToWait() {
        Intent paper = submittedPaper();
        // With null certificate data, the certificate button only asks the user to wait. The back
        // button still finishes the screen.
        server.put("/api/Study/TP04", "{\"code\":0,\"message\":\"ok\",\"data\":null}");
        TestResultActivity activity = Screens.launch(TestResultActivity.class, paper);
        Screens.click(activity.findViewById(R.id.btn_watch_certificate));
        assertEquals("正在加载证书,请稍后", Screens.lastToast());

        Screens.click(activity.findViewById(R.id.btn_walk));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        Intent paper = submittedPaper();
        // Code 3 from the certificate request alone is enough to send the user to LoginActivity.
        server.put("/api/Study/TP04", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        TestResultActivity activity = Screens.launch(TestResultActivity.class, paper);
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }
}
