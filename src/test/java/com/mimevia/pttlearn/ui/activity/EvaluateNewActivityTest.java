/*
 * Tests the newer course evaluation screen. It posts only the merchandise id, the content score
 * and the trimmed comment to MerchandiseCommentsAdd. Teacher stars are shown with a label and a
 * score but are never sent. Success toasts, posts an event, opens the finish page and closes the
 * screen. Without a content rating nothing is sent; an expired login goes to login; refusals and
 * HTTP failures keep the form.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static com.mimevia.pttlearn.Screens.sp;
import static com.mimevia.pttlearn.Screens.text;
import static com.mimevia.pttlearn.Screens.type;
import static com.mimevia.pttlearn.ui.activity.Ratings.rate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EvaluateNewActivityTest {
    private static final String ADD = "/api/Member/MerchandiseCommentsAdd";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private static EvaluateNewActivity open() {
        // The only extra is merchandise id 7, which comes back as merchandiseId in the body.
        return Screens.launch(EvaluateNewActivity.class, new Intent().putExtra("merchandiseId", 7));
    }

    @Test
    public void theContentScoreAndCommentAreSentAndTheFinishPageOpens() {
        EvaluateNewActivity activity = open();
        Screens.Events events = new Screens.Events();
        rate(activity, R.id.star_teacher, 5);
        rate(activity, R.id.star_course_content, 2);
        assertEquals("非常满意", text(activity, R.id.tv_teacher_evaluate));
        // Each score text shows the star count with one decimal, so 5 stars shows "5.0" and 2
        // stars shows "2.0".
        assertEquals("5.0", text(activity, R.id.tv_teacher_score));
        assertEquals("不满意", text(activity, R.id.tv_course_evaluate));
        assertEquals("2.0", text(activity, R.id.tv_course_score));
        type(activity, R.id.et_evaluate_course, " 视频有点卡 ");
        click(activity, R.id.btn_submit_course_evaluate);
        events.stop();

        StandInServer.Request sent = server.last(ADD);
        // The score is sent as the float 2.0 from the content stars and the comment is trimmed;
        // the teacher's 5 stars are absent.
        assertEquals("{\"merchandiseId\":7,\"score\":2.0,\"commentContent\":\"视频有点卡\"}", sent.body);
        assertEquals("test-token", sent.token);
        assertEquals("评价成功", Screens.lastToast());
        assertEquals(Arrays.asList("evaluateSuccess"), events.heard);
        assertEquals(EvaluateFinishActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theContentMustBeRatedButTheCommentMayBeEmpty() {
        EvaluateNewActivity activity = open();
        rate(activity, R.id.star_teacher, 4);
        click(activity, R.id.btn_submit_course_evaluate);
        // Rating only the teacher is not enough: the content rating is the one that is required.
        assertEquals("请给课程内容评分", Screens.lastToast());
        assertTrue(server.requests(ADD).isEmpty());

        rate(activity, R.id.star_course_content, 5);
        click(activity, R.id.btn_submit_course_evaluate);
        // An untouched comment is sent as an empty string, not left out.
        assertEquals("{\"merchandiseId\":7,\"score\":5.0,\"commentContent\":\"\"}", server.last(ADD).body);
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() {
        server.put(ADD, "{\"code\":3,\"message\":\"登录已过期\"}");
        EvaluateNewActivity activity = open();
        rate(activity, R.id.star_course_content, 3);
        click(activity, R.id.btn_submit_course_evaluate);

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", sp("TOKEN"));
    }

    @Test
    public void aRefusedOrFailedSubmitKeepsTheForm() {
        server.put(ADD, "{\"code\":1,\"message\":\"评论内容过长\"}");
        EvaluateNewActivity activity = open();
        rate(activity, R.id.star_course_content, 3);
        click(activity, R.id.btn_submit_course_evaluate);
        assertEquals("评论内容过长", Screens.lastToast());

        // A 404 takes the same failure path as other HTTP errors.
        server.put(ADD, 404, "");
        click(activity, R.id.btn_submit_course_evaluate);
        // Both attempts reached the server; neither opened a screen or closed this one.
        assertEquals(2, server.requests(ADD).size());
        assertNull(Screens.started(activity));
        assertFalse(activity.isFinishing());
    }
}
