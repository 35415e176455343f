/*
 * Checks the three purchase tabs of AlreadyBuyActivity: courses and e-books in AlreadyBuyFragment,
 * told apart by orderType 1 and 2, and topics in AlreadyBuySpecialFragment. Each test opens the
 * activity through open, which keeps one ActivityController alive and destroys the previous one
 * first. The tests cover the row texts and the screen each tab opens, paging against the reported
 * total, and the empty and refused answers.
 */
package com.mimevia.pttlearn.ui.fragment.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.vip.AlreadyBuyActivity;
import com.mimevia.pttlearn.ui.activity.vip.EbookDetailActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The bought courses, e-books (AlreadyBuyFragment) and topics (AlreadyBuySpecialFragment). */
@RunWith(RobolectricTestRunner.class)
public class AlreadyBuyFragmentTest {
    private static final String PATH = "/api/Member/MyMemberOrderPage";
    private StandInServer server;
    /**
     * The one live activity; open and tearDown both take it through pause, stop and destroy before
     * letting it go.
     */
    private ActivityController<AlreadyBuyActivity> controller;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private AlreadyBuyActivity open() {
        // The earlier activity is destroyed before another is opened, so only one
        // AlreadyBuyActivity is alive at a time.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        controller = Screens.open(AlreadyBuyActivity.class, new Intent());
        return controller.get();
    }

    /** The tab's fragment: 0 courses, 1 e-books, 2 topics. */
    private static Fragment tab(AlreadyBuyActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A topic fragment matches only position 2; a purchase fragment matches when its
            // orderType argument equals position + 1, e.g. position 1 needs orderType 2; fragments
            // of any other type are skipped.
            if (fragment instanceof AlreadyBuySpecialFragment ? position == 2
                    : fragment instanceof AlreadyBuyFragment && fragment.getArguments().getInt("orderType") == position + 1) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + position);
    }

    private static RecyclerView list(AlreadyBuyActivity activity, int position) {
        // The topics tab has its own list id.
        return tab(activity, position).getView().findViewById(position == 2 ? R.id.rv_all_already_buy_special : R.id.rv_all_already_buy);
    }

    private static Intent tapFirst(AlreadyBuyActivity activity, int position) {
        // Taps the first row and returns the intent that tap started.
        Screens.tapRow(list(activity, position), 0);
        return Screens.started(activity);
    }

    private static String item(int i) {
        // Item i gets merchandiseId 800 + i and the name 已购i, so item(21) has merchandiseId 821.
        return "{\"merchandiseId\":" + (800 + i) + ",\"merchandiseLogo\":\"\",\"merchandiseName\":\"已购" + i + "\","
                + "\"teacherName\":\"王老师\",\"teacherTitle\":\"兽医\",\"studyCount\":3,\"studyState\":\"1\",\"orderType\":\"1\"}";
    }

    @Test
    public void eachTabListsItsPurchasesAndOpensThem() {
        AlreadyBuyActivity activity = open();
        String texts = Screens.texts(tab(activity, 0).getView());
        assertTrue(texts, texts.contains("母猪配种") && texts.contains("王老师 兽医") && texts.contains("3人学习过")
                && texts.contains("学习中") && texts.contains("课程"));

        // The course tab passes merchandiseId as the int 801, while the e-book and topic tabs pass
        // the id as the string "801".
        Intent course = tapFirst(activity, 0);
        assertEquals(WatchVideoNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(801, course.getIntExtra("merchandiseId", 0));
        assertEquals("母猪配种", course.getStringExtra("name"));
        Intent ebook = tapFirst(activity, 1);
        assertEquals(EbookDetailActivityNew.class.getName(), ebook.getComponent().getClassName());
        assertEquals("801", ebook.getStringExtra("ebookId"));
        Intent topic = tapFirst(activity, 2);
        assertEquals(SpecialSubjectDetailNewActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("801", topic.getStringExtra("tagId"));
        assertEquals("母猪配种", topic.getStringExtra("tagName"));
    }

    @Test
    public void pagesUntilTheTotalIsReached() {
        // The first page reports a total of 40 and has 20 items starting at 1; the answer is then
        // swapped for items 21 onward before any scroll, and sent counts the requests made up to
        // here.
        server.put(PATH, Screens.page(40, 1, 20, AlreadyBuyFragmentTest::item));
        AlreadyBuyActivity activity = open();
        server.put(PATH, Screens.page(40, 21, 20, AlreadyBuyFragmentTest::item));
        int sent = server.requests(PATH).size();

        RecyclerView courses = list(activity, 0);
        Screens.scrollToEnd(courses);
        // The next request must open with pageIndex 2 and keep the courses' orderType 1.
        assertTrue(server.last(PATH).body, server.last(PATH).body.startsWith("{\"pageIndex\":2,")
                && server.last(PATH).body.contains("\"orderType\":1}"));
        Screens.scrollToEnd(courses);
        // Once all 40 are loaded, a second scroll to the end must send no request, and the adapter
        // must report 41 items.
        assertEquals(sent + 1, server.requests(PATH).size());
        assertEquals(41, courses.getAdapter().getItemCount());
    }

    @Test
    public void nothingBoughtShowsTheEmptyNoteAndRefusalsTheMessage() {
        // A total of 0 with no items empties the tabs, so both the course tab and the topic tab
        // show their no-data text.
        server.put(PATH, Screens.page(0, 1, 0, AlreadyBuyFragmentTest::item));
        AlreadyBuyActivity activity = open();
        assertEquals(View.VISIBLE, tab(activity, 0).getView().findViewById(R.id.tv_no_data_already_buy).getVisibility());
        assertEquals(View.GONE, list(activity, 0).getVisibility());
        assertEquals(View.VISIBLE, tab(activity, 2).getView().findViewById(R.id.tv_no_data_already_buy_special).getVisibility());

        // On a fresh open, a code 1 refusal is shown as a toast.
        server.put(PATH, Screens.answer(1, "查询失败"));
        open();
        assertEquals("查询失败", Screens.lastToast());
    }
}
