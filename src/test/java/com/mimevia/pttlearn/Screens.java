package com.mimevia.pttlearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import standin.StandInServer;

/**
 * Shared test helper: the backend stand-in (started once, with src/test/resources/fixtures as its
 * data), the pttlearn.server setting pointing at it, launching screens, and waiting for answers.
 */
public final class Screens {
    private static StandInServer server;

    private Screens() {
    }

    /** The running stand-in, its in-memory answers and request record cleared. */
    public static StandInServer server() {
        if (server == null) {
            try {
                File fixtures = new File(Screens.class.getResource("/fixtures").toURI());
                server = new StandInServer(0, fixtures);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("pttlearn.server", server.url());
        server.reset();
        AppManager.getAppManager().finishAllActivity();
        forgetEventSubscribers();
        return server;
    }

    /** Screens an earlier test left open must not answer this test's events: a fresh default bus. */
    private static void forgetEventSubscribers() {
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a logged-in user as the login screens do. */
    public static void login() {
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "test-token");
        SPUtils.putString(MyApplication.getContext(), "ACC_ID", "1001");
        SPUtils.putBoolean(MyApplication.getContext(), "isRegister", true);
    }

    /** Creates, starts and resumes the screen for the intent, then waits for its requests. */
    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(MyApplication.getContext(), screen))
                .setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    /** Runs the main looper until every request has been answered and its callback has run. */
    public static void settle() {
        idleUntil(() -> {
            Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
            return dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the screen to settle");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown text views under view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the shown view under root whose text is text, past the fast-click window, and settles. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in:\n" + texts(root));
        }
        click(view);
    }

    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The root view of the dialog shown last. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The text of the last toast, plain or with its own view (utilcode's ToastUtils). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : texts(toast.getView()).trim();
    }

    /** The next screen the activity started, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
