package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.ui.activity.LoginForms.tap;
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
        Screens.server();
        Screens.login();
    }

    @Test
    public void watchingEvaluationsOpensTheirListInItsPlace() {
        EvaluateFinishActivity activity = Screens.launch(EvaluateFinishActivity.class);
        tap(activity, R.id.btn_watch_evaluate);

        assertEquals(EvaluateResultActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backToTheCourseCloses() {
        EvaluateFinishActivity activity = Screens.launch(EvaluateFinishActivity.class);
        tap(activity, R.id.btn_back_to_course);

        assertNull(Screens.started(activity));
        assertTrue(activity.isFinishing());
    }
}
