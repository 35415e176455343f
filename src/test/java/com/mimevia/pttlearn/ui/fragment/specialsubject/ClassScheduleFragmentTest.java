/*
 * Checks the schedule tab that SpecialSubjectDetailNewActivity shows for subject 21, with a
 * StandInServer whose FREE reply decides the free-lesson tip. open launches the detail screen and
 * returns the ClassScheduleFragment's view. Tests replace the GetSpecialMerchandiseDetailDing
 * reply to vary whether the subject is bought, how many chapters it has and their lessons. The
 * checks read the joined texts of the tab, the chapter list rv_chapter and each chapter's lesson
 * list rv_chapter_child.
 */
package com.mimevia.pttlearn.ui.fragment.specialsubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The schedule tab, as the special-subject detail page shows it. */
@RunWith(RobolectricTestRunner.class)
public class ClassScheduleFragmentTest {
    /**
     * Endpoint asked whether the free trial lesson is still open; the replies "0" and "1" set
     * below give different tip texts.
     */
    private static final String FREE = "/api/Member/IsHaveFree0418";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * The one-element array returns the launched activity to the caller while the method returns
     * the fragment's view, since a test needs both.
     */
    private View open(SpecialSubjectDetailNewActivity[] host) {
        host[0] = Screens.launch(SpecialSubjectDetailNewActivity.class,
                new Intent().putExtra("tagId", "21").putExtra("tagName", "母猪精细化管理"));
        return Screens.fragment(host[0], ClassScheduleFragment.class).getView();
    }

    @Test
    public void listsTheLessonsCountsTheStartedOnesAndOpensATappedLesson() {
        server.put(FREE, Screens.ok("\"0\""));
        SpecialSubjectDetailNewActivity[] host = new SpecialSubjectDetailNewActivity[1];
        View tab = open(host);

        String texts = Screens.texts(tab);
        assertTrue(texts, texts.contains("已更新1讲"));
        assertTrue(texts, texts.contains("课程时长30分钟 | 已学50% | 12人学过\n母猪分娩管理"));
        assertTrue(texts, texts.contains("课程未开始,开课时间: 2099-01-10 19:00:00\n仔猪断奶"));
        // A paid subject not bought asks whether its one free lesson is still to be had.
        assertEquals("{\"allPowerfulId\":\"21\",\"freeType\":3}", server.last(FREE).body);
        // With FREE replying "0" the tip offers one free lesson.
        assertEquals("可免费体验1讲，开营不占用免费试学名额",
                ((TextView) tab.findViewById(R.id.tv_already_get_free_tip)).getText().toString());

        RecyclerView lessons = tab.findViewById(R.id.rv_chapter_child);
        // Tapping the first lesson must start WatchVideoNewActivity with its merchandise id 501
        // and name, and the tapped lesson's title must turn the greenBtn colour.
        Screens.tapRow(lessons, 0);
        Intent watch = Screens.assertStarted(host[0], WatchVideoNewActivity.class);
        assertEquals(501, watch.getIntExtra("merchandiseId", 0));
        assertEquals("母猪分娩管理", watch.getStringExtra("name"));
        TextView title = Screens.row(lessons, 0).findViewById(R.id.tv_title_course_item);
        assertEquals(ContextCompat.getColor(host[0], R.color.greenBtn), title.getCurrentTextColor());
    }

    @Test
    public void aUsedFreeLessonSaysSoAndAFreeSubjectShowsNoTip() {
        server.put(FREE, Screens.ok("\"1\""));
        View tab = open(new SpecialSubjectDetailNewActivity[1]);
        assertEquals("已体验1/1讲，购买后解锁全部课程",
                ((TextView) tab.findViewById(R.id.tv_already_get_free_tip)).getText().toString());

        server.put("/api/Study/GetSpecialMerchandiseDetailDing", Screens.ok("{\"isBuy\":1,\"allPrice\":\"99\","
                + "\"lstMerchandiseDetail\":[{\"tagName\":\"第一章\",\"lstMerchandise\":[]}]}"));
        View bought = open(new SpecialSubjectDetailNewActivity[1]);
        assertEquals(View.GONE, bought.findViewById(R.id.tv_already_get_free_tip).getVisibility());
    }

    @Test
    public void aSubjectWithoutChaptersCountsNoLessons() {
        server.put("/api/Study/GetSpecialMerchandiseDetailDing", Screens.ok("{\"isBuy\":1,\"allPrice\":\"99\"}"));
        View tab = open(new SpecialSubjectDetailNewActivity[1]);

        assertTrue(Screens.texts(tab), Screens.texts(tab).contains("已更新0讲"));
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.rv_chapter)).getAdapter().getItemCount());
    }

    @Test
    public void severalChaptersShowTheirHeadersAndFoldAway() {
        server.put("/api/Study/GetSpecialMerchandiseDetailDing", Screens.ok("{\"isBuy\":1,\"lstMerchandiseDetail\":["
                + "{\"tagName\":\"第一章 配种\",\"studyTime\":150,\"studyNumber\":\"30\",\"lstMerchandise\":["
                + "{\"merchandiseId\":501,\"merchandiseName\":\"母猪分娩管理\",\"liveBegin\":\"2024-01-10 19:00:00\",\"totalTime\":30,\"studyPercentage\":\"10%\",\"studyNumber\":3}]},"
                + "{\"tagName\":\"第二章 产房\",\"studyTime\":45,\"studyNumber\":\"8\",\"lstMerchandise\":[]}]}"));
        View tab = open(new SpecialSubjectDetailNewActivity[1]);

        String texts = Screens.texts(tab);
        assertTrue(texts, texts.contains("第一章 配种\n已学2分钟|30人学过"));
        assertTrue(texts, texts.contains("课程正在直播中 | 已学10% | 3人学过\n母猪分娩管理"));
        assertTrue(texts, texts.contains("第二章 产房\n已学1分钟|8人学过"));

        View first = Screens.row((RecyclerView) tab.findViewById(R.id.rv_chapter), 0);
        // The chapter's arrow toggles its lesson list: the first tap hides it and the second shows
        // it again.
        Screens.click(first.findViewById(R.id.iv_watch_more_chapter_course));
        assertEquals(View.GONE, first.findViewById(R.id.rv_chapter_child).getVisibility());
        Screens.click(first.findViewById(R.id.iv_watch_more_chapter_course));
        assertEquals(View.VISIBLE, first.findViewById(R.id.rv_chapter_child).getVisibility());
    }
}
