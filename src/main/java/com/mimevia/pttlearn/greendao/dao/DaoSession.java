/*
 * Holds one instance of each of the five DAOs for a single session, built from per-session copies
 * of the master's DaoConfig entries. The constructor clones each config, gives the copy an
 * identity scope of the requested type, creates the DAO bound to this session, and registers it by
 * entity class. That registration lets the base session's entity-based methods reach the right
 * DAO. The getters return those same instances for the life of the session.
 */
package com.mimevia.pttlearn.greendao.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.bean.daobean.CourseLearnTime;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.bean.daobean.PttActionLogTable;
import com.mimevia.pttlearn.bean.daobean.StudyTime;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies; the identity scope lives in these, so separate sessions do not share
     * cached entities.
     */
    private final DaoConfig contentTableDaoConfig;
    private final DaoConfig courseLearnTimeDaoConfig;
    private final DaoConfig pageTableDaoConfig;
    private final DaoConfig pttActionLogTableDaoConfig;
    private final DaoConfig studyTimeDaoConfig;

    private final ContentTableDao contentTableDao;
    private final CourseLearnTimeDao courseLearnTimeDao;
    private final PageTableDao pageTableDao;
    private final PttActionLogTableDao pttActionLogTableDao;
    private final StudyTimeDao studyTimeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps this session's cache off the master's shared
        // config. If DaoMaster never registered the DAO class, get returns null and the clone call
        // throws.
        contentTableDaoConfig = daoConfigMap.get(ContentTableDao.class).clone();
        contentTableDaoConfig.initIdentityScope(type);

        courseLearnTimeDaoConfig = daoConfigMap.get(CourseLearnTimeDao.class).clone();
        courseLearnTimeDaoConfig.initIdentityScope(type);

        pageTableDaoConfig = daoConfigMap.get(PageTableDao.class).clone();
        pageTableDaoConfig.initIdentityScope(type);

        pttActionLogTableDaoConfig = daoConfigMap.get(PttActionLogTableDao.class).clone();
        pttActionLogTableDaoConfig.initIdentityScope(type);

        studyTimeDaoConfig = daoConfigMap.get(StudyTimeDao.class).clone();
        studyTimeDaoConfig.initIdentityScope(type);

        // The DAOs are created only after their configs have identity scopes, because each DAO
        // takes its scope from the config it is given.
        contentTableDao = new ContentTableDao(contentTableDaoConfig, this);
        courseLearnTimeDao = new CourseLearnTimeDao(courseLearnTimeDaoConfig, this);
        pageTableDao = new PageTableDao(pageTableDaoConfig, this);
        pttActionLogTableDao = new PttActionLogTableDao(pttActionLogTableDaoConfig, this);
        studyTimeDao = new StudyTimeDao(studyTimeDaoConfig, this);

        // Maps each entity class to its DAO for the session's class-based calls such as
        // insert(entity).
        registerDao(ContentTable.class, contentTableDao);
        registerDao(CourseLearnTime.class, courseLearnTimeDao);
        registerDao(PageTable.class, pageTableDao);
        registerDao(PttActionLogTable.class, pttActionLogTableDao);
        registerDao(StudyTime.class, studyTimeDao);
    }

    public ContentTableDao getContentTableDao() {
        return contentTableDao;
    }

    public CourseLearnTimeDao getCourseLearnTimeDao() {
        return courseLearnTimeDao;
    }

    public PageTableDao getPageTableDao() {
        return pageTableDao;
    }

    public PttActionLogTableDao getPttActionLogTableDao() {
        return pttActionLogTableDao;
    }

    public StudyTimeDao getStudyTimeDao() {
        return studyTimeDao;
    }

}
