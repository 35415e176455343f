package com.mimevia.pttlearn.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Opens the course video page's tabs as the page does, or a tab no page holds in a plain host. */
final class Tabs {
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    private Tabs() {
    }

    /** The course video page for course 301, as the course lists open it. */
    static WatchVideoNewActivity page() {
        ActivityController<WatchVideoNewActivity> page = Robolectric.buildActivity(WatchVideoNewActivity.class,
                new Intent(MyApplication.getContext(), WatchVideoNewActivity.class)
                        .putExtra("merchandiseId", 301).putExtra("name", "母猪分娩管理")).setup();
        screens.add(page);
        Screens.settle();
        return page.get();
    }

    /** The fragment of the given type in the activity, looking into nested pages too. */
    static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Shows fragment alone in a plain screen of the app. */
    static BaseActivity host(Fragment fragment) {
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class).setup();
        screens.add(host);
        BaseActivity activity = host.get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
        Screens.settle();
        return activity;
    }

    /** Destroys what the test opened, so its screens stop answering events in later tests. */
    static void closeAll() {
        for (ActivityController<? extends Activity> controller : screens) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        screens.clear();
    }
}
