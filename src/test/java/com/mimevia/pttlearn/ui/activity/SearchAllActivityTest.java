/*
 * Drives the search screen under Robolectric: each test opens SearchAllActivity, types a word,
 * taps the search button, then checks what the server recorded and what each tab fragment shows.
 * setUp logs in before any launch, so the requests carry a token. launch keeps the
 * ActivityController because tearDown needs it to pause, stop and destroy the activity. Answers
 * come from what the server already holds unless a test replaces one with put. A test does this
 * either before launch, or between two searches to see how a second answer treats the first
 * results.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.fragment.SearchAllFragment;
import com.mimevia.pttlearn.ui.fragment.SearchBaikeFragment;
import com.mimevia.pttlearn.ui.fragment.SearchCourseFragment;
import com.mimevia.pttlearn.ui.fragment.SearchInformationFragment;
import com.mimevia.pttlearn.ui.fragment.SearchProductFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The search screen with its tabs 综合 / 课程 / 百科 / 资讯, and the product tab no screen hosts. */
@RunWith(RobolectricTestRunner.class)
public class SearchAllActivityTest {
    /**
     * Records each request the screen sends and answers it; put replaces the answer for one path,
     * while last and requests give back what was sent.
     */
    private StandInServer server;

    /**
     * Set only by launch, and tearDown calls it unchecked, so every test must call launch or
     * tearDown throws a NullPointerException.
     */
    private ActivityController<SearchAllActivity> controller;

    @Before
    public void setUp() {
        server = Screens.server();
        // Login stores the token that the course, baike and news requests are checked to carry as
        // test-token.
        Screens.login();
    }

    /** Destroyed after each test, so its tabs leave the event bus that every search goes through. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private SearchAllActivity launch() {
        // Opened with an empty Intent, so no word is preset; anEmptyWordIsRefusedWithAHint shows
        // launch alone sends no request.
        controller = Screens.open(SearchAllActivity.class, new Intent());
        return controller.get();
    }

    /**
     * A search is the click on tv_search_btn once the field holds the word; the field is read at
     * that click, so a word of spaces reaches the empty check.
     */
    private static void search(SearchAllActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(word);
        Screens.click(activity.findViewById(R.id.tv_search_btn));
    }

    /**
     * Finds the tab's fragment by class and returns its root view, so ids are looked up within
     * that tab only; the summary and course tabs both contain tv_no_search_data.
     */
    private static View tab(SearchAllActivity activity, Class<? extends Fragment> type) {
        return Screens.fragment(activity, type).getView();
    }

