/*
 * Checks the evaluation tab of SpecialSubjectDetailNewActivity for subject 21: open launches the
 * screen, taps rlt_evaluate and requires the pager to be on page 2. One test uses the default
 * detail reply, with one evaluation; the other replaces the reply with an empty lstEvaluation and
 * expects the empty text instead of the list.
 */
package com.mimevia.pttlearn.ui.fragment.specialsubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The evaluation tab, as the special-subject detail page shows it. */
@RunWith(RobolectricTestRunner.class)
public class SpecialSubjectEvaluateFragmentTest {

    @Before
    public void setUp() {
        Screens.server();
        Screens.login();
    }

    /**
     * The tap on rlt_evaluate must move vp_special_subject to index 2, so each test starts its
     * checks on the evaluation page.
     */
    private SpecialSubjectDetailNewActivity open() {
        SpecialSubjectDetailNewActivity activity = Screens.launch(SpecialSubjectDetailNewActivity.class,
                new Intent().putExtra("tagId", "21").putExtra("tagName", "母猪精细化管理"));
        Screens.click(activity.findViewById(R.id.rlt_evaluate));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_special_subject)).getCurrentItem());
        return activity;
    }

    @Test
    public void theEvaluationTabListsTheEvaluationsWithTheirCount() {
        SpecialSubjectDetailNewActivity activity = open();

        String texts = Screens.texts(activity.findViewById(R.id.rv_comment_special_subject));
        assertTrue(texts, texts.contains("讲得很实用"));
        assertTrue(texts, texts.contains("张三\n5.0"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_comment_count_special_subject).getVisibility());
        assertTrue(Screens.texts(activity).contains("评论(1条)"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_evaluate).getVisibility());
    }

    @Test
    public void noEvaluationsShowTheEmptyText() {
        Screens.server().put("/api/Study/GetSpecialMerchandiseDetailDing",
                Screens.ok("{\"isBuy\":1,\"lstMerchandiseDetail\":[],\"lstEvaluation\":[]}"));
        SpecialSubjectDetailNewActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_evaluate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_comment_special_subject).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_comment_count_special_subject).getVisibility());
    }
}
