/*
 * Persists StudyTime records, each an account id, a course id and a studyTime number under a Long
 * _id, in a four-column SQLite table via greenDAO's AbstractDao. The bindValues pair fills
 * statements and readKey and the readEntity pair read rows back, all in one shared column order:
 * ordinals 0 to 3, bind indexes 1 to 4, offsets plus 0 to 3. After an insert the new rowid is
 * written back to the entity, and hasKey lets save() choose between insert and update.
 */
package com.mimevia.pttlearn.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.mimevia.pttlearn.bean.daobean.StudyTime;

/**
 * DAO for table "STUDY_TIME".
 */
public class StudyTimeDao extends AbstractDao<StudyTime, Long> {

    public static final String TABLENAME = "STUDY_TIME";

    /**
     * Properties of entity StudyTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccId = new Property(1, String.class, "accId", false, "ACC_ID");
        /**
         * courseId is an Integer and studyTime a Long; both live in INTEGER columns but are read
         * back with getInt and getLong respectively.
         */
        public final static Property CourseId = new Property(2, Integer.class, "courseId", false, "COURSE_ID");
        public final static Property StudyTime = new Property(3, Long.class, "studyTime", false, "STUDY_TIME");
    }

    public StudyTimeDao(DaoConfig config) {
        super(config);
    }

    public StudyTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_TIME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACC_ID\" TEXT," + // 1: accId
                "\"COURSE_ID\" INTEGER," + // 2: courseId
                "\"STUDY_TIME\" INTEGER);"); // 3: studyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyTime entity) {
        // Cleared first because the statement is reused and null fields are skipped; without it a
        // null courseId would keep the value bound for the previous entity.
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
            // bindLong takes a long, so the Integer courseId is unboxed and widened, e.g. 42 binds
            // as 42L.
            stmt.bindLong(3, courseId);
        }

        Long studyTime = entity.getStudyTime();
        if (studyTime != null) {
            stmt.bindLong(4, studyTime);
        }
    }

    /**
     * Mirror of the DatabaseStatement version for the platform SQLiteStatement; both must bind the
     * same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyTime entity) {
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

        Long studyTime = entity.getStudyTime();
        if (studyTime != null) {
            stmt.bindLong(4, studyTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StudyTime readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are read as id 0, accId 1, courseId 2 and studyTime 3; a
        // larger offset shifts all four, for a cursor where other columns come first.
        StudyTime entity = new StudyTime( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // courseId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // studyTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudyTime entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setStudyTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(StudyTime entity, long rowId) {
        // The rowid SQLite returned becomes the entity's id, since _id is the table's INTEGER
        // PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudyTime entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyTime entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
