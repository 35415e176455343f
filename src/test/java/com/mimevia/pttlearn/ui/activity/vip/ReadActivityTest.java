/*
 * Robolectric tests for ReadActivity, opened from the intents the detail page starts, with book 31
 * served by the StandInServer. They move through a bought copy chapter by chapter to the finished
 * page and check that a trial copy ends on the buy page after its free part. They also check that
 * a chapter chosen in the catalogue comes back to the reader as an activity result, and that a
 * file never unpacked makes the reader show a toast and finish.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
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
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {
    /**
     * The detail path whose fixture is switched to a bought book.
     */
    private static final String DETAIL = "/api/Member/EBookDetailGet";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Clearing before and after each test removes served, downloaded and unpacked books from
        // earlier tests.
        Ebooks.clear();
    }

    @After
    public void tearDown() {
        Ebooks.clear();
    }

    /** The reader as the detail page opens it for a bought book. */
    private ReadActivity openBoughtBook() {
        Ebooks.serve("pig.epub");
        server.put(DETAIL, Screens.fixture(DETAIL).replace("\"isBuy\":0", "\"isBuy\":1"));
        return Screens.launch(ReadActivity.class, Ebooks.tapOnDetail(R.id.tv_read_ebook_detail));
    }

    private static String shown(Activity reader, int id) {
        // Casts to TextView, so the id must be a TextView or the test fails with a
        // ClassCastException.
        return ((TextView) reader.findViewById(id)).getText().toString();
    }

    @Test
    public void readsChapterByChapterToTheFinishedPage() {
        ReadActivity reader = openBoughtBook();
        // The title is the file name without the .epub extension.
        assertEquals("pig", shown(reader, R.id.tv_title_read));
        assertEquals(Ebooks.CHAPTER_ONE, shown(reader, R.id.tv_content_read));
        // Progress is the current chapter over the chapter count, 1 of the two chapters Ebooks
        // writes.
        assertEquals("1/2", shown(reader, R.id.tv_progress_read));

        // Going back from the first chapter stays put and only shows a toast.
        Screens.click(reader.findViewById(R.id.tv_prev_chapter_read));
        assertEquals("已经是第一章了", Screens.lastToast());

        Screens.click(reader.findViewById(R.id.tv_next_chapter_read));
        assertEquals(Ebooks.CHAPTER_TWO, shown(reader, R.id.tv_content_read));
        assertEquals("2/2", shown(reader, R.id.tv_progress_read));

        // Next on the last chapter, 2 of 2, leaves for the finished page and closes the reader.
        Screens.click(reader.findViewById(R.id.tv_next_chapter_read));
        Intent finished = Screens.started(reader);
        assertEquals(ReadFinishActivity.class.getName(), finished.getComponent().getClassName());
        assertEquals("31", finished.getStringExtra("ebookId"));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void theTrialEndsAfterItsFreePartOnTheBuyPage() {
        Ebooks.serve("pig_free.epub");
        // The trial copy has freePage 1, so the reader may show only the first chapter.
        ReadActivity reader = Screens.launch(ReadActivity.class, Ebooks.tapOnDetail(R.id.tv_read_ebook_detail));
        assertEquals(Ebooks.CHAPTER_ONE, shown(reader, R.id.tv_content_read));

        // Next after the free part goes to the buy page instead of chapter two.
        Screens.click(reader.findViewById(R.id.tv_next_chapter_read));

        Intent buy = Screens.started(reader);
        assertEquals(ReadFinishNeedBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("31", buy.getStringExtra("ebookId"));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void theCatalogueTakesTheReaderToTheChosenChapter() {
        ReadActivity reader = openBoughtBook();

        Screens.click(reader.findViewById(R.id.tv_catalog_read));
        // The catalogue is started for a result, so the chosen chapter can come back to this
        // reader.
        ShadowActivity.IntentForResult toCatalog = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(EpubCatalogActivity.class.getName(), toCatalog.intent.getComponent().getClassName());

        EpubCatalogActivity catalog = Screens.launch(EpubCatalogActivity.class, toCatalog.intent);
        // Setting the caller gives the catalogue an activity to return its result to.
        shadowOf(catalog).setCallingActivity(new ComponentName(reader, ReadActivity.class));
        assertTrue(Screens.texts(catalog).contains("第一章 选址\n第二章 饲料"));
        Screens.tapRow(catalog.findViewById(R.id.rv_epub_catalog), 1);
        assertTrue(catalog.isFinishing());

        // The catalogue's result is handed back by hand; the reader then jumps to the chosen
        // chapter, 2 of 2.
        shadowOf(reader).receiveResult(toCatalog.intent, Activity.RESULT_OK, shadowOf(catalog).getResultIntent());
        assertEquals(Ebooks.CHAPTER_TWO, shown(reader, R.id.tv_content_read));
        assertEquals("2/2", shown(reader, R.id.tv_progress_read));
    }

    @Test
    public void aBookThatIsNotUnpackedCannotBeOpened() {
        // No file exists at this path, so opening fails with a toast and the reader finishes.
        ReadActivity reader = Screens.launch(ReadActivity.class, new Intent()
                .putExtra("read_key_novel_url", Constant.EPUB_DOWNLOAD_PATH + "missing.epub")
                .putExtra("read_key_name", "missing")
                .putExtra("ebookId", "31"));

        assertEquals("电子书打开失败", Screens.lastToast());
        assertTrue(reader.isFinishing());
    }
}
