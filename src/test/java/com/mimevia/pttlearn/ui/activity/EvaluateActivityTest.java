/*
 * Two evaluation screens are tested here. Both are launched through open with the same course
 * extras, load teacher and content tags from S044, and post stars, picked tag ids and trimmed
 * suggestions to S036. After fillIn both must send exactly SENT. On success the course screen
 * opens the finish page and posts an event, while the special-subject screen returns the content
 * words to its caller. Validation runs in a fixed order: teacher stars, then content stars, then,
 * only on the special-subject screen, content words. Refusals and failures keep the form open; an
 * expired login goes to the login screen.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static com.mimevia.pttlearn.Screens.sp;
import static com.mimevia.pttlearn.Screens.text;
import static com.mimevia.pttlearn.Screens.type;
import static com.mimevia.pttlearn.ui.activity.Ratings.pickTags;
import static com.mimevia.pttlearn.ui.activity.Ratings.rate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** Teacher and content evaluation with tags: the course version and the special-subject version. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {
    private static final String S044 = "/api/Study/S044";
    private static final String S036 = "/api/Study/S036";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Teacher id 31 and merchandise id 7 come back in SENT as TeachId and merchandiseId, so
     * changing the extras here means changing SENT.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Screens.launch(screen, new Intent().putExtra("logo", "").putExtra("name", "母猪饲养管理")
                .putExtra("teacherName", "李老师").putExtra("teacherId", 31).putExtra("merchandiseId", 7));
    }

    /** Five teacher stars with the first and last tag, three content stars with the middle tag. */
    private static void fillIn(Activity activity) {
        // Tags are picked by position: teacher positions 0 and 2 send e1 and e3, and content
        // position 1 sends e2, as SENT spells out. The spaces around the teacher suggestion check
        // that it is trimmed.
        rate(activity, R.id.star_teacher, 5);
        pickTags(activity, R.id.flow_teacher_evaluate, 0, 2);
        type(activity, R.id.et_teacher_suggest, " 语速慢一点 ");
        rate(activity, R.id.star_course_content, 3);
        pickTags(activity, R.id.flow_course_content_evaluate, 1);
        type(activity, R.id.et_course_content_suggest, "多些现场视频");
    }

    /**
     * The whole body is compared as a string, so key order, key names and spacing must match the
     * screen's output exactly. orgId is 0 because no such extra is given.
     */
    private static final String SENT = "{\"merchandisescoreParam\":{\"merchandiseId\":7,\"orgId\":0,\"score\":3,"
            + "\"Propose\":\"多些现场视频\",\"ContentId\":[\"e2\"]},\"logTeacherParam\":{\"TeachId\":31,\"merchandiseId\":7,"
            + "\"tscore\":5,\"tPropose\":\"语速慢一点\",\"ContentId\":[\"e1\",\"e3\"]}}";

    @Test
    public void theCourseAndBothTagListsAreShown() {
        EvaluateActivity activity = open(EvaluateActivity.class);

        assertEquals("母猪饲养管理", text(activity, R.id.tv_course_title_evaluate));
        assertEquals("李老师", text(activity, R.id.tv_teacher_name_evaluate));
        String shown = Screens.texts(activity.findViewById(R.id.flow_teacher_evaluate))
                + Screens.texts(activity.findViewById(R.id.flow_course_content_evaluate));
        // Each flow layout lists the same three tag labels in the same order, one label per line.
        assertEquals("讲解清楚\n内容实用\n案例丰富\n讲解清楚\n内容实用\n案例丰富\n", shown);
        List<StandInServer.Request> asked = server.requests(S044);
        assertEquals(2, asked.size());
        // One S044 request is made for each type. containsAll accepts them in either order.
        assertTrue(Arrays.asList(asked.get(0).query, asked.get(1).query).containsAll(Arrays.asList("type=1", "type=2")));
        assertEquals("test-token", asked.get(0).token);
        // Opening the screen writes a page-visit row with the evaluation page name and an entered
        // status.
        PageTable entered = EntityManager.getInstance().getPageTableDao().loadAll().get(0);
        assertEquals("课程评价", entered.getPageName());
        assertEquals("进入", entered.getStatus());
    }

    @Test
    public void starsTagsAndWordsAreSentAndTheFinishPageOpens() {
        EvaluateActivity activity = open(EvaluateActivity.class);
        // The event listener is made before the click and stopped after it, so it records exactly
        // the events the submission posts.
        Screens.Events events = new Screens.Events();
        fillIn(activity);
        // The star count sets the label: 5 teacher stars give the top label and 3 content stars a
        // middle one.
        assertEquals("非常满意", text(activity, R.id.tv_teacher_evaluate));
        assertEquals("一般", text(activity, R.id.tv_course_content_evaluate));
        click(activity, R.id.btn_submit_evaluate);
        events.stop();

        assertEquals(SENT, server.last(S036).body);
        assertEquals("test-token", server.last(S036).token);
        assertEquals("评价成功", Screens.lastToast());
        assertEquals(Arrays.asList("evaluateSuccess"), events.heard);
        assertEquals(EvaluateFinishActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSpecialSubjectEvaluationReturnsItsWordsToTheCaller() {
        EvaluateSpecialSubjectActivity activity = open(EvaluateSpecialSubjectActivity.class);
        fillIn(activity);
        click(activity, R.id.btn_submit_evaluate);

        assertEquals(SENT, server.last(S036).body);
        assertEquals("评价成功", Screens.lastToast());
        // Result code 124 carries the content suggestion, not the teacher suggestion, back to the
        // caller in the content extra.
        assertEquals(124, shadowOf(activity).getResultCode());
        assertEquals("多些现场视频", shadowOf(activity).getResultIntent().getStringExtra("content"));
        // No other screen is started; the caller gets only the result.
        assertNull(Screens.started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bothRatingsAreNeededAndTheSpecialSubjectNeedsWords() {
        // Both screens run the same checks: with no stars the teacher prompt shows, and with only
        // teacher stars the content prompt shows.
        for (Class<? extends Activity> screen : Arrays.asList(EvaluateActivity.class, EvaluateSpecialSubjectActivity.class)) {
            Activity activity = open(screen);
            click(activity, R.id.btn_submit_evaluate);
            assertEquals("请给老师评分", Screens.lastToast());
            rate(activity, R.id.star_teacher, 4);
            click(activity, R.id.btn_submit_evaluate);
            assertEquals("请给课程内容评分", Screens.lastToast());
        }
        EvaluateSpecialSubjectActivity special = open(EvaluateSpecialSubjectActivity.class);
        rate(special, R.id.star_teacher, 4);
        rate(special, R.id.star_course_content, 4);
        // Only the special-subject screen requires content words, and whitespace-only text counts
        // as empty.
        type(special, R.id.et_course_content_suggest, "   ");
        click(special, R.id.btn_submit_evaluate);
        assertEquals("请填写课程评价内容", Screens.lastToast());
        // No S036 request was made in any of these attempts, so every check runs before sending.
        assertTrue(server.requests(S036).isEmpty());
    }

    @Test
    public void withoutTagsOnlyStarsAndWordsAreSent() {
        // With the tag load failing, the lists stay empty but submitting still works: missing
        // suggestions go out as empty strings and the tag arrays as empty arrays.
        server.put(S044, 500, "");
        EvaluateActivity activity = open(EvaluateActivity.class);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.flow_teacher_evaluate)).getChildCount());
        rate(activity, R.id.star_teacher, 1);
        rate(activity, R.id.star_course_content, 2);
        click(activity, R.id.btn_submit_evaluate);

        assertEquals("{\"merchandisescoreParam\":{\"merchandiseId\":7,\"orgId\":0,\"score\":2,\"Propose\":\"\","
                + "\"ContentId\":[]},\"logTeacherParam\":{\"TeachId\":31,\"merchandiseId\":7,\"tscore\":1,"
                + "\"tPropose\":\"\",\"ContentId\":[]}}", server.last(S036).body);
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() {
        server.put(S044, "{\"code\":3,\"message\":\"登录已过期\"}");
        EvaluateActivity activity = open(EvaluateActivity.class);
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        // An expired login clears the stored token.
        assertEquals("", sp("TOKEN"));

        // Logging in again restores the token. S044 gets a valid empty answer so that the
        // special-subject load succeeds and only the submit meets the expired code.
        Screens.login();
        server.put(S044, "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        server.put(S036, "{\"code\":3,\"message\":\"登录已过期\"}");
        EvaluateSpecialSubjectActivity special = open(EvaluateSpecialSubjectActivity.class);
        rate(special, R.id.star_teacher, 5);
        rate(special, R.id.star_course_content, 5);
        type(special, R.id.et_course_content_suggest, "很好");
        click(special, R.id.btn_submit_evaluate);
        assertEquals(LoginActivity.class.getName(), Screens.started(special).getComponent().getClassName());
        assertEquals("", sp("TOKEN"));
        // The result code stays 0, which is the platform's canceled value, so the caller receives
        // no content when the login has expired.
        assertEquals(0, shadowOf(special).getResultCode());
    }

    @Test
    public void aRefusedOrFailedSubmitKeepsTheForm() {
        server.put(S036, "{\"code\":1,\"message\":\"已评价过该课程\"}");
        EvaluateActivity activity = open(EvaluateActivity.class);
        fillIn(activity);
        click(activity, R.id.btn_submit_evaluate);
        assertEquals("已评价过该课程", Screens.lastToast());
        assertFalse(activity.isFinishing());

        server.put(S036, 500, "");
        click(activity, R.id.btn_submit_evaluate);
        // Both attempts reached the server, and neither opened another screen or closed this one.
        assertEquals(2, server.requests(S036).size());
        assertNull(Screens.started(activity));
        assertFalse(activity.isFinishing());
    }
}
