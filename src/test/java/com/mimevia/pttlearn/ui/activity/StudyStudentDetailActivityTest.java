/*
 * Drives StudyStudentDetailActivity under Robolectric, opened for one account and month, against
 * the server from Screens.server(). setUp logs in before each test. A test that needs another
 * answer replaces the one for /api/Study/ASC15 with server.put before calling open, because the
 * page requests it while launching. The tests check the rendered texts and the request, the
 * empty-list state, the return to login on an expired answer, and the toast on an HTTP 500.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudyStudentDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Both extras are strings, and the first test expects them sent back as the JSON strings "301"
     * and "2024-05".
     */
    private static StudyStudentDetailActivity open() {
        return Screens.launch(StudyStudentDetailActivity.class,
                new Intent().putExtra("accountId", "301").putExtra("yearMonth", "2024-05"));
    }

    @Test
    public void showsTheStudentsMonthAndOpensTheRecentLearning() {
        StudyStudentDetailActivity activity = open();

        String texts = Screens.texts(activity);
        String[] shown = {"赵一", "2024-05", "学习课程:6", "学习时长:7.5", "分公司:华南分院", "客户经理:陈经理",
                "学习中心:东山学习中心", "《猪场生物安全》", "讲师:周老师", "0.5"};
        for (String value : shown) {
            assertTrue(value + " in\n" + texts, texts.contains(value));
        }
        // The ASC15 request must carry the token set by Screens.login() and both extras in its
        // JSON body.
        StandInServer.Request sent = server.last("/api/Study/ASC15");
        assertEquals("test-token", sent.token);
        assertTrue(sent.body, sent.body.contains("\"accountId\":\"301\"") && sent.body.contains("\"yearMonth\":\"2024-05\""));

        // The watch-more link passes only the account id on to StudentLatestLearnActivity.
        Screens.click(activity.findViewById(R.id.tv_watch_more_study_student_detail));
        Intent next = Screens.started(activity);
        assertEquals(StudentLatestLearnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("accountId"));
    }

    @Test
    public void noCoursesShowsTheEmptyText() {
        // An empty studyCourseList, not a missing one, is what swaps the list for the no-data
        // text.
        server.put("/api/Study/ASC15", "{\"code\":0,\"message\":\"ok\",\"data\":{\"name\":\"赵一\",\"studyCourseList\":[]}}");
        StudyStudentDetailActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_study_student_detail).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_study_student_detail).getVisibility());
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // Code 3 must start LoginActivity and blank the stored TOKEN. The read uses an empty
        // default, so a removed value and an emptied value both pass.
        server.put("/api/Study/ASC15", "{\"code\":3,\"message\":\"登录已过期\"}");
        StudyStudentDetailActivity activity = open();

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", SPUtils.getString(MyApplication.getContext(), "TOKEN", ""));
    }

    @Test
    public void aServerErrorToasts() {
        // An HTTP 500 with an empty body must end in the generic server-error toast.
        server.put("/api/Study/ASC15", 500, "");
        open();

        assertEquals("服务器开小差了,请稍后再使用", Screens.lastToast());
    }
}
