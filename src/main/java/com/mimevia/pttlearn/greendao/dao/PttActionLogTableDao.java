/*
 * Maps PttActionLogTable objects to rows of a nine-column SQLite table through greenDAO's
 * AbstractDao, keyed by a Long _id. createTable and dropTable manage the schema. The bindValues
 * pair copies an entity's fields into a prepared insert or update statement, and readKey and the
 * readEntity pair turn cursor columns back into objects. All of them rely on one column order:
 * Properties ordinals 0 to 8, the CREATE TABLE column list, bind indexes 1 to 9 and cursor offsets
 * plus 0 to 8. A new field has to go in the same position in every one of them.
 */
package com.mimevia.pttlearn.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.mimevia.pttlearn.bean.daobean.PttActionLogTable;

/**
 * DAO for table "PTT_ACTION_LOG_TABLE".
 */
public class PttActionLogTableDao extends AbstractDao<PttActionLogTable, Long> {

    public static final String TABLENAME = "PTT_ACTION_LOG_TABLE";

    /**
     * Properties of entity PttActionLogTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name; only Id is the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property CompanyId = new Property(2, String.class, "companyId", false, "COMPANY_ID");
        public final static Property Timestamp = new Property(3, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property Actionname = new Property(4, String.class, "actionname", false, "ACTIONNAME");
        public final static Property Actiondescribe = new Property(5, String.class, "actiondescribe", false, "ACTIONDESCRIBE");
        public final static Property Actionid = new Property(6, String.class, "actionid", false, "ACTIONID");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property LifeId = new Property(8, String.class, "lifeId", false, "LIFE_ID");
    }

    public PttActionLogTableDao(DaoConfig config) {
        super(config);
    }

    public PttActionLogTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out increasing _id values that are not reused after
        // deletes; every other column is nullable TEXT, matching the String fields.
        db.execSQL("CREATE TABLE " + constraint + "\"PTT_ACTION_LOG_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT_ID\" TEXT," + // 1: accountId
                "\"COMPANY_ID\" TEXT," + // 2: companyId
                "\"TIMESTAMP\" TEXT," + // 3: timestamp
                "\"ACTIONNAME\" TEXT," + // 4: actionname
                "\"ACTIONDESCRIBE\" TEXT," + // 5: actiondescribe
                "\"ACTIONID\" TEXT," + // 6: actionid
                "\"REMARK\" TEXT," + // 7: remark
                "\"LIFE_ID\" TEXT);"); // 8: lifeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PTT_ACTION_LOG_TABLE\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from the entity. SQL parameters are 1-based, so column ordinal n
     * goes to index n + 1, and a null field is not bound, which leaves that parameter NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PttActionLogTable entity) {
        // The statement is reused between entities and null fields are skipped, so clearing first
        // is what keeps the previous entity's value out of a null field.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so on insert SQLite assigns the next rowid, which
            // updateKeyAfterInsert then writes back into the entity.
            stmt.bindLong(1, id);
        }

        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(3, companyId);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(4, timestamp);
        }

        String actionname = entity.getActionname();
        if (actionname != null) {
            stmt.bindString(5, actionname);
        }

        String actiondescribe = entity.getActiondescribe();
        if (actiondescribe != null) {
            stmt.bindString(6, actiondescribe);
        }

        String actionid = entity.getActionid();
        if (actionid != null) {
            stmt.bindString(7, actionid);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }

        String lifeId = entity.getLifeId();
        if (lifeId != null) {
            stmt.bindString(9, lifeId);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for the platform SQLiteStatement; the two
     * must stay identical or rows written through each path would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PttActionLogTable entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(3, companyId);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(4, timestamp);
        }

        String actionname = entity.getActionname();
        if (actionname != null) {
            stmt.bindString(5, actionname);
        }

        String actiondescribe = entity.getActiondescribe();
        if (actiondescribe != null) {
            stmt.bindString(6, actiondescribe);
        }

        String actionid = entity.getActionid();
        if (actionid != null) {
            stmt.bindString(7, actionid);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }

        String lifeId = entity.getLifeId();
        if (lifeId != null) {
            stmt.bindString(9, lifeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; offset lets the entity start partway
        // through a wider cursor, for example after a joined table's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PttActionLogTable readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, whose argument order is the
        // column order; with offset 3, accountId comes from cursor column 4 and lifeId from column
        // 11. isNull is checked first so a NULL column becomes a Java null.
        PttActionLogTable entity = new PttActionLogTable( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // companyId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timestamp
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // actionname
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // actiondescribe
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // actionid
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // lifeId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PttActionLogTable entity, int offset) {
        // Refreshes an existing object in place from the same column layout, overwriting every
        // field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompanyId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimestamp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setActionname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActiondescribe(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setActionid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLifeId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(PttActionLogTable entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so equals the rowid; storing it gives the entity its
        // database key for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PttActionLogTable entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PttActionLogTable entity) {
        // greenDAO's save() uses this to choose update for an entity that has an id and insert for
        // one that does not.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the AbstractDao base that entities of this type can be changed in place, as
        // updateKeyAfterInsert and the in-place readEntity need.
        return true;
    }

}
