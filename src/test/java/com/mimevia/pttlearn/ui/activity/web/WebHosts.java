package com.mimevia.pttlearn.ui.activity.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Opens the web hosts through their controllers, so each test can destroy what it opened. */
final class WebHosts {
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                intent.setClass(MyApplication.getContext(), screen));
        opened.add(controller);
        controller.setup();
        Screens.settle();
        return controller.get();
    }

    <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    void closeAll() {
        for (ActivityController<? extends Activity> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    /** The first WebView under root (AgentWeb builds its own into the page's container). */
    static WebView web(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = web(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static WebView web(Activity activity) {
        return web(activity.getWindow().getDecorView());
    }

    static ShadowWebView page(Activity activity) {
        return shadowOf(web(activity));
    }

    /** What the page's JavaScript reaches as window.test. */
    @SuppressWarnings("unchecked")
    static <T> T bridge(Activity activity) {
        return (T) page(activity).getJavascriptInterface("test");
    }

    /** The page finished loading url, as the WebView reports it. */
    static void finished(Activity activity, String url) {
        page(activity).getWebViewClient().onPageFinished(web(activity), url);
        Screens.settle();
    }

    static String startedClass(Activity activity) {
        Intent next = Screens.started(activity);
        return next == null ? null : next.getComponent().getClassName();
    }
}
