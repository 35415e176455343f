/*
 * Tests the college news screen. Its list comes from /api/Study/L10, with paging sent as
 * pageIndex=1 and pageSize=100 in key=value form rather than JSON. Each news row holds its own
 * nested photo list, and tapping a photo opens the album screen with an id. An empty answer leaves
 * the list without an adapter, and a refusal toasts the server's message.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CollegeInfoActivityTest {
    private static final String PATH = "/api/Study/L10";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void listsTheCollegeNewsAndOpensItsPhotos() {
        CollegeInfoActivity activity = Screens.launch(CollegeInfoActivity.class);

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("学院开学典礼") && texts.contains("230阅读") && texts.contains("2024-04-01")
                && texts.contains("猪场参观日"));
        assertTrue(server.last(PATH).body, server.last(PATH).body.contains("pageIndex=1")
                && server.last(PATH).body.contains("pageSize=100"));

        RecyclerView news = activity.findViewById(R.id.rv_all_college_info);
        // The photo list sits inside the first news row's item view, so it is reached through that
        // row's view holder.
        RecyclerView photos = news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_college_info_child);
        Screens.tapRow(photos, 1);
        Intent album = Screens.started(activity);
        assertEquals(WatchLivePhotosNewActivity.class.getName(), album.getComponent().getClassName());
        // With the default data, the second photo of the first row opens the album with id 51.
        assertEquals(51, album.getIntExtra("id", 0));
    }

    @Test
    public void backButtonClosesTheScreen() {
        CollegeInfoActivity activity = Screens.launch(CollegeInfoActivity.class);
        Screens.click(activity.findViewById(R.id.iv_back_collge_info));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noNewsOrARefusalLeavesTheListEmpty() {
        server.put(PATH, "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":0,\"items\":[]}}");
        CollegeInfoActivity activity = Screens.launch(CollegeInfoActivity.class);
        // With no items the adapter is never set at all, rather than set on an empty list.
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_all_college_info)).getAdapter());

        // A second launch gets a code 1 refusal and toasts its message.
        server.put(PATH, Screens.answer(1, "资讯暂不可用"));
        Screens.launch(CollegeInfoActivity.class);
        assertEquals("资讯暂不可用", Screens.lastToast());
    }
}
