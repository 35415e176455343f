/*
 * Keeps bookshelf entries in a SQLite table through one shared instance from getInstance. Every
 * public method goes through getDb, which opens the database on first use and opens it again
 * whenever the application context changes; a nested SQLiteOpenHelper creates the table, keyed by
 * novelUrl. insertBookshelfNovel writes or replaces a row, isExistInBookshelfNovel checks for one,
 * and queryAllBookshelfNovel returns all rows as BookshelfNovelDbData in rowid order.
 */
package com.mimevia.pttlearn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.bean.read.BookshelfNovelDbData;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookshelf: e-books that were downloaded and unpacked, with where reading stopped.
 * One row per book file.
 */
public class DatabaseManager {
    private static final String DB_NAME = "bookshelf.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_BOOKSHELF_NOVEL = "bookshelf_novel";

    private static DatabaseManager databaseManager;

    private Context openedWith;
    private SQLiteDatabase db;

    private DatabaseManager() {
    }

    /**
     * synchronized on the class, so two threads calling this at once still get the same single
     * instance.
     */
    public static synchronized DatabaseManager getInstance() {
        if (databaseManager == null) {
            databaseManager = new DatabaseManager();
        }
        return databaseManager;
    }

    // Opened again for a new application context, so each Application gets its own database.
    private synchronized SQLiteDatabase getDb() {
        Context context = MyApplication.getContext();
        // The check compares references, so a different Context object triggers a new open even if
        // it is of the same kind.
        if (db == null || openedWith != context) {
            db = new DatabaseHelper(context).getWritableDatabase();
            openedWith = context;
        }
        return db;
    }

    /**
     * Adds the book; a row for the same file is replaced.
     */
    public void insertBookshelfNovel(BookshelfNovelDbData bean) {
        ContentValues values = new ContentValues();
        values.put("novelUrl", bean.getNovelUrl());
        values.put("name", bean.getName());
        values.put("cover", bean.getCover());
        values.put("chapterIndex", bean.getChapterIndex());
        values.put("position", bean.getPosition());
        values.put("secondPosition", bean.getSecondPosition());
        values.put("type", bean.getType());
        // With novelUrl as primary key, CONFLICT_REPLACE makes SQLite delete the old row and
        // insert a new one, so the book gets a new rowid and moves toward the end of
        // queryAllBookshelfNovel's order.
        getDb().insertWithOnConflict(TABLE_BOOKSHELF_NOVEL, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean isExistInBookshelfNovel(String novelUrl) {
        Cursor cursor = getDb().query(TABLE_BOOKSHELF_NOVEL, new String[]{"novelUrl"}, "novelUrl = ?",
                new String[]{novelUrl}, null, null, null);
        try {
            // moveToFirst is true only when the query matched at least one row; the finally block
            // closes the cursor on both the return and any exception.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public List<BookshelfNovelDbData> queryAllBookshelfNovel() {
        List<BookshelfNovelDbData> list = new ArrayList<>();
        // Rows come back in rowid order, which follows insertion order except that a replaced row
        // takes a new rowid; an empty table gives an empty list, never null.
        Cursor cursor = getDb().query(TABLE_BOOKSHELF_NOVEL, null, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                BookshelfNovelDbData bean = new BookshelfNovelDbData(
                        cursor.getString(cursor.getColumnIndexOrThrow("novelUrl")),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("cover")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("chapterIndex")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("position")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                // Set separately because the constructor has no secondPosition parameter.
                bean.setSecondPosition(cursor.getInt(cursor.getColumnIndexOrThrow("secondPosition")));
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_BOOKSHELF_NOVEL + " ("
                    + "novelUrl TEXT PRIMARY KEY, "
                    + "name TEXT, "
                    + "cover TEXT, "
                    + "chapterIndex INTEGER, "
                    + "position INTEGER, "
                    + "secondPosition INTEGER, "
                    + "type INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Raising DB_VERSION drops the table and recreates it empty, so every saved book and
            // reading position is lost on upgrade.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOKSHELF_NOVEL);
            onCreate(db);
        }
    }
}
