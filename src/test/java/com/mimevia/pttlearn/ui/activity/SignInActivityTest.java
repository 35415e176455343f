/*
 * Exercises the daily sign-in screen against the test server: the banner request, the streak
 * count, the strip of day cells built from the S062 status answer, and the S061 sign-in call. The
 * strip's points are derived from the streak, so tests shape S062 answers with signedToday and
 * read the cells straight from the list adapter. After a sign-in the screen asks S062 again and
 * redraws, which is why that path's request count reaches two. Missing data, a server error, an
 * expired login and a missing token each get their own outcome.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.SignInBean;
import com.mimevia.pttlearn.ui.adapter.SignRvAdapter;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import standin.StandInServer;

/** Daily sign-in: banner, streak, the strip of days with their points, and signing in. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    /**
     * The sign-in status path; tests override its answer before launching to set the streak.
     */
    private static final String S062 = "/api/Study/S062";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** S062's answer for a streak of days ending with a sign-in today. */
    private static String signedToday(int days, int todayScore) {
        // signInTime is stamped with the current clock so the screen reads the sign-in as today; a
        // fixed date would turn it into a past day. For example, signedToday(3, 3) reports a
        // three-day streak worth 3 points today.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return "{\"code\":0,\"message\":\"ok\",\"data\":{\"signin\":null,\"signIndetail\":{\"todayScore\":" + todayScore
                + ",\"signInDay\":" + days + ",\"signInTime\":\"" + now + "\"}}}";
    }

    /**
     * Reads the cells from the adapter rather than the views, so assertions don't depend on which
     * rows the list has laid out.
     */
    private static List<SignInBean> days(SignInActivity activity) {
        return ((SignRvAdapter) ((RecyclerView) activity.findViewById(R.id.rv_sign)).getAdapter()).getData();
    }

    private static Button button(SignInActivity activity) {
        return activity.findViewById(R.id.btn_sign_right_now);
    }

    @Test
    public void signsInAndTheStripShowsTodaySigned() {
        SignInActivity activity = Screens.launch(SignInActivity.class);
        assertEquals("test-token", server.last("/api/Study/S085").token);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_sign_in).getVisibility());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_continue_sign_day)).getText().toString());
        List<SignInBean> days = days(activity);
        // With no streak the strip starts at yesterday: index 0 is the unsigned day before, and
        // index 1 is today, worth 1 point.
        assertTrue(days.size() >= 14);
        assertEquals("今日", days.get(1).getDate());
        assertEquals(1, days.get(1).getScore());
        assertFalse(days.get(0).isSign());
        assertTrue(button(activity).isEnabled());

        // The answer the screen gets when it reloads after signing in: a one-day streak that
        // includes today.
        server.put(S062, signedToday(1, 1));
        Screens.click(button(activity));
        assertEquals("test-token", server.last("/api/Study/S061").token);
        assertEquals("签到成功", Screens.lastToast());
        // One S062 request at launch plus one after the sign-in succeeds.
        assertEquals(2, server.requests(S062).size());
        assertFalse(button(activity).isEnabled());
        assertEquals("今日已签到,明天再来哦", button(activity).getText().toString());
        days = days(activity);
        assertTrue(days.get(1).isSign());
        // Tomorrow's cell now shows the second day's points.
        assertEquals(2, days.get(2).getScore());
    }

    @Test
    public void theDailyPointsGrowWithTheStreakUpToSeven() {
        // Streak 3: yesterday is worth 2 and signed, today 3, tomorrow 4, then one more point per
        // day until the cap of 7, which still holds at index 13.
        server.put(S062, signedToday(3, 3));
        SignInActivity activity = Screens.launch(SignInActivity.class);
        assertFalse(button(activity).isEnabled());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_continue_sign_day)).getText().toString());
        List<SignInBean> days = days(activity);
        assertEquals(2, days.get(0).getScore());
        assertTrue(days.get(0).isSign());
        assertEquals(3, days.get(1).getScore());
        assertEquals(4, days.get(2).getScore());
        assertEquals(7, days.get(13).getScore());

        // A streak past seven keeps the cells at the cap of 7, yesterday included.
        server.put(S062, signedToday(9, 7));
        days = days(Screens.launch(SignInActivity.class));
        assertEquals(7, days.get(0).getScore());
        assertEquals(7, days.get(2).getScore());
    }

    @Test
    public void missingDataPicturesOrLoginAreHandled() {
        // An empty banner list hides the banner, and a null signIndetail toasts and leaves the
        // strip empty.
        server.put("/api/Study/S085", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        server.put(S062, "{\"code\":0,\"message\":\"ok\",\"data\":{\"signin\":null,\"signIndetail\":null}}");
        SignInActivity activity = Screens.launch(SignInActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.banner_sign_in).getVisibility());
        assertEquals("没有签到数据", Screens.lastToast());
        assertTrue(days(activity).isEmpty());

        // A server error leaves the strip empty.
        server.put(S062, 500, "");
        assertTrue(days(Screens.launch(SignInActivity.class)).isEmpty());

        // Code 3 is the expired-login answer that sends the user to the login screen.
        server.put(S062, Screens.answer(3, "登录已过期"));
        Screens.assertSentToLogin(Screens.launch(SignInActivity.class));
    }

    @Test
    public void withoutALoginItAsksToLogIn() {
        // Clears the stored token, so the status request goes out without one.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        // What the server answers a request that carries no token.
        server.put(S062, Screens.answer(3, "请登录"));
        SignInActivity activity = Screens.launch(SignInActivity.class);
        assertEquals("请登录", Screens.lastToast());
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // No sign-in request reaches the server.
        assertNull(server.last("/api/Study/S061"));
    }
}
