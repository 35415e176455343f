/*
 * Tests the two buttons of the screen shown after an evaluation: one replaces it with the list of
 * evaluations, the other only closes it.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluateFinishActivityTest {

    @Before
    public void setUp() {
        // The server handle is not kept here because no test reads its requests.
        Screens.server();
        Screens.login();
    }

    @Test
    public void watchingEvaluationsOpensTheirListInItsPlace() {
        EvaluateFinishActivity activity = Screens.launch(EvaluateFinishActivity.class);
        click(activity, R.id.btn_watch_evaluate);

        assertEquals(EvaluateResultActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backToTheCourseCloses() {
        EvaluateFinishActivity activity = Screens.launch(EvaluateFinishActivity.class);
        click(activity, R.id.btn_back_to_course);

        // Going back to the course starts no new screen; it only finishes this one.
        assertNull(Screens.started(activity));
        assertTrue(activity.isFinishing());
    }
}
