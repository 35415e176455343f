/*
 * Maps ContentTable objects to rows of the CONTENT_TABLE SQLite table and back, for greenDAO's
 * AbstractDao. Each field's Properties ordinal fixes four things: its place in the createTable
 * column list, its cursor index in readKey and readEntity, and its statement parameter (ordinal
 * plus one) in both bindValues overloads. A column change must therefore be made in all of them
 * together. The base class calls bindValues on insert and update and readEntity on load, and after
 * an insert it copies the SQLite-assigned row id into the entity through updateKeyAfterInsert.
 */
package com.mimevia.pttlearn.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.mimevia.pttlearn.bean.daobean.ContentTable;

/**
 * DAO for table "CONTENT_TABLE".
 */
public class ContentTableDao extends AbstractDao<ContentTable, Long> {

    /**
     * Must match the quoted name that createTable and dropTable spell out themselves.
     */
    public static final String TABLENAME = "CONTENT_TABLE";

    /**
     * Properties of entity ContentTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name,
         * and Id is the only key property. Ordinal n is read at cursor offset+n and bound at
         * parameter n+1; for example Remark, ordinal 8, is read at offset+8 and bound at parameter
         * 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ContentId = new Property(1, String.class, "contentId", false, "CONTENT_ID");
        public final static Property ContentName = new Property(2, String.class, "contentName", false, "CONTENT_NAME");
        public final static Property AccountId = new Property(3, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property Category = new Property(4, String.class, "category", false, "CATEGORY");
        public final static Property CompanyId = new Property(5, String.class, "companyId", false, "COMPANY_ID");
        /**
         * Timestamp and Second are TEXT columns, so comparisons and ordering on them in queries
         * compare strings, where "10" sorts before "9".
         */
        public final static Property Timestamp = new Property(6, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property Second = new Property(7, String.class, "second", false, "SECOND");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property LifeId = new Property(9, String.class, "lifeId", false, "LIFE_ID");
    }

    public ContentTableDao(DaoConfig config) {
        super(config);
    }

    public ContentTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this against a database that already has the table is an
        // SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a NULL id on insert makes SQLite choose an
        // id larger than any this table has used, even after deletes. The other nine columns have
        // no constraints and accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTENT_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT_ID\" TEXT," + // 1: contentId
                "\"CONTENT_NAME\" TEXT," + // 2: contentName
                "\"ACCOUNT_ID\" TEXT," + // 3: accountId
                "\"CATEGORY\" TEXT," + // 4: category
                "\"COMPANY_ID\" TEXT," + // 5: companyId
                "\"TIMESTAMP\" TEXT," + // 6: timestamp
                "\"SECOND\" TEXT," + // 7: second
                "\"REMARK\" TEXT," + // 8: remark
                "\"LIFE_ID\" TEXT);"); // 9: lifeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTENT_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContentTable entity) {
        // Clearing sets every parameter to NULL first, so a field that is null and skipped below
        // goes in as NULL instead of keeping a value bound earlier on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which on insert lets SQLite assign the key that
        // updateKeyAfterInsert then writes back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(2, contentId);
        }

        String contentName = entity.getContentName();
        if (contentName != null) {
            stmt.bindString(3, contentName);
        }

        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(4, accountId);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(5, category);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(6, companyId);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(7, timestamp);
        }

        String second = entity.getSecond();
        if (second != null) {
            stmt.bindString(8, second);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }

        String lifeId = entity.getLifeId();
        if (lifeId != null) {
            stmt.bindString(10, lifeId);
        }
    }

    /**
     * Same parameter layout as the DatabaseStatement overload, for Android's SQLiteStatement; the
     * two must stay identical when a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContentTable entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(2, contentId);
        }

        String contentName = entity.getContentName();
        if (contentName != null) {
            stmt.bindString(3, contentName);
        }

        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(4, accountId);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(5, category);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(6, companyId);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(7, timestamp);
        }

        String second = entity.getSecond();
        if (second != null) {
            stmt.bindString(8, second);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }

        String lifeId = entity.getLifeId();
        if (lifeId != null) {
            stmt.bindString(10, lifeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; NULL there yields null
        // rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ContentTable readEntity(Cursor cursor, int offset) {
        // Builds a new entity from ten consecutive columns: with offset 2, id comes from column 2
        // and lifeId from column 11. Each isNull check keeps a NULL column as null instead of
        // whatever getLong or getString would return.
        ContentTable entity = new ContentTable( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // contentId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contentName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // accountId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // category
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // companyId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // timestamp
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // second
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // lifeId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContentTable entity, int offset) {
        // Overwrites every field of an existing object in place from the same layout, nulls
        // included, so no field keeps a value from before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContentName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccountId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategory(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimestamp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSecond(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLifeId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(ContentTable entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY it is the SQLite rowid, so the rowId from the insert
        // is exactly the new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContentTable entity) {
        // Returns null both for a null entity and for one that has no id yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContentTable entity) {
        // Unlike getKey this needs a non-null entity; it only checks that an id is set, not that a
        // row with that id exists.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the new key into the entity after insert.
        return true;
    }

}
