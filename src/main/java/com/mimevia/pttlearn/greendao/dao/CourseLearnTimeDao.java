/*
 * Maps CourseLearnTime objects to rows of COURSE_LEARN_TIME and back, for greenDAO's AbstractDao,
 * with a nullable Long key in _id and four data columns. Property ordinals fix the CREATE TABLE
 * column order, the cursor offsets in readEntity, and the bind parameters (ordinal plus one) in
 * both bindValues overloads. accId is stored as TEXT, while courseId, studyProgress and type are
 * INTEGER columns.
 */
package com.mimevia.pttlearn.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.mimevia.pttlearn.bean.daobean.CourseLearnTime;

/**
 * DAO for table "COURSE_LEARN_TIME".
 */
public class CourseLearnTimeDao extends AbstractDao<CourseLearnTime, Long> {

    public static final String TABLENAME = "COURSE_LEARN_TIME";

    /**
     * Properties of entity CourseLearnTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccId = new Property(1, String.class, "accId", false, "ACC_ID");
        /**
         * courseId and type are Integer in Java but are stored as SQLite INTEGER: they are written
         * with bindLong and read back with getInt.
         */
        public final static Property CourseId = new Property(2, Integer.class, "courseId", false, "COURSE_ID");
        public final static Property StudyProgress = new Property(3, Long.class, "studyProgress", false, "STUDY_PROGRESS");
        public final static Property Type = new Property(4, Integer.class, "type", false, "TYPE");
    }

    public CourseLearnTimeDao(DaoConfig config) {
        super(config);
    }

    public CourseLearnTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, a NULL id on insert gets a new id that this table has never used
        // before.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_LEARN_TIME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACC_ID\" TEXT," + // 1: accId
                "\"COURSE_ID\" INTEGER," + // 2: courseId
                "\"STUDY_PROGRESS\" INTEGER," + // 3: studyProgress
                "\"TYPE\" INTEGER);"); // 4: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_LEARN_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseLearnTime entity) {
        // Resetting all parameters to NULL first keeps a skipped null field from carrying a value
        // bound earlier on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accId = entity.getAccId();
        if (accId != null) {
            stmt.bindString(2, accId);
        }

        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            // bindLong widens the Integer, so courseId 42 is stored as INTEGER 42; a null courseId
            // is skipped and stays NULL rather than becoming 0.
            stmt.bindLong(3, courseId);
        }

        Long studyProgress = entity.getStudyProgress();
        if (studyProgress != null) {
            stmt.bindLong(4, studyProgress);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseLearnTime entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accId = entity.getAccId();
        if (accId != null) {
            stmt.bindString(2, accId);
        }

        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(3, courseId);
        }

        Long studyProgress = entity.getStudyProgress();
        if (studyProgress != null) {
            stmt.bindLong(4, studyProgress);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CourseLearnTime readEntity(Cursor cursor, int offset) {
        // Builds a new entity from five columns starting at offset: id at offset, accId at
        // offset+1, courseId at offset+2, studyProgress at offset+3 and type at offset+4. NULL
        // columns become null fields.
        CourseLearnTime entity = new CourseLearnTime( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // courseId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // studyProgress
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CourseLearnTime entity, int offset) {
        // Refreshes an existing object in place from the same five-column layout, setting every
        // field, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setStudyProgress(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CourseLearnTime entity, long rowId) {
        // The rowid returned by the insert equals _id, because that column is INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CourseLearnTime entity) {
        // Null for a null entity and for one whose id is not set yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseLearnTime entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to store the new key into the entity after insert.
        return true;
    }

}
