/*
 * Checks the introduction tab of SpecialSubjectDetailNewActivity for subject 21. It reaches that
 * tab either by clicking "introduce" or by launching with the "page" extra "intro". The
 * Robolectric shadow of the WebView reports the last loadDataWithBaseURL call, so the tests can
 * read the HTML the tab loaded and its MIME type.
 */
package com.mimevia.pttlearn.ui.fragment.specialsubject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The introduction tab, as the special-subject detail page shows it. */
@RunWith(RobolectricTestRunner.class)
public class SpecialSubjectIntroduceFragmentTest {

    @Before
    public void setUp() {
        Screens.server();
        Screens.login();
    }

    @Test
    public void theIntroductionTabShowsTheSubjectsHtml() {
        SpecialSubjectDetailNewActivity activity = Screens.launch(SpecialSubjectDetailNewActivity.class,
                new Intent().putExtra("tagId", "21").putExtra("tagName", "母猪精细化管理"));

        Screens.click(activity, "introduce");
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_special_subject)).getCurrentItem());
        WebView page = activity.findViewById(R.id.web_special_subject_introduce);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("<p>从配种到断奶的全程管理</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", shadowOf(page).getLastLoadDataWithBaseURL().mimeType);
    }

    @Test
    public void openedForTheIntroductionItStartsThereAndNoTextHidesThePage() {
        Screens.server().put("/api/Study/GetSpecialMerchandiseDetailDing",
                Screens.ok("{\"isBuy\":1,\"parentDetail\":\"\",\"lstMerchandiseDetail\":[]}"));
        SpecialSubjectDetailNewActivity activity = Screens.launch(SpecialSubjectDetailNewActivity.class,
                new Intent().putExtra("tagId", "21").putExtra("tagName", "母猪精细化管理").putExtra("page", "intro"));

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_special_subject)).getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.web_special_subject_introduce).getVisibility());
    }
}
