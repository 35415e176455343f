/*
 * Checks the e-book screen EBookActivity: the category rows built from the EBookListTopThree
 * answer, the banner from ShowPicAll, and where taps lead. The first test follows one category row
 * to a book's detail and to the full list, then closes the screen; the others cover a banner that
 * links to a web page and a refused list.
 */
package com.mimevia.pttlearn.ui.fragment.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.EBookActivity;
import com.mimevia.pttlearn.ui.activity.vip.EbookDetailActivityNew;
import com.mimevia.pttlearn.ui.activity.vip.VipZoneEbookListActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The e-book tab, as EBookActivity shows it on its own for the web pages' e-book links. */
@RunWith(RobolectricTestRunner.class)
public class EBookFragmentTest {
    private static final String TOP = "/api/Member/EBookListTopThree";
    private static final String BANNER = "/api/Member/ShowPicAll";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void showsEachCategorysTopBooksAndOpensABookOrTheWholeList() {
        EBookActivity activity = Screens.launch(EBookActivity.class);

        String texts = Screens.texts(activity);
        assertTrue(texts.contains("养殖技术"));
        assertTrue(texts.contains("科学养猪"));
        assertTrue(texts.contains("猪病防治"));
        // The list request carries the login token and the banner request the query tagId=0.
        assertEquals("test-token", server.last(TOP).token);
        assertEquals("tagId=0", server.last(BANNER).query);

        RecyclerView categories = activity.findViewById(R.id.rv_e_book);
        // Adapter position 1 holds the 养殖技术 category, whose tag id 7 the more-link passes on;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // end this test with a NullPointerException.
        View row = categories.findViewHolderForAdapterPosition(1).itemView;
        // Tapping the first book in the row's own child list opens its detail with ebookId 31.
        Screens.tapRow(row.findViewById(R.id.rv_vip_zone_ebook_child), 0);
        Intent detail = Screens.started(activity);
        assertEquals(EbookDetailActivityNew.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("ebookId"));

        Screens.click(row.findViewById(R.id.tv_watch_more_vip_zone_ebook));
        Intent more = Screens.started(activity);
        assertEquals(VipZoneEbookListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("7", more.getStringExtra("tagId"));
        assertEquals("养殖技术", more.getStringExtra("tagName"));

        Screens.click(activity.findViewById(R.id.iv_back_ebook));
        // The back arrow finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWebBannerOpensItsPage() {
        // A single banner entry with obj_Type 2, whose shp_Intro holds the web page to open.
        server.put(BANNER, "{\"code\":0,\"message\":\"ok\",\"data\":[{\"shp_Url\":\"\",\"obj_Type\":2,\"obj_ID\":0,"
                + "\"shp_Intro\":\"http://127.0.0.1/H5/book-week\"}]}");
        EBookActivity activity = Screens.launch(EBookActivity.class);

        Banner banner = activity.findViewById(R.id.banner_vip_fragment_top);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so the first
        // attached page is clicked there.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Screens.click(pages.getChildAt(0));

        Intent web = Screens.started(activity);
        assertEquals(WatchWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/H5/book-week", web.getStringExtra("introUrl"));
    }

    @Test
    public void aRefusedListShowsItsMessage() {
        server.put(TOP, Screens.answer(2, "暂无电子书"));
        EBookActivity activity = Screens.launch(EBookActivity.class);
        assertEquals("暂无电子书", Screens.lastToast());
        // A code 2 refusal is shown as a toast, and the list adapter then reports exactly one
        // item.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_e_book)).getAdapter().getItemCount());
    }
}
