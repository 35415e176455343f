/*
 * Robolectric tests for EpubCatalogActivity as reached from the detail page's catalogue button for
 * book 31, against the StandInServer. The catalogue tap on the detail page first downloads and
 * unpacks the trial EPUB, then the catalogue lists the chapter labels from its NCX and opens the
 * reader at a tapped chapter. A second catalogue tap reuses the unpacked book without another
 * request.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.constant.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EpubCatalogActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Clearing before and after each test keeps the single-download counts below valid.
        Ebooks.clear();
    }

    @After
    public void tearDown() {
        Ebooks.clear();
    }

    @Test
    public void theDetailPagesCatalogueListsTheChaptersAndOpensOne() {
        Ebooks.serve("pig_free.epub");
        // The detail page downloads and unpacks the book before it starts the catalogue, so
        // tapOnDetail waits for it.
        Intent toCatalog = Ebooks.tapOnDetail(R.id.tv_watch_all_catalogue);
        assertEquals(EpubCatalogActivity.class.getName(), toCatalog.getComponent().getClassName());

        EpubCatalogActivity catalog = Screens.launch(EpubCatalogActivity.class, toCatalog);
        // The title is the file name without its .epub extension.
        assertEquals("pig_free", ((TextView) catalog.findViewById(R.id.tv_title_epub_catalog)).getText().toString());
        assertTrue(Screens.texts(catalog).contains("第一章 选址\n第二章 饲料"));

        // Tapping row 1 opens the reader at chapter index 1 with the same file, id and trial
        // freePage, and finishes the catalogue.
        Screens.tapRow(catalog.findViewById(R.id.rv_epub_catalog), 1);
        Intent read = Screens.started(catalog);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(1, read.getIntExtra("read_key_chapter_index", 0));
        assertEquals(Constant.EPUB_DOWNLOAD_PATH + "pig_free.epub", read.getStringExtra("read_key_novel_url"));
        assertEquals("31", read.getStringExtra("ebookId"));
        assertEquals(1, read.getIntExtra("freePage", 0));
        assertTrue(catalog.isFinishing());
    }

    @Test
    public void theCatalogueOfAnUnpackedBookOpensWithoutFetchingItAgain() {
        Ebooks.serve("pig_free.epub");
        Ebooks.tapOnDetail(R.id.tv_watch_all_catalogue);

        // A fresh detail page finds the book already unpacked and opens the catalogue without
        // fetching it again.
        Intent again = Ebooks.tapOnDetail(R.id.tv_watch_all_catalogue);

        assertEquals(EpubCatalogActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, server.requests("/epub/pig_free.epub").size());
        EpubCatalogActivity catalog = Screens.launch(EpubCatalogActivity.class, again);
        assertTrue(Screens.texts(catalog).contains("第一章 选址\n第二章 饲料"));
    }
}
