/*
 * Keeps one shared EntityManager and, behind it, one greenDAO DaoSession that every DAO getter
 * reaches through getDaoSession(). The session is built from a DevOpenHelper on the file named by
 * DB_NAME, using whatever context MyApplication.getContext() returns at call time. A later call
 * that sees a different context object builds a new session. Both getInstance() and
 * getDaoSession() are synchronized, so concurrent first calls create a single instance and a
 * single session.
 */
package com.mimevia.pttlearn.utils.daoutils;

import android.content.Context;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.greendao.dao.ContentTableDao;
import com.mimevia.pttlearn.greendao.dao.CourseLearnTimeDao;
import com.mimevia.pttlearn.greendao.dao.DaoMaster;
import com.mimevia.pttlearn.greendao.dao.DaoSession;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.greendao.dao.PttActionLogTableDao;
import com.mimevia.pttlearn.greendao.dao.StudyTimeDao;

/**
 * Hands out the DAOs of the app's one local database, opened on first use.
 */
public class EntityManager {
    private static final String DB_NAME = "pttlearn.db";
    /**
     * Created lazily by getInstance() and not cleared afterwards.
     */
    private static EntityManager entityManager;

    /**
     * Compared by identity with the current application context to decide whether daoSession must
     * be rebuilt.
     */
    private Context openedWith;
    private DaoSession daoSession;

    private EntityManager() {
    }

    public static synchronized EntityManager getInstance() {
        if (entityManager == null) {
            entityManager = new EntityManager();
        }
        return entityManager;
    }

    // Opened again for a new application context, so each Application gets its own database.
    private synchronized DaoSession getDaoSession() {
        Context context = MyApplication.getContext();
        if (daoSession == null || openedWith != context) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
            openedWith = context;
        }
        return daoSession;
    }

    /**
     * The returned DAO belongs to the session that matches the context at this moment, so a DAO
     * kept across a context change still points at the old session.
     */
    public PageTableDao getPageTableDao() {
        return getDaoSession().getPageTableDao();
    }

    public ContentTableDao getContentTableDao() {
        return getDaoSession().getContentTableDao();
    }

    public PttActionLogTableDao getPttActionLogTableDao() {
        return getDaoSession().getPttActionLogTableDao();
    }

    public CourseLearnTimeDao getCourseLearnTimeDao() {
        return getDaoSession().getCourseLearnTimeDao();
    }

    public StudyTimeDao getStudyTimeDao() {
        return getDaoSession().getStudyTimeDao();
    }
}
