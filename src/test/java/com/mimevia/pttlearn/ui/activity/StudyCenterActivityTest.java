/*
 * Robolectric tests for StudyCenterActivity, the study statistics dashboard, run against the
 * StandInServer. launchAs answers the role request /api/Study/ASC08 with a roleName before
 * launching, and that answer decides which panels and filter lists are then requested. The tests
 * check the values taken from the default panel replies, the pie slices and what a tap on one
 * starts, and the new-student tabs. They also cover the year and month pickers that each reload
 * one panel, the filter drawer, role-based filters, the progress ring for a tiny rate, and the
 * handling of an expired login, a failed role request and a refused panel.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudyCenterActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Any server.put meant for the first load must come before this call; puts made afterwards
     * only affect later reloads.
     */
    private StudyCenterActivity launchAs(String roleName) {
        server.put("/api/Study/ASC08", "{\"code\":0,\"message\":\"ok\",\"data\":{\"roleName\":\"" + roleName + "\"}}");
        return Screens.launch(StudyCenterActivity.class);
    }

    /**
     * The current month as yyyy-MM, the form that month labels and the StudyTime request fields
     * are compared in.
     */
    private static String thisMonth() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    /** Taps the pie just beside the top of its circle: right of it lies slice 0, left of it the last non-empty one. */
    private static void tapPie(PieChart pie, boolean rightOfTop) {
        // x is 3 pixels either side of the view's centre line; y is 5 dp plus 6 pixels down from
        // the top edge. At density 1 on a 300-pixel-wide chart, that gives (153, 11) or (147, 11).
        float x = pie.getWidth() / 2f + (rightOfTop ? 3 : -3);
        float y = 5 * pie.getResources().getDisplayMetrics().density + 6;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart make a tap; settle runs before the caller
        // checks the result.
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle();
    }

    /** In the open time picker, moves wheel (0 year, 1 month) one step back and confirms. */
    private static void pickEarlier(int wheel) {
        View dialog = Screens.dialog();
        NumberPicker picker = Screens.all(dialog, NumberPicker.class).get(wheel);
        // The step is made with setValue instead of a swipe, and the confirm button then applies
        // the picked values.
        picker.setValue(picker.getValue() - 1);
        Screens.click(dialog, "确定");
    }

    @Test
    public void showsTheStudyCenterStatistics() {
        StudyCenterActivity activity = launchAs("管理员");

        String texts = Screens.texts(activity);
        // Each value only has to appear somewhere on screen, so values that could match more than
        // one view are pinned by id below.
        String[] shown = {"128", "37.8%", "-4.5%", "96.5", "《母猪分娩管理》", "李老师", "王小明", "东山学习中心", "华南分院", "陈经理"};
        for (String value : shown) {
            assertTrue(value + " in\n" + texts, texts.contains(value));
        }
        assertEquals("12", text(activity, R.id.tv_new_add_student_count));
        assertEquals("48", text(activity, R.id.tv_this_month_study_total_people));
        // The best center's and branch's study time are their time figures, not their head counts.
        assertEquals("30", text(activity, R.id.tv_best_study_center_people_count));
        assertEquals("62.5", text(activity, R.id.tv_best_study_center_study_time));
        assertEquals("210", text(activity, R.id.tv_best_branch_study_time));
        assertEquals("48", text(activity, R.id.tv_best_representative_study_time));
        assertEquals("7天内新增学员总数", text(activity, R.id.tv_des_new_add_student_detail));
        // The study-course panel's month label starts at the current month.
        assertEquals(thisMonth(), text(activity, R.id.tv_month_year_study_course_msg));

        // An administrator's role loads the branch companies; every panel carries the token.
        assertNotNull(server.last("/api/Study/ASC09"));
        for (String panel : new String[]{"ASC01", "ASC02", "ASC03", "ASC05", "ASC06", "ASC07", "ASC12", "ASC13"}) {
            assertEquals(panel, "test-token", server.last("/api/Study/" + panel).token);
        }
        // The study-course panel is first asked for the current month as StudyTime.
        assertTrue(server.last("/api/Study/ASC06").body.contains("\"StudyTime\":\"" + thisMonth() + "\""));
        // The two ASC04 requests run side by side: either may arrive first.
        String dayTypes = server.requests("/api/Study/ASC04").get(0).body + server.requests("/api/Study/ASC04").get(1).body;
        assertTrue(dayTypes, dayTypes.contains("\"DayType\":1") && dayTypes.contains("\"DayType\":2"));
    }

    @Test
    public void piesSizeSlicesByCountAndLabelThemWithTheirShare() {
        StudyCenterActivity activity = launchAs("管理员");

        PieDataSet lessons = ((PieChart) activity.findViewById(R.id.pie_chat_study_course_msg)).getData().getDataSet();
        // Six lesson bands, one slice each, empty bands included.
        assertEquals(6, lessons.getEntryCount());
        // Counts 2 and 6 of 8: a quarter and three quarters; empty buckets read 0%.
        assertEquals("学习低于1堂25%", lessons.getEntryForIndex(0).getLabel());
        assertEquals("学习1-2堂75%", lessons.getEntryForIndex(1).getLabel());
        assertEquals("学习8堂以上0%", lessons.getEntryForIndex(5).getLabel());
        // A slice's value is the raw count, while its label carries the rounded share.
        assertEquals(6f, lessons.getEntryForIndex(1).getValue(), 0f);
        assertEquals("8", text(activity, R.id.tv_study_course_msg_count));

        PieDataSet hours = ((PieChart) activity.findViewById(R.id.pie_chat_study_time)).getData().getDataSet();
        assertEquals("30分钟以内33%", hours.getEntryForIndex(0).getLabel());
        // The hours labels follow the same pattern; the space in the last one must match exactly.
        assertEquals("6 小时以上0%", hours.getEntryForIndex(5).getLabel());
    }

    @Test
    public void tappingALessonSliceOpensItsDetailForTheMonth() {
        StudyCenterActivity activity = launchAs("管理员");

        // Right of the top is slice 0, so the started detail gets index 0 and the panel's current
        // month.
        tapPie((PieChart) activity.findViewById(R.id.pie_chat_study_course_msg), true);

        Intent next = Screens.started(activity);
        assertEquals(StudyCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0f, next.getFloatExtra("index", -1), 0f);
        assertEquals(thisMonth(), next.getStringExtra("monthYear"));
    }

    @Test
    public void newStudentTabsSwitchBetweenSevenDaysThirtyDaysAndTheYear() {
        StudyCenterActivity activity = launchAs("管理员");
        // Both day requests answer 2 + 3 new students.
        assertEquals("5", text(activity, R.id.tv_add_student_count_detail));

        // Thirty days shows the same 5, because both day requests get the same answer; only the
        // description changes.
        Screens.click(activity.findViewById(R.id.tv_latest_thirty_day));
        assertEquals("30天内新增学员总数", text(activity, R.id.tv_des_new_add_student_detail));
        assertEquals("5", text(activity, R.id.tv_add_student_count_detail));

        Screens.click(activity.findViewById(R.id.tv_according_year));
        // 3 + 9 + 9 + 2; the first of the two 9s is the peak month.
        assertEquals("23", text(activity, R.id.tv_add_student_count_detail));
        assertEquals("新增学员最多为2月", text(activity, R.id.tv_des_new_add_student_detail));
        // The year tab shows its year selector and moves the underline from the thirty-day tab to
        // the year tab.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_select_year_new_add_student).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_according_year).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.line_latest_thirty_day).getVisibility());

        Screens.click(activity.findViewById(R.id.tv_latest_seven_day));
        assertEquals("7天内新增学员总数", text(activity, R.id.tv_des_new_add_student_detail));
        // Back on seven days, the year selector hides again.
        assertEquals(View.GONE, activity.findViewById(R.id.llt_select_year_new_add_student).getVisibility());
    }

    @Test
    public void pickingAnotherYearReloadsAndReplacesTheYearTotal() {
        StudyCenterActivity activity = launchAs("管理员");
        Screens.click(activity.findViewById(R.id.tv_according_year));
        // Put after launch, so only the reload after picking sees this one-month reply of 4
        // students in month 7.
        server.put("/api/Study/ASC05", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"studentCount\":4,\"addRegTime\":\"7\"}]}");

        Screens.click(activity.findViewById(R.id.llt_select_year_new_add_student));
        // Wheel 0 steps the year back by one.
        pickEarlier(0);

        String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
        assertEquals(lastYear + "年", text(activity, R.id.tv_year_new_add_student));
        // The reload carries the picked year as YearTime; with a single entry, the total is 4 and
        // month 7 is the peak.
        assertTrue(server.last("/api/Study/ASC05").body.contains("\"YearTime\":\"" + lastYear + "\""));
        assertEquals("4", text(activity, R.id.tv_add_student_count_detail));
        assertEquals("新增学员最多为7月", text(activity, R.id.tv_des_new_add_student_detail));
    }

    /** Opens the month picker behind row, picks the month before the current one and returns it. */
    private static String pickLastMonth(StudyCenterActivity activity, int row) {
        Screens.click(activity.findViewById(row));
        Calendar earlier = Calendar.getInstance();
        // The month wheel cannot step back from January within the same year, so the year wheel is
        // stepped instead. From month 3 this returns month 2 of the same year; from January it
        // returns January of the previous year.
        if (earlier.get(Calendar.MONTH) > 0) {
            pickEarlier(1);
            earlier.add(Calendar.MONTH, -1);
        } else {
            pickEarlier(0);
            earlier.add(Calendar.YEAR, -1);
        }
        return new SimpleDateFormat("yyyy-MM").format(earlier.getTime());
    }

    @Test
    public void pickingAnotherMonthReloadsThatPanelAndTheSliceTapCarriesIt() {
        StudyCenterActivity activity = launchAs("管理员");
        // The ASC06 count after launch is kept so that exactly one reload can be checked.
        int before = server.requests("/api/Study/ASC06").size();

        String month = pickLastMonth(activity, R.id.llt_select_month_year_study_course_msg);

        assertEquals(month, text(activity, R.id.tv_month_year_study_course_msg));
        assertEquals(before + 1, server.requests("/api/Study/ASC06").size());
        assertTrue(server.last("/api/Study/ASC06").body.contains("\"StudyTime\":\"" + month + "\""));
        // The other monthly panels keep their month until their own picker changes it.
        assertEquals(thisMonth(), text(activity, R.id.tv_month_year_study_time));
        // ASC07 still has only its launch request.
        assertEquals(1, server.requests("/api/Study/ASC07").size());

        // Left of the top hits the last non-empty slice, index 1 here, and the intent carries the
        // picked month rather than the current one.
        tapPie((PieChart) activity.findViewById(R.id.pie_chat_study_course_msg), false);
        Intent next = Screens.started(activity);
        assertEquals(1f, next.getFloatExtra("index", -1), 0f);
        assertEquals(month, next.getStringExtra("monthYear"));

        // Each other monthly row has its own picker and gets the same month; note that ASC13
        // spells the field studyTime in lower case.
        assertEquals(month, pickLastMonth(activity, R.id.llt_select_month_year_study_time));
        assertEquals(month, text(activity, R.id.tv_month_year_study_time));
        assertTrue(server.last("/api/Study/ASC07").body.contains("\"StudyTime\":\"" + month + "\""));
        assertEquals(month, pickLastMonth(activity, R.id.llt_select_month_year_study_and_exam));
        assertEquals(month, text(activity, R.id.tv_month_year_study_and_exam));
        assertTrue(server.last("/api/Study/ASC13").body.contains("\"studyTime\":\"" + month + "\""));
    }

    @Test
    public void theFilterButtonOpensTheDrawer() {
        StudyCenterActivity activity = launchAs("管理员");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_Layout_study_center);

        Screens.click(activity.findViewById(R.id.tv_filter_study_center));
        // The drawer slides in frame by frame as the window is drawn.
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // At most 40 frames of 20 ms, 800 ms in all; the loop stops as soon as the END drawer
        // reports open.
        for (int frame = 0; frame < 40 && !drawer.isDrawerOpen(GravityCompat.END); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            window.draw(canvas);
        }

        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void rolesDecideWhichFiltersShow() {
        // A manager role hides the branch company filter and loads ASC10 instead of ASC09.
        StudyCenterActivity manager = launchAs("客户经理");
        assertEquals(View.GONE, manager.findViewById(R.id.tv_branch_company_text).getVisibility());
        assertEquals(View.GONE, manager.findViewById(R.id.rv_manager_study_center).getVisibility());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.tv_dealer_text).getVisibility());
        assertNull(server.last("/api/Study/ASC09"));
        assertNotNull(server.last("/api/Study/ASC10"));

        // The reset means the ASC09 and ASC10 checks below only see what the dealer launch sent.
        server.reset();
        StudyCenterActivity dealer = launchAs("经销商");
        // A dealer gets no filter button and asks for neither list, yet the panels still load.
        assertEquals(View.GONE, dealer.findViewById(R.id.tv_filter_study_center).getVisibility());
        assertNull(server.last("/api/Study/ASC09"));
        assertNull(server.last("/api/Study/ASC10"));
        assertNotNull(server.last("/api/Study/ASC01"));
    }

    @Test
    public void aRateBelowOnePercentStillShowsOnTheRing() {
        // ThisMonthPer 0.4 is shown as text just as given.
        server.put("/api/Study/ASC01", "{\"code\":0,\"message\":\"ok\",\"data\":{\"StudentSum\":\"300\",\"ThisMonthPer\":\"0.4\",\"LastStudentPer\":\"2\"}}");
        StudyCenterActivity activity = launchAs("管理员");

        assertEquals("0.4%", text(activity, R.id.tv_this_month_study_percent));
        // The ring's progress field is read by reflection; a 0.4 rate must still give 1, so the
        // ring is not drawn empty.
        int progress = ReflectionHelpers.getField(activity.findViewById(R.id.pb_this_month_study_percent), "progress");
        assertEquals(1, progress);
    }

    @Test
    public void anExpiredLoginGoesBackToLoginAndLoadsNoPanel() {
        // launchAs is not used here, because it would put a normal role over this code 3 reply.
        server.put("/api/Study/ASC08", "{\"code\":3,\"message\":\"登录已过期\"}");
        StudyCenterActivity activity = Screens.launch(StudyCenterActivity.class);

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        // The stored TOKEN is cleared to empty, and no panel request follows.
        assertEquals("", SPUtils.getString(MyApplication.getContext(), "TOKEN", ""));
        assertNull(server.last("/api/Study/ASC01"));
    }

    @Test
    public void aFailedRoleRequestLoadsNothingAndAPanelErrorToastsItsMessage() {
        // A 500 on the role request stops all panel loads, yet the screen itself still shows.
        server.put("/api/Study/ASC08", 500, "");
        StudyCenterActivity activity = Screens.launch(StudyCenterActivity.class);
        assertNull(server.last("/api/Study/ASC01"));
        assertTrue(activity.findViewById(R.id.tv_student_total_count).isShown());

        // A code 1 reply on one panel toasts its message while the other panels still fill in.
        server.put("/api/Study/ASC12", "{\"code\":1,\"message\":\"暂无课程数据\"}");
        StudyCenterActivity again = launchAs("管理员");
        assertEquals("暂无课程数据", Screens.lastToast());
        assertEquals("128", text(again, R.id.tv_student_total_count));
    }
}