    /** The parts of the text view's text coloured as search hits. */
    private static String hits(View row, int id) {
        CharSequence text = ((TextView) row.findViewById(id)).getText();
        StringBuilder out = new StringBuilder();
        // Plain text has no spans, so a row without highlighting yields "" rather than failing.
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            for (ForegroundColorSpan span : spanned.getSpans(0, text.length(), ForegroundColorSpan.class)) {
                // One bracketed piece per coloured span; a title such as 后备母猪选留 with 母猪 coloured
                // gives [母猪].
                out.append('[').append(text.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span))).append(']');
            }
        }
        return out.toString();
    }

    private static View row(View page, int list, int position) {
        // getChildAt counts child views that are laid out, not adapter positions, so position only
        // reaches rows present on screen.
        return ((RecyclerView) page.findViewById(list)).getChildAt(position);
    }

    @Test
    public void theSummaryTabShowsEachKindWithTheWordHighlightedAndOpensIt() {
        SearchAllActivity activity = launch();
        search(activity, "母猪");

        // The body is also the failure message, so a mismatch prints the JSON that was sent.
        assertTrue(server.last("/api/Study/Search").body, server.last("/api/Study/Search").body.contains("\"keyword\":\"母猪\""));
        View page = tab(activity, SearchAllFragment.class);
        String texts = Screens.texts(page);
        assertTrue(texts, texts.contains("后备母猪选留") && texts.contains("母猪便秘怎么办") && texts.contains("三月母猪存栏"));
        // Row index 1 is the second course; the same row opens merchandiseId 42 below.
        assertEquals("[母猪]", hits(row(page, R.id.rv_course_search_all, 1), R.id.tv_title_vip_zone_course_item));
        assertEquals("[母猪]", hits(row(page, R.id.rv_baike_search_all, 0), R.id.tv_baike_title_search));
        // Three courses offer "more"; a single article does not.
        assertTrue(page.findViewById(R.id.tv_watch_more_course_search).isShown());
        assertFalse(page.findViewById(R.id.tv_watch_more_baike_search).isShown());

        // The tap goes to the whole row view; Screens.started then gives the intent the activity
        // started.
        Screens.click(row(page, R.id.rv_course_search_all, 1));
        Intent course = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(42, course.getIntExtra("merchandiseId", 0));
        Screens.click(row(page, R.id.rv_information_search_all, 0));
        Intent article = Screens.started(activity);
        assertEquals(WatchAticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("601", article.getStringExtra("articleId"));

        // The course "more" link switches the pager from the summary at index 0 to the course tab
        // at index 1.
        Screens.click(page.findViewById(R.id.tv_watch_more_course_search));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_search_all)).getCurrentItem());
    }

    @Test
    public void theCourseBaikeAndNewsTabsListTheirResultsAndOpenThem() {
        SearchAllActivity activity = launch();
        search(activity, "母猪");

        // Each tab sends its own request for the same word, each starting at page 1 and carrying
        // the login token.
        for (String path : new String[]{"/api/Study/SearchCourse", "/api/Study/SearchBaiKe", "/api/Study/SearchZiXun"}) {
            StandInServer.Request sent = server.last(path);
            assertEquals("test-token", sent.token);
            assertTrue(sent.body, sent.body.contains("\"keyword\":\"母猪\"") && sent.body.contains("\"pageIndex\":1"));
        }
        View courses = tab(activity, SearchCourseFragment.class);
        assertEquals("[母猪]", hits(row(courses, R.id.rv_search_course, 0), R.id.tv_title_vip_zone_course_item));
        Screens.click(row(courses, R.id.rv_search_course, 0));
        // The course tab's first row opens 41, not the summary's 42, so the tab lists its own
        // results.
        assertEquals(41, Screens.started(activity).getIntExtra("merchandiseId", 0));

        View baike = tab(activity, SearchBaikeFragment.class);
        // clickTimes 35 from the answer is shown as 35次阅读.
        assertTrue(Screens.texts(baike).contains("35次阅读"));
        Screens.click(row(baike, R.id.rv_search_baike, 0));
        assertEquals("501", Screens.started(activity).getStringExtra("articleId"));

        View news = tab(activity, SearchInformationFragment.class);
        assertTrue(Screens.texts(news).contains("三月母猪存栏"));
        Screens.click(row(news, R.id.rv_search_information, 0));
        assertEquals("601", Screens.started(activity).getStringExtra("articleId"));
    }

    @Test
    public void aTabAsksForTheNextPageAndStopsOnAShortOne() {
        // Each page answers one item while totalItems is 30; the tab asks once more for page 2 and
        // then stops, so two requests are recorded.
        server.put("/api/Study/SearchBaiKe", "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":30,\"items\":["
                + "{\"essayId\":\"501\",\"title\":\"母猪便秘怎么办\",\"clickTimes\":\"35\"}]}}");
        SearchAllActivity activity = launch();
        search(activity, "母猪");

        assertEquals(2, server.requests("/api/Study/SearchBaiKe").size());
        assertTrue(server.last("/api/Study/SearchBaiKe").body.contains("\"pageIndex\":2"));
        RecyclerView list = tab(activity, SearchBaikeFragment.class).findViewById(R.id.rv_search_baike);
        // Two rows and the end footer; a new word starts again from page 1.
        assertEquals(3, list.getAdapter().getItemCount());
        search(activity, "仔猪");
        // get(2) is the third baike request, the first one sent for the new word.
        assertTrue(server.requests("/api/Study/SearchBaiKe").get(2).body.contains("\"pageIndex\":1"));
    }

    @Test
    public void anEmptyWordIsRefusedWithAHint() {
        SearchAllActivity activity = launch();
        // A word of only spaces is refused like an empty one, and no request of any path reaches
        // the server.
        search(activity, "   ");

        assertEquals("请输入搜索内容", Screens.lastToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void nothingFoundShowsTheEmptyTextsInsteadOfTheLastResults() {
        SearchAllActivity activity = launch();
        search(activity, "母猪");
        // The empty answers are put after the first search so the tabs already hold results; only
        // the summary and course answers change, baike and news keep theirs.
        server.put("/api/Study/Search", "{\"code\":0,\"message\":\"ok\",\"data\":{\"courses\":[],\"baikes\":[],\"zixuns\":[]}}");
        server.put("/api/Study/SearchCourse", "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":0,\"items\":[]}}");
        search(activity, "鸭");

        View summary = tab(activity, SearchAllFragment.class);
        assertEquals(View.VISIBLE, summary.findViewById(R.id.tv_no_search_data).getVisibility());
        // isShown is false when the view or any of its parents is not visible, so this holds
        // whichever of them was hidden.
        assertFalse(summary.findViewById(R.id.rv_course_search_all).isShown());
        assertFalse(summary.findViewById(R.id.rv_baike_search_all).isShown());
        View courses = tab(activity, SearchCourseFragment.class);
        assertEquals(View.VISIBLE, courses.findViewById(R.id.tv_no_search_data).getVisibility());
        assertEquals(View.GONE, courses.findViewById(R.id.rv_search_course).getVisibility());
    }

    @Test
    public void aFailedSearchLeavesTheResultsAndARefusalIsToasted() {
        SearchAllActivity activity = launch();
        search(activity, "母猪");
        // HTTP 500 with an empty body for the summary, and a code 1 refusal for courses: the
        // failure keeps the old summary rows, and the refusal's message is toasted.
        server.put("/api/Study/Search", 500, "");
        server.put("/api/Study/SearchCourse", "{\"code\":1,\"message\":\"搜索服务繁忙\",\"data\":null}");
        search(activity, "仔猪");

        assertTrue(Screens.texts(tab(activity, SearchAllFragment.class)).contains("母猪便秘怎么办"));
        // The course adapter still counts the 2 it had after the first search.
        assertEquals(2, ((RecyclerView) tab(activity, SearchCourseFragment.class).findViewById(R.id.rv_search_course)).getAdapter().getItemCount());
        assertEquals("搜索服务繁忙", Screens.lastToast());
    }

    @Test
    public void anExpiredLoginInTheSummaryOpensTheLoginScreen() {
        // Code 3 in the summary answer is handled as an expired login.
        server.put("/api/Study/Search", "{\"code\":3,\"message\":\"请重新登录\",\"data\":null}");
        SearchAllActivity activity = launch();
        search(activity, "母猪");

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        // The search screen finishes as well as starting the login screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theProductTabSearchesProductsWhenHosted() {
        SearchAllActivity activity = launch();
        SearchProductFragment products = new SearchProductFragment();
        // commitNow runs the transaction at once, so the fragment has its view and is attached
        // before the search click.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, products).commitNow();
        search(activity, "母猪");

        assertTrue(server.last("/api/Study/SearchProduct").body.contains("\"keyword\":\"母猪\""));
        String texts = Screens.texts(products.getView());
        assertTrue(texts, texts.contains("母猪产前料"));
        Screens.click(((RecyclerView) products.getView().findViewById(R.id.rv_search_product)).getChildAt(0));
        // Tapping a product row starts no activity.
        assertNull(Screens.started(activity));
    }
}
