/*
 * Exercises the greenDAO DAOs that the EntityManager singleton hands out, against a Robolectric
 * database. The first test writes one page row, one content row and one action-log row, and reads
 * them back after detachAll so they come from the database. It compares their Gson JSON with the
 * inserted objects and then empties all three tables. The other tests cover per-course rows:
 * CourseLearnTime, found by account, course id and type 1, and StudyTime, which insertOrReplace
 * keeps to one row per account and course. The private finders return null when no row matches.
 */
package com.mimevia.pttlearn.utils.daoutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.bean.daobean.CourseLearnTime;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.bean.daobean.PttActionLogTable;
import com.mimevia.pttlearn.bean.daobean.StudyTime;
import com.mimevia.pttlearn.greendao.dao.ContentTableDao;
import com.mimevia.pttlearn.greendao.dao.CourseLearnTimeDao;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.greendao.dao.PttActionLogTableDao;
import com.mimevia.pttlearn.greendao.dao.StudyTimeDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntityManagerTest {

    @Test
    public void logRowsComeBackForTheUploadAndDeleteAllClearsThem() {
        // This DAO is reused for the read-back, so its identity scope, filled by the insert, has
        // to be cleared with detachAll first.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("钱包");
        pageTable.setPageId("30");
        pageTable.setIdentification("wallet");
        pageTable.setClassName("WalletActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex("4");
        pageTable.setAccountId("acc1");
        pageTable.setCompanyId("c9");
        pageTable.setStatus("进入");
        // Timestamp and second are stored as strings, so "12.5" must come back as the same text
        // for the JSON comparison to hold.
        pageTable.setTimestamp("1700000000");
        pageTable.setSecond("12.5");
        pageTable.setRemark("");
        pageTable.setLifeId("life1");
        // The later Gson comparison holds only if insert writes the generated ID back into this
        // object, since the row read back carries one.
        pageTableDao.insert(pageTable);

        ContentTable contentTable = new ContentTable();
        contentTable.setContentId("42");
        contentTable.setContentName("课程");
        contentTable.setAccountId("acc1");
        contentTable.setCategory("course");
        contentTable.setCompanyId("c9");
        contentTable.setTimestamp("1700000001");
        contentTable.setSecond("3.25");
        contentTable.setRemark("");
        contentTable.setLifeId("life1");
        EntityManager.getInstance().getContentTableDao().insert(contentTable);

        PttActionLogTable actionLogTable = new PttActionLogTable();
        actionLogTable.setAccountId("acc1");
        actionLogTable.setCompanyId("c9");
        actionLogTable.setTimestamp("1700000002");
        actionLogTable.setActionname("启动APP");
        actionLogTable.setActiondescribe("startAppAction");
        actionLogTable.setActionid("25");
        actionLogTable.setRemark("");
        actionLogTable.setLifeId("life1");
        EntityManager.getInstance().getPttActionLogTableDao().insert(actionLogTable);

        // Read back from the database, not the session's cache, as MainActivity.onResume does.
        pageTableDao.detachAll();
        ContentTableDao contentTableDao = EntityManager.getInstance().getContentTableDao();
        contentTableDao.detachAll();
        PttActionLogTableDao actionLogTableDao = EntityManager.getInstance().getPttActionLogTableDao();
        actionLogTableDao.detachAll();
        // A query builder with no where clause returns every row, so each table must hold exactly
        // the one row inserted here.
        List<PageTable> pageList = pageTableDao.queryBuilder().list();
        List<ContentTable> conList = contentTableDao.queryBuilder().list();
        List<PttActionLogTable> actionLogList = actionLogTableDao.queryBuilder().list();
        assertEquals(1, pageList.size());
        assertEquals(1, conList.size());
        assertEquals(1, actionLogList.size());

        // The upload sends the rows as Gson JSON.
        Gson gson = new Gson();
        // Comparing the JSON covers every field at once: a column that was not stored, or was read
        // into another property, would make the strings differ.
        assertEquals(gson.toJson(pageTable), gson.toJson(pageList.get(0)));
        assertEquals(gson.toJson(contentTable), gson.toJson(conList.get(0)));
        assertEquals(gson.toJson(actionLogTable), gson.toJson(actionLogList.get(0)));
        assertNotNull(pageList.get(0).getID());

        // deleteAll clears each table on its own, and all three must then read back empty.
        pageTableDao.deleteAll();
        contentTableDao.deleteAll();
        actionLogTableDao.deleteAll();
        assertTrue(pageTableDao.queryBuilder().list().isEmpty());
        assertTrue(contentTableDao.queryBuilder().list().isEmpty());
        assertTrue(actionLogTableDao.queryBuilder().list().isEmpty());
    }

    @Test
    public void courseProgressIsFoundByAccountCourseAndTypeAndUpdated() {
        CourseLearnTimeDao dao = EntityManager.getInstance().getCourseLearnTimeDao();
        // unique() gives null when nothing matches, so the lookup before any insert returns null.
        assertNull(findCourse(dao, "acc1", 7));

        // The id is null so that the database assigns one; 30000 is the progress that
        // setStudyProgress later replaces, and the last argument 1 is the type the finder filters
        // on.
        CourseLearnTime courseLearnTime = new CourseLearnTime(null, "acc1", 7, 30000L, 1);
        dao.insertOrReplace(courseLearnTime);
        // These two rows share the account or the course with the first row, but not both;
        // unique() throws when more than one row passes, so the finder's filters must tell the
        // rows apart.
        dao.insertOrReplace(new CourseLearnTime(null, "acc2", 7, 5000L, 1));
        dao.insertOrReplace(new CourseLearnTime(null, "acc1", 8, 6000L, 1));

        courseLearnTime.setStudyProgress(91000L);
        // update finds the row by the id that insertOrReplace wrote back into courseLearnTime, and
        // overwrites 30000 with 91000.
        dao.update(courseLearnTime);

        dao.detachAll();
        CourseLearnTime found = findCourse(dao, "acc1", 7);
        assertNotNull(found);
        assertEquals(Long.valueOf(91000L), found.getStudyProgress());
        // The same id shows that the row was changed in place, not added again.
        assertEquals(courseLearnTime.getId(), found.getId());
        // The acc2 row keeps 5000, so update touched only the keyed row.
        assertEquals(Long.valueOf(5000L), findCourse(dao, "acc2", 7).getStudyProgress());
        // An empty account id matches no row and gives null.
        assertNull(findCourse(dao, "", 7));
    }

    @Test
    public void couponStudyTimeIsKeptInOneRowPerAccountAndCourse() {
        StudyTimeDao dao = EntityManager.getInstance().getStudyTimeDao();
        assertNull(findStudyTime(dao, "acc1", 7));

        // onClickStopSaveDataAndRemoveRunnable, then onDestroy with the same object
        StudyTime studyTime = new StudyTime(null, "acc1", 7, 600000L);
        // The first save has a null id, so it inserts and sets the generated id on studyTime; the
        // second save carries that id and replaces the same row, taking 600000 to 420000.
        dao.insertOrReplace(studyTime);
        studyTime.setStudyTime(420000L);
        dao.insertOrReplace(studyTime);

        dao.detachAll();
        StudyTime found = findStudyTime(dao, "acc1", 7);
        assertEquals(Long.valueOf(420000L), found.getStudyTime());

        // A later visit loads the row and saves over it.
        found.setStudyTime(60000L);
        // found carries the database id, so this save replaces the row; the count of one confirms
        // a single row after three saves.
        dao.insertOrReplace(found);
        dao.detachAll();
        assertEquals(Long.valueOf(60000L), findStudyTime(dao, "acc1", 7).getStudyTime());
        assertEquals(1, dao.queryBuilder().list().size());
    }

    /**
     * The where clauses are joined with AND and the type is fixed at 1; unique() returns null for
     * no match and throws for more than one.
     */
    private static CourseLearnTime findCourse(CourseLearnTimeDao dao, String accId, int merchandiseId) {
        return dao.queryBuilder()
                .where(CourseLearnTimeDao.Properties.AccId.eq(accId))
                .where(CourseLearnTimeDao.Properties.CourseId.eq(merchandiseId))
                .where(CourseLearnTimeDao.Properties.Type.eq(1))
                .build()
                .unique();
    }

    /**
     * Like findCourse, but with no type filter, so account and course alone must identify the row.
     */
    private static StudyTime findStudyTime(StudyTimeDao dao, String accId, int merchandiseId) {
        return dao.queryBuilder()
                .where(StudyTimeDao.Properties.AccId.eq(accId))
                .where(StudyTimeDao.Properties.CourseId.eq(merchandiseId))
                .build()
                .unique();
    }
}
