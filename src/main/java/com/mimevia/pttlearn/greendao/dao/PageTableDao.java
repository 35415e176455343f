/*
 * Maps PageTable objects to rows of PAGE_TABLE and back, for greenDAO's AbstractDao: thirteen TEXT
 * columns plus a Long key. The key column here is named ID rather than _id, and the entity's key
 * accessors are getID and setID. Property ordinals set the column order in createTable, the cursor
 * offsets in readKey and both readEntity methods, and the statement parameters (ordinal plus one)
 * in both bindValues overloads. A column change therefore has to be made in all of them together.
 */
package com.mimevia.pttlearn.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.mimevia.pttlearn.bean.daobean.PageTable;

/**
 * DAO for table "PAGE_TABLE".
 */
public class PageTableDao extends AbstractDao<PageTable, Long> {

    /**
     * Must match the quoted name that createTable and dropTable spell out themselves.
     */
    public static final String TABLENAME = "PAGE_TABLE";

    /**
     * Properties of entity PageTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key's field and column are both named ID, so queries must use ID rather than _id.
         * Android components that expect an _id column, such as CursorAdapter, will not find one
         * in this table.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "ID");
        public final static Property PageName = new Property(1, String.class, "pageName", false, "PAGE_NAME");
        public final static Property PageIndex = new Property(2, String.class, "pageIndex", false, "PAGE_INDEX");
        /**
         * Timestamp, along with Second, PageIndex and Status, is a TEXT column, so query
         * comparisons and sorting on it compare strings, where "10" sorts before "9".
         */
        public final static Property Timestamp = new Property(3, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property ClassName = new Property(4, String.class, "className", false, "CLASS_NAME");
        public final static Property PageParam = new Property(5, String.class, "pageParam", false, "PAGE_PARAM");
        public final static Property Identification = new Property(6, String.class, "identification", false, "IDENTIFICATION");
        public final static Property PageId = new Property(7, String.class, "pageId", false, "PAGE_ID");
        public final static Property AccountId = new Property(8, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property Second = new Property(9, String.class, "second", false, "SECOND");
        public final static Property Status = new Property(10, String.class, "status", false, "STATUS");
        public final static Property CompanyId = new Property(11, String.class, "companyId", false, "COMPANY_ID");
        public final static Property LifeId = new Property(12, String.class, "lifeId", false, "LIFE_ID");
        /**
         * Remark, ordinal 13, is the last column: it is read at offset+13 and bound at parameter
         * 14.
         */
        public final static Property Remark = new Property(13, String.class, "remark", false, "REMARK");
    }

    public PageTableDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession builds its DAO this way, passing its own copy of the config.
     */
    public PageTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, running against a database that already has PAGE_TABLE is an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes ID the SQLite rowid. AUTOINCREMENT keeps each new id above any
        // id the table has used, so ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"PAGE_TABLE\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"PAGE_NAME\" TEXT," + // 1: pageName
                "\"PAGE_INDEX\" TEXT," + // 2: pageIndex
                "\"TIMESTAMP\" TEXT," + // 3: timestamp
                "\"CLASS_NAME\" TEXT," + // 4: className
                "\"PAGE_PARAM\" TEXT," + // 5: pageParam
                "\"IDENTIFICATION\" TEXT," + // 6: identification
                "\"PAGE_ID\" TEXT," + // 7: pageId
                "\"ACCOUNT_ID\" TEXT," + // 8: accountId
                "\"SECOND\" TEXT," + // 9: second
                "\"STATUS\" TEXT," + // 10: status
                "\"COMPANY_ID\" TEXT," + // 11: companyId
                "\"LIFE_ID\" TEXT," + // 12: lifeId
                "\"REMARK\" TEXT);"); // 13: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAGE_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PageTable entity) {
        // Every parameter is reset to NULL first; null fields are then skipped, so they go in as
        // NULL rather than keeping a value bound earlier.
        stmt.clearBindings();

        Long iD = entity.getID();
        // With ID null, parameter 1 stays NULL and on insert SQLite assigns the key; with ID set,
        // for example to 7, the value 7 is bound as the key.
        if (iD != null) {
            stmt.bindLong(1, iD);
        }

        String pageName = entity.getPageName();
        if (pageName != null) {
            stmt.bindString(2, pageName);
        }

        String pageIndex = entity.getPageIndex();
        if (pageIndex != null) {
            stmt.bindString(3, pageIndex);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(4, timestamp);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(5, className);
        }

        String pageParam = entity.getPageParam();
        if (pageParam != null) {
            stmt.bindString(6, pageParam);
        }

        // Parameters follow ordinal plus one: identification, ordinal 6, goes to parameter 7.
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(7, identification);
        }

        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(8, pageId);
        }

        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(9, accountId);
        }

        String second = entity.getSecond();
        if (second != null) {
            stmt.bindString(10, second);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(12, companyId);
        }

        String lifeId = entity.getLifeId();
        if (lifeId != null) {
            stmt.bindString(13, lifeId);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(14, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PageTable entity) {
        // Same parameter layout as the DatabaseStatement overload, for Android's SQLiteStatement;
        // the two must stay identical.
        stmt.clearBindings();

        Long iD = entity.getID();
        if (iD != null) {
            stmt.bindLong(1, iD);
        }

        String pageName = entity.getPageName();
        if (pageName != null) {
            stmt.bindString(2, pageName);
        }

        String pageIndex = entity.getPageIndex();
        if (pageIndex != null) {
            stmt.bindString(3, pageIndex);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(4, timestamp);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(5, className);
        }

        String pageParam = entity.getPageParam();
        if (pageParam != null) {
            stmt.bindString(6, pageParam);
        }

        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(7, identification);
        }

        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(8, pageId);
        }

        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(9, accountId);
        }

        String second = entity.getSecond();
        if (second != null) {
            stmt.bindString(10, second);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(12, companyId);
        }

        String lifeId = entity.getLifeId();
        if (lifeId != null) {
            stmt.bindString(13, lifeId);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(14, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's fourteen columns begin in the cursor; a NULL key column
        // yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PageTable readEntity(Cursor cursor, int offset) {
        // Creates a new entity from fourteen consecutive columns. With offset 0, ID is column 0
        // and remark column 13; with offset 5 they are columns 5 and 18. Each isNull check keeps
        // NULL as null instead of a value from getLong or getString.
        PageTable entity = new PageTable( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pageName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pageIndex
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timestamp
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // className
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pageParam
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // identification
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pageId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // accountId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // second
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // status
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // companyId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lifeId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // remark
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PageTable entity, int offset) {
        // Refreshes an existing object in place from the same layout, overwriting all fourteen
        // fields, nulls included.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPageIndex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimestamp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPageParam(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdentification(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPageId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAccountId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSecond(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCompanyId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLifeId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRemark(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(PageTable entity, long rowId) {
        // Since ID is the INTEGER PRIMARY KEY, the returned rowid is the new ID. Storing it
        // through setID lets the entity be updated or deleted by key afterwards.
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PageTable entity) {
        // Null for a null entity and for one that has not been given an ID.
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PageTable entity) {
        // Needs a non-null entity, unlike getKey; it checks only that ID is set, not that a row
        // with it exists.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class set the assigned key on the entity after insert.
        return true;
    }

}
