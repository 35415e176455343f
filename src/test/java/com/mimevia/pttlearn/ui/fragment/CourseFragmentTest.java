/*
 * Opens the course tab of MainActivity through MainTabs.open, against the answers
 * StartData.serve() sets up. It checks what the tab shows from /api/Member/MenuCourseTop and
 * /api/Study/S002, and where each banner, shortcut and section leads. It also checks that a
 * cleared token sends the user to login before any course request, and that a nonzero code is
 * toasted. setUp logs in first, so the no-login test has to clear the token itself after
 * MainActivity has started.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.StartData;
import com.mimevia.pttlearn.ui.activity.CourseClassifyActivity;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.activity.MsgCenterActivity;
import com.mimevia.pttlearn.ui.activity.NewCourseActivity;
import com.mimevia.pttlearn.ui.activity.SearchAllActivity;
import com.mimevia.pttlearn.ui.activity.vip.VipZoneCourseListActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.utils.SPUtils;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StartData.serve();
        Screens.login();
    }

    @Test
    public void showsTheTagSectionsAndTheBannerFromTheBackend() {
        CourseFragment course = MainTabs.open(CourseFragment.class, R.id.rb_course);

        String texts = Screens.texts(course.getView());
        assertTrue(texts, texts.contains("母猪管理") && texts.contains("母猪分娩管理") && texts.contains("120人学习过"));
        // The S002 request is checked by its form body, and the MenuCourseTop request by the token
        // it sent, test-token, which this test expects after the login in setUp.
        assertEquals("VersionNumber=1.0", server.last("/api/Study/S002").body);
        assertEquals("test-token", server.last("/api/Member/MenuCourseTop").token);
        Banner banner = course.getView().findViewById(R.id.banner_home_page);
        assertEquals(1, banner.getRealCount());
    }

    @Test
    public void theBannerTheShortcutsAndTheSectionsOpenTheirPages() {
        CourseFragment course = MainTabs.open(CourseFragment.class, R.id.rb_course);
        View view = course.getView();
        MainActivity main = (MainActivity) course.getActivity();

        Banner banner = view.findViewById(R.id.banner_home_page);
        // Banner pages are shown by a ViewPager2 whose first child is its inner RecyclerView, so
        // child 0 of that list is the first banner page.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Screens.click(pages.getChildAt(0));
        Intent picture = Screens.started(main);
        assertEquals(WatchVideoNewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(101, picture.getIntExtra("merchandiseId", 0));

        // Each shortcut's click is checked before the next click, so a wrong target is pinned to
        // the shortcut that caused it.
        Screens.click(view.findViewById(R.id.llt_new_course));
        assertEquals(NewCourseActivity.class.getName(), Screens.startedClass(main));
        Screens.click(view.findViewById(R.id.llt_course_type));
        assertEquals(CourseClassifyActivity.class.getName(), Screens.startedClass(main));
        Screens.click(view.findViewById(R.id.tv_search_course));
        assertEquals(SearchAllActivity.class.getName(), Screens.startedClass(main));
        Screens.click(view.findViewById(R.id.iv_watch_msg_course));
        assertEquals(MsgCenterActivity.class.getName(), Screens.startedClass(main));

        // The section's "more" link passes tag id 7 and its name. needPercent is read with the
        // default true, so the assertion proves that false was actually put.
        Screens.click(view.findViewById(R.id.tv_watch_more_vip_zone));
        Intent more = Screens.started(main);
        assertEquals(VipZoneCourseListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("7", more.getStringExtra("tagId"));
        assertEquals("母猪管理", more.getStringExtra("tagName"));
        assertFalse(more.getBooleanExtra("needPercent", true));
        Screens.tapRow(view, "母猪分娩管理");
        Intent lesson = Screens.started(main);
        assertEquals(WatchVideoNewActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(101, lesson.getIntExtra("merchandiseId", 0));
    }

    @Test
    public void withoutALoginTheTabSendsTheUserToLogIn() {
        MainActivity main = Screens.launch(MainActivity.class);
        // The login ends while the home tab is shown.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        Screens.click(main.findViewById(R.id.rb_course));

        // Login must be started because the token was emptied after launch, even though setUp
        // logged in.
        assertEquals(LoginActivity.class.getName(), Screens.startedClass(main));
        assertEquals("请先登录", Screens.lastToast());
        // ACC_ID reads back as "" rather than "x", so the account id is cleared as well. No
        // MenuCourseTop request is recorded, so the tab goes to login before loading anything.
        assertEquals("", SPUtils.getString(main, "ACC_ID", "x"));
        assertNull(server.last("/api/Member/MenuCourseTop"));
    }

    @Test
    public void anotherCodeIsToasted() {
        // Code 1 with null data: the message is toasted and no section text reaches the view.
        server.put("/api/Member/MenuCourseTop", "{\"code\":1,\"message\":\"暂无课程\",\"data\":null}");
        CourseFragment course = MainTabs.open(CourseFragment.class, R.id.rb_course);

        assertEquals("暂无课程", Screens.lastToast());
        assertFalse(Screens.texts(course.getView()).contains("母猪管理"));
    }
}
