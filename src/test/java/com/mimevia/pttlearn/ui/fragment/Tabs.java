package com.mimevia.pttlearn.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;

import org.robolectric.Robolectric;

/** Opens the course video page's tabs as the page does, or a tab no page holds in a plain host. */
final class Tabs {
    private Tabs() {
    }

    /** The course video page for course 301, as the course lists open it. */
    static WatchVideoNewActivity page() {
        return Screens.launch(WatchVideoNewActivity.class,
                new Intent().putExtra("merchandiseId", 301).putExtra("name", "母猪分娩管理"));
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
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
        Screens.settle();
        return activity;
    }
}
