/*
 * Checks the past study plan screen. It opens on the previous calendar month and posts that month
 * with coutype=2 to S091. It lists only branches whose plan has courses, each titled with its
 * branch name. A nested course row opens the video player, and picking another month on the year
 * and month wheels reloads for that month. No planned courses shows the empty view, and a
 * refusal's message is toasted.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryStudyPlanActivityTest {
    /**
     * Branch c1 has one live course and c2 has none, so one listed row is expected.
     */
    private static final String PLANS = "{\"code\":0,\"message\":\"ok\",\"data\":["
            + "{\"cou_Id\":\"c1\",\"cou_name\":\"华南分院\",\"studyplanresult\":[{\"merchandiseId\":501,\"name\":\"母猪分娩管理\","
            + "\"liveBegin\":\"2024-05-06 19:30\"}]},"
            + "{\"cou_Id\":\"c2\",\"cou_name\":\"华北分院\",\"studyplanresult\":[]}]}";

    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * With the day fixed at 1, month(n) formats the calendar month n before the current one as
     * yyyy-MM. month(1) is last month, and month(13) is that same month a year earlier.
     */
    private static String month(int monthsBack) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -monthsBack);
        return new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
    }

    @Test
    public void showsLastMonthsPlansWithCoursesAndARowOpensTheCourse() {
        server.put("/api/Study/S091", PLANS);
        HistoryStudyPlanActivity activity = Screens.launch(HistoryStudyPlanActivity.class);

        assertEquals(month(1), ((TextView) activity.findViewById(R.id.tv_month_history_plan)).getText().toString());
        StandInServer.Request sent = server.last("/api/Study/S091");
        assertEquals("test-token", sent.token);
        assertTrue(sent.body, sent.body.contains("monthTime=" + month(1)) && sent.body.contains("coutype=2"));
        // Only the branch with planned courses is listed.
        RecyclerView list = activity.findViewById(R.id.rv_history_study_plan);
        assertEquals(1, list.getAdapter().getItemCount());
        String texts = Screens.texts(list);
        // The branch title is the branch name with a suffix, and the course row shows the 19:30
        // time of liveBegin.
        assertTrue(texts, texts.contains("华南分院课程") && texts.contains("母猪分娩管理") && texts.contains("19:30"));

        RecyclerView courses = list.getChildAt(0).findViewById(R.id.rv_history_study_plan_child);
        Screens.click(courses.getChildAt(0));
        Intent next = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getIntExtra("merchandiseId", 0));
    }

    @Test
    public void pickingAnEarlierMonthLoadsItsPlans() {
        server.put("/api/Study/S091", PLANS);
        HistoryStudyPlanActivity activity = Screens.launch(HistoryStudyPlanActivity.class);

        Screens.click(activity.findViewById(R.id.rlt_month_history_plan));
        View picker = Screens.dialog();
        NumberPicker monthWheel = wheel(picker, 1);
        NumberPicker yearWheel = wheel(picker, 0);
        String expected;
        // The picker opens on last month, and stepping the month wheel back one gives month(2).
        // When the month wheel already sits at 0, the year wheel is stepped back instead, which
        // lands on month(13).
        if (monthWheel.getValue() > 0) {
            monthWheel.setValue(monthWheel.getValue() - 1);
            expected = month(2);
        } else {
            yearWheel.setValue(yearWheel.getValue() - 1);
            expected = month(13);
        }
        Screens.click(picker, "确定");

        assertEquals(expected, ((TextView) activity.findViewById(R.id.tv_month_history_plan)).getText().toString());
        // One request is made at launch and one after confirming.
        assertEquals(2, server.requests("/api/Study/S091").size());
        assertTrue(server.last("/api/Study/S091").body.contains("monthTime=" + expected));
    }

    private static NumberPicker wheel(View root, int index) {
        // The wheels are taken in view order from the dialog, year at 0 and month at 1.
        return Screens.all(root, NumberPicker.class).get(index);
    }

    @Test
    public void noPlannedCoursesShowsTheEmptyViewAndARefusalToasts() {
        server.put("/api/Study/S091", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"cou_name\":\"华北分院\",\"studyplanresult\":[]}]}");
        HistoryStudyPlanActivity activity = Screens.launch(HistoryStudyPlanActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_no_data_history_study_plan).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_history_study_plan).getVisibility());

        // A refusal without a data field still toasts its message.
        server.put("/api/Study/S091", "{\"code\":1,\"message\":\"暂无计划\"}");
        Screens.launch(HistoryStudyPlanActivity.class);
        assertEquals("暂无计划", Screens.lastToast());
    }
}
