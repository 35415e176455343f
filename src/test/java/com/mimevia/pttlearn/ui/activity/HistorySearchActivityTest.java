/*
 * Searches the learning history by keyword. Typing into the search box sends type 1 with the word
 * to LastestStudyPageMore, and a tapped result opens the video player. Clearing the word empties
 * the results without a request, an empty answer shows the no-data text, and a refusal's message
 * is toasted.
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
public class HistorySearchActivityTest {
    private static final String PATH = "/api/Member/LastestStudyPageMore";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Sets the text and settles, so the search that the text change triggers has run. Returns the
     * activity for chaining.
     */
    private static HistorySearchActivity type(HistorySearchActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.et_history_search)).setText(word);
        Screens.settle();
        return activity;
    }

    @Test
    public void searchesTheHistoryByWordAndOpensARecord() {
        HistorySearchActivity activity = type(Screens.launch(HistorySearchActivity.class), "仔猪");

        StandInServer.Request sent = server.last(PATH);
        assertEquals("test-token", sent.token);
        assertTrue(sent.body, sent.body.contains("\"type\":1,\"keyword\":\"仔猪\""));
        assertTrue(Screens.texts(activity).contains("仔猪腹泻防治"));

        // The second result row opens the player with id 102.
        Screens.click(((RecyclerView) activity.findViewById(R.id.rv_history_search_result)).getChildAt(1));
        Intent next = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("merchandiseId", 0));
    }

    @Test
    public void clearingTheWordEmptiesTheListWithoutAsking() {
        HistorySearchActivity activity = type(Screens.launch(HistorySearchActivity.class), "仔猪");
        Screens.click(activity.findViewById(R.id.iv_delete_history_search));

        // Only the search typed above was sent; clearing makes no request of its own.
        assertEquals(1, server.requests(PATH).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_history_search_data).getVisibility());
        // After the clear, the results list is no longer on screen.
        assertFalse(activity.findViewById(R.id.rv_history_search_result).isShown());
    }

    @Test
    public void nothingFoundShowsTheEmptyTextAndARefusalIsToasted() {
        server.put(PATH, "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":0,\"items\":[]}}");
        HistorySearchActivity activity = type(Screens.launch(HistorySearchActivity.class), "鸭");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_history_search_data).getVisibility());

        server.put(PATH, "{\"code\":1,\"message\":\"记录服务繁忙\",\"data\":null}");
        // A new word sends a new search, and the message of its code-1 answer becomes the toast.
        type(activity, "鸭苗");
        assertEquals("记录服务繁忙", Screens.lastToast());
    }
}
