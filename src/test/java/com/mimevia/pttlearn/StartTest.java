package com.mimevia.pttlearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;

import standin.StandInServer;

/**
 * The start, run as the host runs the app: the manifest's launcher activity, the first-use dialog
 * accepted, the main screen, the login a fresh install is sent to, and the main screen again, filled
 * from the sample data. Every step prints what the screen shows. With -Dpttlearn.server it talks to
 * that stand-in (scripts/start.sh); otherwise it starts its own on stubs/server/data.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static final String PHONE = "13800000000";
    static final String PASSWORD = "123456";

    private StandInServer own;
    private ActivityController<? extends Activity> current;

    @Before
    public void setUp() throws IOException {
        String given = System.getProperty("pttlearn.server");
        // The other tests leave Screens' stand-in in the setting; any other value came from the command line.
        String screens = Screens.server().url();
        if (given == null || given.isEmpty() || given.equals(screens)) {
            own = new StandInServer(0, new File("stubs/server/data"));
            given = own.url();
        }
        System.setProperty("pttlearn.server", given);
        System.out.println("stand-in: " + given);
    }

    @After
    public void tearDown() {
        if (own != null) {
            own.stop();
        }
        Screens.server();
    }

    @Test
    public void startsLogsInAndShowsTheMainScreenFilled() {
        Context app = MyApplication.getContext();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        launch.setClassName(launcher.packageName, launcher.name);
        Activity welcome = open(launch, null);
        show(welcome);
        show("first-use dialog", Screens.dialog());

        Screens.click(Screens.dialog(), "同意");
        // The splash moves on 2.5 s later, from a timer thread.
        Screens.idleUntil(welcome::isFinishing);
        Activity main = follow(welcome);
        show(main);

        // A fresh install has no login: the home tab sends the user to the login screen.
        System.out.println("toast: " + Screens.lastToast());
        Activity login = follow(main);
        assertEquals(LoginActivity.class, login.getClass());
        show(login);
        ((EditText) login.findViewById(R.id.et_telephone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PASSWORD);
        Screens.click(login.findViewById(R.id.cb_agree_user_agreement));
        Screens.click(login.findViewById(R.id.btn_login));
        assertTrue(SPUtils.getString(app, "TOKEN", "").length() > 0);

        main = follow(login);
        assertEquals(MainActivity.class, main.getClass());
        String home = show(main);
        assertTrue(home, home.contains("母猪分娩管理") && home.contains("猪舍通风"));

        Screens.click(main.findViewById(R.id.rb_course));
        String course = show(main);
        assertTrue(course, course.contains("母猪管理"));
        Screens.click(main.findViewById(R.id.rb_branch_college));
        String plan = show(main);
        assertTrue(plan, plan.contains("繁育班2024-05课程"));
        Screens.click(main.findViewById(R.id.rb_mime));
        String mine = show(main);
        assertTrue(mine, mine.contains("张三") && mine.contains("充值会员"));
    }

    /** Creates, starts and resumes the screen for intent, as the host does, pausing the one before. */
    private Activity open(Intent intent, ActivityController<? extends Activity> before) {
        if (before != null) {
            before.pause();
        }
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            current = Robolectric.buildActivity(screen, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Screens.settle();
        if (before != null) {
            before.stop();
            if (before.get().isFinishing()) {
                before.destroy();
            }
        }
        return current.get();
    }

    /** Opens the screen activity started last. */
    private Activity follow(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getClass().getSimpleName() + " started nothing", next);
        return open(next, current);
    }

    private static String show(Activity activity) {
        View shown = activity.getWindow().getDecorView();
        String title = activity.getClass().getSimpleName();
        if (activity instanceof MainActivity) {
            // The tab pages all stay laid out; the resumed one is the one shown.
            for (Fragment tab : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (tab instanceof BaseFragment && tab.isResumed()) {
                    title += " / " + tab.getClass().getSimpleName();
                    shown = tab.getView();
                }
            }
        }
        return show(title, shown);
    }

    private static String show(String title, View view) {
        String texts = Screens.texts(view);
        System.out.println("== " + title + " ==\n" + texts);
        return texts;
    }
}
