/*
 * Robolectric tests for course search. Setting text in the search field sends the keyword to S008,
 * and matching courses are listed with their study time. Tapping a row opens WatchVideoNewActivity
 * with that course's id and name. Tests log in first, set answers built by the page helper, and
 * check request bodies, row counts, the empty-state text and the login redirect.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private static final String PATH = "/api/Study/S008";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Row i gets id 31 + i. A studyTime of 150 shows as two minutes studied, so 150 is read as
     * seconds with the remainder dropped.
     */
    private static String page(int total, String... names) {
        return Screens.page(total, 0, names.length, i -> "{\"merchandiseId\":" + (31 + i)
                + ",\"Ol_Name\":\"" + names[i] + "\",\"Ol_LiveTime\":\"2024-03-01\",\"studyTime\":150}");
    }

    /**
     * Setting the text alone starts the search with no button tap; settle lets that pending work
     * run before the checks.
     */
    private static SearchActivity type(SearchActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(word);
        Screens.settle();
        return activity;
    }

    @Test
    public void typingAWordSearchesAndATapOpensTheCourse() {
        server.put(PATH, page(2, "母猪分娩管理", "仔猪断奶"));
        SearchActivity activity = type(Screens.launch(SearchActivity.class), "猪");

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("母猪分娩管理") && texts.contains("仔猪断奶") && texts.contains("已学2分钟"));
        StandInServer.Request sent = server.last(PATH);
        assertEquals("test-token", sent.token);
        // The first search asks for page 1 with the typed keyword.
        assertTrue(sent.body, sent.body.contains("\"keyword\":\"猪\"") && sent.body.contains("\"pageIndex\":1"));

        RecyclerView list = activity.findViewById(R.id.rv_search_result);
        // The second child is the row with id 32, which the started intent carries with its name.
        Screens.click(list.getChildAt(1));
        Intent next = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(32, next.getIntExtra("merchandiseId", 0));
        assertEquals("仔猪断奶", next.getStringExtra("name"));
    }

    @Test
    public void aShortSecondPageIsAppendedAndEndsPaging() {
        // A total of 3 with only two rows lets the list ask for more. The same answer serves page
        // 2, so its two rows repeat.
        server.put(PATH, page(3, "母猪分娩管理", "仔猪断奶"));
        SearchActivity activity = type(Screens.launch(SearchActivity.class), "猪");

        // The footer row asked for page 2 by itself; its two rows are fewer than a page, so paging ends.
        assertEquals(2, server.requests(PATH).size());
        assertTrue(server.last(PATH).body, server.last(PATH).body.contains("\"pageIndex\":2"));
        // Four rows and the end footer.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rv_search_result)).getAdapter().getItemCount());
    }

    @Test
    public void noResultsShowTheEmptyTextAndClearingTheWordSendsNothing() {
        // A zero total shows the empty text and hides the list. Clearing the field with the delete
        // icon sends no second request.
        server.put(PATH, page(0));
        SearchActivity activity = type(Screens.launch(SearchActivity.class), "鸡");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_search_data).getVisibility());
        assertFalse(activity.findViewById(R.id.rv_search_result).isShown());

        Screens.click(activity.findViewById(R.id.iv_delete_search));
        assertEquals(1, server.requests(PATH).size());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_search_data).getVisibility());
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() {
        // Code 3 shows the server's message, opens LoginActivity and finishes the search screen.
        server.put(PATH, "{\"code\":3,\"message\":\"请重新登录\",\"data\":null}");
        SearchActivity activity = type(Screens.launch(SearchActivity.class), "猪");

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("请重新登录", Screens.lastToast());
        assertTrue(activity.isFinishing());
    }
}
