/*
 * Opens the home tab through MainTabs (button 0, so nothing is clicked) and checks the home list
 * against StartData's answers and the requests behind it. RECOMMEND is the hot-recommend route,
 * which pages. scrollTo lays the RecyclerView out at a chosen row so that rows further down bind
 * and further pages are asked for. Tests find rows by their text with Screens.tapRow and read the
 * extras of the started intents. The last tests cover the login check when MainActivity launches
 * and how server codes are handled: code 3 goes to login, and other codes are toasted.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.StartData;
import com.mimevia.pttlearn.ui.activity.GroundPlanActivity;
import com.mimevia.pttlearn.ui.activity.HistoryActivity;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.activity.SignInActivity;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.activity.TopTenActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.test.TestListActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewNewIndexFragmentTest {
    private static final String RECOMMEND = "/api/Member/HomeLastestPopularGet";

    private StandInServer server;

    @Before
    public void setUp() {
        server = StartData.serve();
        Screens.login();
    }

    @Test
    public void showsTheHomeFromTheBackend() {
        NewNewIndexFragment home = MainTabs.open(NewNewIndexFragment.class, 0);

        String texts = Screens.texts(home.getView());
        // Each expected text must appear somewhere in the view's texts; the message carries the
        // full dump.
        for (String shown : new String[]{"签到", "邀请有礼", "母猪分娩管理", "120人学习过", "王老师 兽医师", "仔猪断奶",
                "免费", "¥29.9", "试学", "86人学习过 | 已学5分钟", "猪舍通风", "疫苗接种", "已学10分钟"}) {
            assertTrue(shown + " in:\n" + texts, texts.contains(shown));
        }
        // No row may show a price of ¥0.
        assertFalse(texts, texts.contains("¥0"));
        // Latest study asks for page 1 of 10 with type 1 and an empty keyword, recommend asks for
        // page 1 of 10, and the home request carries the login token.
        assertEquals("{\"pageIndex\":1,\"pageSize\":10,\"param\":{\"type\":1,\"keyword\":\"\"}}",
                server.last("/api/Member/LastestStudyPageMore").body);
        assertEquals("{\"pageIndex\":1,\"pageSize\":10}", server.last(RECOMMEND).body);
        assertEquals("test-token", server.last("/api/Member/NewsPTTHome").token);

        // The article block sits below the first screen, so it is checked only after row 1 has
        // been laid out.
        scrollTo(home, 1);
        texts = Screens.texts(home.getView());
        assertTrue(texts, texts.contains("春季猪场消毒要点") && texts.contains("35阅读"));
    }

    @Test
    public void menuEntriesAndPicturesOpenWhatTheyPointAt() {
        NewNewIndexFragment home = MainTabs.open(NewNewIndexFragment.class, 0);
        View view = home.getView();

        Screens.tapRow(view, "签到");
        assertEquals(SignInActivity.class.getName(), Screens.startedClass(home.getActivity()));
        // The points shop is opened with a fixed H5 login url as its extra.
        Screens.tapRow(view, "积分商城");
        Intent shop = Screens.started(home.getActivity());
        assertEquals(IntegralShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://learn.example/H5/PttOrderNewH5/#/accessLogin", shop.getStringExtra("url"));

        RecyclerView pictures = view.findViewById(R.id.rv_home_menu_pic_new_index);
        // getChildAt counts laid-out children: the first picture points at course 101, and the
        // second at subject "12", passed as a string.
        Screens.click(pictures.getChildAt(0));
        Intent course = Screens.started(home.getActivity());
        assertEquals(WatchVideoNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(101, course.getIntExtra("merchandiseId", 0));
        Screens.click(pictures.getChildAt(1));
        Intent subject = Screens.started(home.getActivity());
        assertEquals(SpecialSubjectDetailNewActivity.class.getName(), subject.getComponent().getClassName());
        assertEquals("12", subject.getStringExtra("tagId"));
    }

    @Test
    public void coursesAndArticlesOpenTheirPages() {
        NewNewIndexFragment home = MainTabs.open(NewNewIndexFragment.class, 0);
        View view = home.getView();

        // Tapping the open-course row passes both the merchandise id 102 and the course name.
        Screens.tapRow(view, "仔猪断奶");
        Intent open = Screens.started(home.getActivity());
        assertEquals(WatchVideoNewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(102, open.getIntExtra("merchandiseId", 0));
        assertEquals("仔猪断奶", open.getStringExtra("name"));
        RecyclerView openCourses = view.findViewById(R.id.rv_open_course_new_index);
        // The second open-course row has exam and ground-plan buttons; the exam list receives the
        // live start time.
        Screens.click(openCourses.getChildAt(1).findViewById(R.id.llt_test_item));
        Intent exams = Screens.started(home.getActivity());
        assertEquals(TestListActivity.class.getName(), exams.getComponent().getClassName());
        assertEquals("2024-05-08 19:00", exams.getStringExtra("liveBegin"));
        Screens.click(openCourses.getChildAt(1).findViewById(R.id.llt_ground_plan_item));
        assertEquals(GroundPlanActivity.class.getName(), Screens.startedClass(home.getActivity()));

        Screens.tapRow(view, "猪舍通风");
        assertEquals(103, Screens.started(home.getActivity()).getIntExtra("merchandiseId", 0));
        // "已学10分钟" belongs to a latest-learn row and opens course 101.
        Screens.tapRow(view, "已学10分钟");
        assertEquals(101, Screens.started(home.getActivity()).getIntExtra("merchandiseId", 0));

        // The article list at row 2 must be laid out before its row can be tapped by text.
        scrollTo(home, 2);
        Screens.tapRow(view, "仔猪保温三件事");
        Intent article = Screens.started(home.getActivity());
        assertEquals(WatchAticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("502", article.getStringExtra("articleId"));
    }

    @Test
    public void theMoreLinksOpenTheCourseTabHotCoursesAndHistory() {
        NewNewIndexFragment home = MainTabs.open(NewNewIndexFragment.class, 0);
        MainActivity main = (MainActivity) home.getActivity();

        // The labels are matched with the full-width space between the title and 更多.
        Screens.click(home.getView(), "热门课程　更多");
        assertEquals(TopTenActivity.class.getName(), Screens.startedClass(main));
        Screens.click(home.getView(), "最近在学　更多");
        assertEquals(HistoryActivity.class.getName(), Screens.startedClass(main));
        Screens.click(home.getView(), "每月公开课　更多");
        // The monthly open course link switches the bottom bar to the course tab in the same
        // activity instead of starting a new page.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_course)).isChecked());
        assertTrue(Screens.fragment(main, CourseFragment.class).isResumed());
    }

    @Test
    public void hotRecommendPagesUntilAShortPageAndTheHomeTabScrollsBackUp() {
        // The first page holds ten items, essayId 601 to 610, which fills pageSize 10, so the list
        // will ask for more.
        StringBuilder page = new StringBuilder("{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[");
        for (int i = 1; i <= 10; i++) {
            page.append(i == 1 ? "" : ",").append("{\"essayId\":\"").append(600 + i)
                    .append("\",\"title\":\"文章").append(i).append("\",\"thumbnail\":\"\"}");
        }
        server.put(RECOMMEND, page.append("]}}").toString());
        NewNewIndexFragment home = MainTabs.open(NewNewIndexFragment.class, 0);

        // The next answer holds one item, a short page, which marks the end.
        server.put(RECOMMEND, "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[{\"essayId\":\"611\",\"title\":\"文章11\"}]}}");
        scrollTo(home, 11);
        // Reaching row 11 sends page 2.
        assertEquals("{\"pageIndex\":2,\"pageSize\":10}", server.last(RECOMMEND).body);
        scrollTo(home, 12);
        String texts = Screens.texts(home.getView());
        assertTrue(texts, texts.contains("文章11") && texts.contains("没有更多数据"));
        // After the short page, the footer reads "没有更多数据" and reaching row 12 sends no third
        // request.
        assertEquals(2, server.requests(RECOMMEND).size());

        // Tapping rb_find while the home tab is shown brings the list back to its first row.
        Screens.click(home.getActivity().findViewById(R.id.rb_find));
        RecyclerView list = home.getView().findViewById(R.id.rv_new_new_index);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void nothingStudiedYetHidesTheLatestLearnBlock() {
        // With no studied items, the latest-learn block is removed entirely.
        server.put("/api/Member/LastestStudyPageMore", "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":0,\"items\":[]}}");
        NewNewIndexFragment home = MainTabs.open(NewNewIndexFragment.class, 0);

        assertEquals(View.GONE, home.getView().findViewById(R.id.llt_latest_learn_new_index).getVisibility());
    }

    @Test
    public void withoutALoginTheHomeSendsTheUserToLogIn() {
        // The token is cleared before launch, so MainActivity itself redirects to login and
        // finishes, and it never asks for the home data.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        MainActivity main = Screens.launch(MainActivity.class);

        assertEquals(LoginActivity.class.getName(), Screens.startedClass(main));
        assertEquals("请先登录", Screens.lastToast());
        assertTrue(main.isFinishing());
        assertNull(server.last("/api/Member/NewsPTTHome"));
    }

    @Test
    public void anExpiredLoginSendsTheUserToLogInAndOtherCodesAreToasted() {
        server.put("/api/Member/NewsPTTHome", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        MainActivity main = Screens.launch(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), Screens.startedClass(main));
        // Code 3 also clears ACC_ID; the default "x" only comes back if the key is missing.
        assertEquals("", SPUtils.getString(main, "ACC_ID", "x"));

        // A fresh server with default data, where only the middle-content route answers code 1,
        // followed by a new login because code 3 cleared the session.
        Screens.server();
        StartData.serve().put("/api/Member/GetHomeMiddleContentNew", "{\"code\":1,\"message\":\"服务繁忙\",\"data\":null}");
        Screens.login();
        NewNewIndexFragment home = MainTabs.open(NewNewIndexFragment.class, 0);
        assertEquals("服务繁忙", Screens.lastToast());
        // A row the default home shows is missing, so the failed section stays empty.
        assertFalse(Screens.texts(home.getView()).contains("猪舍通风"));
    }

    /** Scrolls the home list so that row position is shown, as a finger does. */
    private static void scrollTo(NewNewIndexFragment home, int position) {
        RecyclerView list = home.getView().findViewById(R.id.rv_new_new_index);
        // scrollToPosition only records the target; the exact measure and layout with the list's
        // current bounds then run the layout pass at once so the target rows bind, and settle runs
        // posted work such as a load-more request.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        Screens.settle();
    }
}
