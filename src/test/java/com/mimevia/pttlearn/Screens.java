package com.mimevia.pttlearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.utils.DoubleUtils;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntFunction;

import okhttp3.Dispatcher;
import standin.StandInServer;

/**
 * Shared test helper: the backend stand-in (started once, with src/test/resources/fixtures as its
 * data), the pttlearn.server setting pointing at it, launching screens, and waiting for answers.
 */
public final class Screens {
    /** The open-SDK level of a WeChat that takes shares and payments. */
    public static final int WECHAT_CURRENT = 0x28000000;

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    private static StandInServer server;

    private Screens() {
    }

    /** The running stand-in, its in-memory answers and request record cleared. */
    public static StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer(0, fixtures());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("pttlearn.server", server.url());
        server.reset();
        // A start of a screen the manifest does not declare fails, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        phoneApps();
        AppManager.getAppManager().finishAllActivity();
        OPENED.clear();
        forgetEventSubscribers();
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        return server;
    }

    /**
     * Screens an earlier test left open must not answer this test's events: a fresh default bus.
     * The gallery likewise ignores an opening within 600 ms of the last one, and the clock starts
     * afresh in each test while that record stays: it is cleared.
     */
    private static void forgetEventSubscribers() {
        setStatic(EventBus.class, "defaultInstance", null);
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The folder the stand-in serves: src/test/resources/fixtures as copied for the tests. */
    public static File fixtures() {
        try {
            return new File(Screens.class.getResource("/fixtures").toURI());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored answer of the stand-in for path, to put a variant of it. */
    public static String fixture(String path) {
        try {
            return new String(Files.readAllBytes(new File(fixtures(), path + ".json").toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone's own screens for what the app hands out: permissions, dialer, browser, installer, chooser. */
    private static void phoneApps() {
        installScreen("org.robolectric.permissioncontroller/.GrantPermissionsActivity",
                filter("android.content.pm.action.REQUEST_PERMISSIONS"));
        installScreen("com.android.dialer/.DialtactsActivity", filter(Intent.ACTION_DIAL, "tel"));
        installScreen("com.android.browser/.BrowserActivity", filter(Intent.ACTION_VIEW, "http", "https"));
        IntentFilter apk = IntentFilter.create(Intent.ACTION_VIEW, "application/vnd.android.package-archive");
        apk.addDataScheme("content");
        installScreen("com.android.packageinstaller/.InstallStart", apk);
        installScreen("android/com.android.internal.app.ChooserActivity", filter(Intent.ACTION_CHOOSER));
    }

    /** The intents of action, with data of one of the schemes when any is given. */
    public static IntentFilter filter(String action, String... schemes) {
        IntentFilter filter = new IntentFilter(action);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        return filter;
    }

    /** A screen of another app on the device (package/class) that takes the intents filter matches. */
    public static void installScreen(String component, IntentFilter filter) {
        ComponentName name = ComponentName.unflattenFromString(component);
        ShadowPackageManager packages = shadowOf(MyApplication.getContext().getPackageManager());
        packages.addActivityIfNotPresent(name);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(name, filter);
    }

    /** Stores a logged-in user as the login screens do. */
    public static void login() {
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "test-token");
        SPUtils.putString(MyApplication.getContext(), "ACC_ID", "1001");
        SPUtils.putBoolean(MyApplication.getContext(), "isRegister", true);
    }

    /** A stored string setting, "" when unset. */
    public static String sp(String key) {
        return SPUtils.getString(MyApplication.getContext(), key, "");
    }

    /** A WeChat app on the device, as the WeChat SDK looks it up (package and its open-SDK level). */
    public static void installWeChat(int openSdkVersion) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", openSdkVersion);
        shadowOf(MyApplication.getContext().getPackageManager()).installPackage(weChat);
        // The screen the SDK hands shares, logins and payments to.
        shadowOf(MyApplication.getContext().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.tencent.mm", "com.tencent.mm.plugin.base.stub.WXEntryActivity"));
    }

    /** The answer envelope the beans parse, with data as given (JSON). */
    public static String ok(String data) {
        return "{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}";
    }

    /** An answer without data: a refusal (code 1, 3 …) or a bare success (0). */
    public static String answer(int code, String message) {
        return "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":null}";
    }

    /** {"code":0,...,"data":{"totalItems":total,"items":[item(first) … item(first + count - 1)]}}. */
    public static String page(int total, int first, int count, IntFunction<String> item) {
        StringBuilder items = new StringBuilder();
        for (int i = first; i < first + count; i++) {
            items.append(i == first ? "" : ",").append(item.apply(i));
        }
        return ok("{\"totalItems\":" + total + ",\"items\":[" + items + "]}");
    }

    /**
     * Creates, starts and resumes the screen for the intent, then waits for its requests. The
     * screen is kept until the next test's server() call, for closeAll.
     */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                intent.setClass(MyApplication.getContext(), screen));
        OPENED.add(controller);
        controller.setup();
        settle();
        return controller;
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return open(screen, intent).get();
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    /** The user leaves the screen and comes back (as from WeChat): paused, stopped and resumed. */
    public static void leaveAndReturn(ActivityController<?> controller) {
        controller.pause().stop().restart().start().resume();
        settle();
    }

    /** Destroys every screen this test opened, for screens whose timers or players must stop. */
    public static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPENED.clear();
        settle();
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

    /** The text of the text view id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Puts text into the field id, as typing does. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the shown view under root whose text is text, past the fast-click window, and settles. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in:\n" + texts(root));
        }
        click(view);
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    /** The shown view under view whose text is text, or null. */
    public static View find(View view, String text) {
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

    /** Every view of the type under root (root included), in layout order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The first view of the type under root, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        List<T> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The row view at the adapter position, scrolled in first when it is off screen. */
    public static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " shown", holder);
        return holder.itemView;
    }

    /** Taps the row at the adapter position, as the user does. */
    public static void tapRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** Taps the view childId inside the row at position. */
    public static void tapInRow(RecyclerView list, int position, int childId) {
        click(row(list, position).findViewById(childId));
    }

    /** Taps the list row under root that shows text, as a finger on the row does. */
    public static void tapRow(View root, String text) {
        View view = find(root, text);
        assertNotNull("no row shows \"" + text + "\" in:\n" + texts(root), view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Shows the list's last row and waits for what that asks for (the load-more row's next page). */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    /** The banner page under view that shows entry position (the banner tags its pages so), or null. */
    public static View bannerPage(View view, int position) {
        Object tag = view.getTag(com.youth.banner.R.id.banner_pos_key);
        if (tag != null && (Integer) tag == position && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = bannerPage(((ViewGroup) view).getChildAt(i), position);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The fragment of the type in the activity, looking into nested pages too. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = fragment(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        for (Fragment fragment : manager.getFragments()) {
            T found = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first WebView under root (AgentWeb builds its own into the page's container). */
    public static WebView webView(View root) {
        return first(root, WebView.class);
    }

    public static WebView webView(Activity activity) {
        return webView(activity.getWindow().getDecorView());
    }

    /** The screen's web page as Robolectric records it. */
    public static ShadowWebView web(Activity activity) {
        return shadowOf(webView(activity));
    }

    /** What the page's JavaScript reaches as window.test. */
    @SuppressWarnings("unchecked")
    public static <T> T bridge(Activity activity) {
        return (T) web(activity).getJavascriptInterface("test");
    }

    /** The page finished loading url, as the WebView reports it. */
    /** Runs a bridge call off the main thread, as the WebView's JavaBridge thread does, and waits for it. */
    public static void onBridgeThread(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
    }

    public static void pageFinished(Activity activity, String url) {
        web(activity).getWebViewClient().onPageFinished(webView(activity), url);
        settle();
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

    /** The class name of the next screen the activity started, or null. */
    public static String startedClass(Activity activity) {
        Intent next = started(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The next screen the activity started is target; returns its Intent. */
    public static Intent assertStarted(Activity activity, Class<?> target) {
        Intent next = started(activity);
        assertNotNull("nothing started", next);
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for the screen the activity starts from a worker thread and returns it. */
    public static Intent awaitStarted(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return started(activity);
    }

    /** The screen sent the user to log in again and dropped the stored login. */
    public static void assertSentToLogin(Activity activity) {
        assertStarted(activity, LoginActivity.class);
        assertEquals("", SPUtils.getString(MyApplication.getContext(), "TOKEN", "x"));
    }

    /** Collects the strings posted on the default EventBus while registered. */
    public static final class Events {
        public final List<String> heard = new ArrayList<>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(String event) {
            heard.add(event);
        }

        public void stop() {
            EventBus.getDefault().unregister(this);
        }
    }
}
