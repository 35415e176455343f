/*
 * Covers the two tag-list screens of the group zone, special columns and the camp. Each fetches
 * its list with the logged-in token and opens a topic screen when a row is tapped, passing tagId
 * and tagName. Column rows open SpecialSubjectDetailNewActivity, while camp rows open the company
 * variant SpecialSubjectDetailCompanyActivity. Each screen is also checked with expired-login,
 * refused and failed answers.
 */
package com.mimevia.pttlearn.ui.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The special columns and the president camp: two tag lists of the zone, each opening a topic. */
@RunWith(RobolectricTestRunner.class)
public class SpecialColumnAndPrincesCampActivitiesTest {
    private static final String COLUMNS = "/api/Merge/EA_SpecialColumnList";
    private static final String CAMP = "/api/Merge/EA_PresidentCampList";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private static PrincesCampActivity openCamp() {
        // The camp is given the menu's "name" extra, as the branch home passes it; the screen
        // shows it as its title.
        return Screens.launch(PrincesCampActivity.class, new Intent().putExtra("name", "将帅营"));
    }

    @Test
    public void aColumnOpensItsTopic() {
        SpecialColumnActivity activity = Screens.launch(SpecialColumnActivity.class);

        assertEquals("test-token", server.last(COLUMNS).token);
        assertTrue(Screens.texts(activity).contains("精益生产"));
        // The first row of the default column answer is tag 41, 精益生产.
        Screens.tapRow(activity.findViewById(R.id.rv_special_culumn), 0);
        Intent topic = Screens.assertStarted(activity, SpecialSubjectDetailNewActivity.class);
        assertEquals("41", topic.getStringExtra("tagId"));
        assertEquals("精益生产", topic.getStringExtra("tagName"));
    }

    @Test
    public void aCampOpensTheCompanyTopicUnderTheMenusName() {
        PrincesCampActivity activity = openCamp();

        assertEquals("test-token", server.last(CAMP).token);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("将帅营") && texts.contains("场长训练营"));
        Screens.tapRow(activity.findViewById(R.id.rv_princes_camp), 0);
        Intent topic = Screens.assertStarted(activity, SpecialSubjectDetailCompanyActivity.class);
        assertEquals("51", topic.getStringExtra("tagId"));
        assertEquals("场长训练营", topic.getStringExtra("tagName"));
    }

    @Test
    public void anExpiredLoginGoesToLogin() {
        server.put(COLUMNS, Screens.answer(3, "请重新登录"));
        Screens.assertSentToLogin(Screens.launch(SpecialColumnActivity.class));

        // Logs in again so the camp check starts from the same logged-in state as the column
        // check.
        Screens.login();
        server.put(CAMP, Screens.answer(3, "请重新登录"));
        Screens.assertSentToLogin(openCamp());
    }

    @Test
    public void aRefusalIsToastedAndAFailureShowsNothing() {
        server.put(COLUMNS, Screens.answer(1, "专栏未开通"));
        Screens.launch(SpecialColumnActivity.class);
        assertEquals("专栏未开通", Screens.lastToast());
        server.put(CAMP, Screens.answer(1, "将帅营未开通"));
        openCamp();
        assertEquals("将帅营未开通", Screens.lastToast());

        // An HTTP 500 answer leaves each list with no adapter at all.
        server.put(COLUMNS, 500, "");
        assertNull(((RecyclerView) Screens.launch(SpecialColumnActivity.class).findViewById(R.id.rv_special_culumn)).getAdapter());
        server.put(CAMP, 500, "");
        assertNull(((RecyclerView) openCamp().findViewById(R.id.rv_princes_camp)).getAdapter());
    }
}
