/*
 * Checks, under Robolectric, the bookshelf rows kept by the singleton DatabaseManager. A book path
 * is absent before insertion, and inserting the same path twice leaves one row. The query then
 * returns both books in the order they were inserted, with their stored fields.
 */
package com.mimevia.pttlearn.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mimevia.pttlearn.bean.read.BookshelfNovelDbData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void unpackedBookIsOnTheShelfOnceAndFoundByName() {
        DatabaseManager manager = DatabaseManager.getInstance();
        String path = "/sdcard/epub/猪场管理.epub";
        // The store starts with no row for this path, so the count of two below counts only this
        // test's inserts.
        assertFalse(manager.isExistInBookshelfNovel(path));

        manager.insertBookshelfNovel(new BookshelfNovelDbData("/sdcard/epub/other.epub", "other", "o.png", 3, 40, 2));
        manager.insertBookshelfNovel(new BookshelfNovelDbData(path, "猪场管理", "logo.png", 0, 0, 2));
        // Unpacked again: the row is replaced, not doubled.
        manager.insertBookshelfNovel(new BookshelfNovelDbData(path, "猪场管理", "logo.png", 0, 0, 2));

        assertTrue(manager.isExistInBookshelfNovel(path));
        List<BookshelfNovelDbData> books = manager.queryAllBookshelfNovel();
        // The two rows are other.epub plus a single row for path despite its second insert; a
        // count of three would mean the duplicate was stored.
        assertEquals(2, books.size());
        // Rows are expected in insertion order, so index 0 is the first book inserted, the one
        // with chapter index 3 and position 40.
        BookshelfNovelDbData other = books.get(0);
        assertEquals("other", other.getName());
        assertEquals(3, other.getChapterIndex());
        assertEquals(40, other.getPosition());
        BookshelfNovelDbData book = books.get(1);
        assertEquals("猪场管理", book.getName());
        assertEquals(path, book.getNovelUrl());
        assertEquals("logo.png", book.getCover());
        assertEquals(2, book.getType());
    }
}
